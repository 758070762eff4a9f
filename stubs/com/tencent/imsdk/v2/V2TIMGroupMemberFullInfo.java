// Stand-in for Tencent IM SDK (imsdk, native; not run here): the members this app calls.
package com.tencent.imsdk.v2;

/**
 * A group member with role, join time and mute end (seconds since the epoch; mute end 0 when not
 * muted).
 */
public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    /** Role values as the member-list filter names them. */
    static final int ROLE_OWNER = 1;
    static final int ROLE_MEMBER = 4;

    final int role;
    final long joinTime = System.currentTimeMillis() / 1000;
    long muteUntil;

    V2TIMGroupMemberFullInfo(V2TIMUserFullInfo user, int role) {
        super(user);
        this.role = role;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public long getMuteUntil() {
        return muteUntil;
    }
}
