// Stand-in for Tencent IM SDK (imsdk, native; not run here): the members this app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups and their members. Joining a group not known here makes it: it may have been created by
 * another user on another device. Creating an existing id fails with 10021, joining twice with
 * 10013, and an unknown group elsewhere with 10010.
 */
public class V2TIMGroupManager {
    private static final int PAGE_SIZE = 100;

    private static class Group {
        final String name;
        final Map<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();

        Group(String name) {
            this.name = name;
        }
    }

    private final V2TIMManager manager;
    private final Map<String, Group> groups = new HashMap<>();
    private int lastGroupNumber;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    String groupName(String groupID) {
        Group group = groups.get(groupID);
        return group == null ? null : group.name;
    }

    String create(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        if (!manager.checkLogin(callback)) return null;
        // groupType is ignored here, while in the real SDK it sets the group's join and permission
        // rules.
        String id = groupID == null || groupID.isEmpty() ? "@TGS#" + (++lastGroupNumber) : groupID;
        if (groups.containsKey(id)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_ID_IN_USE, "group id is already used");
            return null;
        }
        Group group = new Group(groupName);
        group.members.put(manager.loginUser, new V2TIMGroupMemberFullInfo(manager.profile(manager.loginUser), V2TIMGroupMemberFullInfo.ROLE_OWNER));
        groups.put(id, group);
        V2TIMManager.succeed(callback, id);
        return id;
    }

    void join(String groupID, V2TIMCallback callback) {
        if (!manager.checkLogin(callback)) return;
        if (groupID == null || groupID.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        Group group = groups.get(groupID);
        if (group == null) {
            group = new Group(null);
            groups.put(groupID, group);
        }
        if (group.members.containsKey(manager.loginUser)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_ALREADY_MEMBER, "already a group member");
            return;
        }
        group.members.put(manager.loginUser, new V2TIMGroupMemberFullInfo(manager.profile(manager.loginUser), V2TIMGroupMemberFullInfo.ROLE_MEMBER));
        V2TIMManager.succeed(callback);
    }

    void quit(String groupID, V2TIMCallback callback) {
        if (!manager.checkLogin(callback)) return;
        Group group = groups.get(groupID);
        if (group != null) group.members.remove(manager.loginUser);
        // Succeeds even for an unknown group or a non-member, where the real SDK returns an error.
        V2TIMManager.succeed(callback);
    }

    void dismiss(String groupID, V2TIMCallback callback) {
        if (!manager.checkLogin(callback)) return;
        // Any logged-in user may dismiss a group here, while the real SDK checks the caller's
        // rights first.
        Group group = groups.remove(groupID);
        if (group == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        V2TIMManager.succeed(callback);
        V2TIMGroupMemberInfo opUser = new V2TIMGroupMemberInfo(manager.profile(manager.loginUser));
        for (V2TIMGroupListener listener : new ArrayList<>(manager.groupListeners)) {
            listener.onGroupDismissed(groupID, opUser);
        }
    }

    public void kickGroupMember(String groupID, List<String> memberList, String reason, V2TIMCallback callback) {
        if (!manager.checkLogin(callback)) return;
        Group group = groups.get(groupID);
        if (group == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        // The caller's role is not checked, unlike the real SDK, which allows only privileged
        // members to remove others.
        for (String userID : memberList) {
            group.members.remove(userID);
        }
        V2TIMManager.succeed(callback);
    }

    /** filter 0 gives all members, 1 the owner, 4 ordinary members; pages of 100, nextSeq 0 ends. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        if (!manager.checkLogin(callback)) return;
        Group group = groups.get(groupID);
        if (group == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        List<V2TIMGroupMemberFullInfo> matching = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo member : group.members.values()) {
            if (filter == 0 || member.role == filter) matching.add(member);
        }
        int from = (int) Math.min(nextSeq, matching.size());
        int to = Math.min(from + PAGE_SIZE, matching.size());
        V2TIMManager.succeed(callback, new V2TIMGroupMemberInfoResult(
                new ArrayList<>(matching.subList(from, to)), to < matching.size() ? to : 0));
    }

    boolean isMuted(String groupID, String userID) {
        Group group = groups.get(groupID);
        V2TIMGroupMemberFullInfo member = group == null ? null : group.members.get(userID);
        return member != null && member.muteUntil > System.currentTimeMillis() / 1000;
    }

    /** Mutes a member for the given seconds from now; 0 lifts the mute. */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        if (!manager.checkLogin(callback)) return;
        Group group = groups.get(groupID);
        if (group == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        V2TIMGroupMemberFullInfo member = group.members.get(userID);
        if (member == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NO_PERMISSION, "not a group member");
            return;
        }
        // The caller's role is not checked, unlike the real SDK, which allows only privileged
        // members to mute others.
        member.muteUntil = seconds > 0 ? System.currentTimeMillis() / 1000 + seconds : 0;
        V2TIMManager.succeed(callback);
    }
}
