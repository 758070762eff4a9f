// Stand-in for Tencent IM SDK (imsdk, native; not run here): the members this app calls.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes, sends and keeps messages. A member muted in a group can't send to it (10017). A sent
 * message is stamped, kept in its conversation's history (unless it is for online users only) and
 * reported to the send callback. It reaches the advanced message listeners on the main thread after
 * the send, except those of its sender: a user's own send is reported to the send callback only. A
 * listener is the device's of the user signed in when it was added; one added before any sign-in is
 * the device's of whoever is signed in when the message arrives. One-to-one history is kept
 * for each user: the receiver keeps a copy with the sender as its other user, unread until read, and
 * that copy is what the listeners receive.
 */
public class V2TIMMessageManager {
    private final V2TIMManager manager;
    /** Each listener, in the order added, to its user: the one signed in when it was added, or null. */
    private final Map<V2TIMAdvancedMsgListener, String> listeners = new LinkedHashMap<>();
    /** History key (see historyKey) to its messages, oldest first. */
    private final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    private long lastSeq;

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    static String conversationID(String userID, String groupID) {
        return groupID != null && !groupID.isEmpty() ? "group_" + groupID : "c2c_" + userID;
    }

    /** A group's history is shared by its members; a one-to-one history is the owner's. */
    private static String historyKey(String owner, String userID, String groupID) {
        String conversationID = conversationID(userID, groupID);
        return groupID != null && !groupID.isEmpty() ? conversationID : owner + "/" + conversationID;
    }

    private void keep(String owner, V2TIMMessage message, boolean unread) {
        String key = historyKey(owner, message.userID, message.groupID);
        List<V2TIMMessage> list = history.get(key);
        if (list == null) {
            list = new ArrayList<>();
            history.put(key, list);
        }
        list.add(message);
        manager.conversationManager.onMessage(owner, conversationID(message.userID, message.groupID), message, unread);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.containsKey(listener)) listeners.put(listener, manager.loginUser);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(text, null);
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        return new V2TIMMessage(text, atUserList == null ? null : new ArrayList<>(atUserList));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(data);
    }

    /** Sends to a user (receiver) or a group (groupID); returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        return send(message, receiver, groupID, priority, onlineUserOnly, offlinePushInfo, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                V2TIMOfflinePushInfo offlinePushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        if (!manager.checkLogin(callback)) return null;
        boolean toGroup = groupID != null && !groupID.isEmpty();
        boolean toUser = receiver != null && !receiver.isEmpty();
        if (message == null || toGroup == toUser) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "give a message and either a receiver or a group");
            return null;
        }
        if (toGroup && manager.groupManager.isMuted(groupID, manager.loginUser)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_MUTED, "muted in this group");
            return null;
        }
        V2TIMUserFullInfo self = manager.profile(manager.loginUser);
        message.seq = ++lastSeq;
        message.msgID = manager.loginUser + "-" + message.seq;
        message.sender = manager.loginUser;
        message.nickName = self.getNickName();
        message.faceUrl = self.getFaceUrl();
        message.userID = toUser ? receiver : null;
        message.groupID = toGroup ? groupID : null;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.self = true;
        message.priority = priority;
        message.offlinePushInfo = offlinePushInfo;
        message.status = V2TIMMessage.STATUS_SEND_SUCC;
        V2TIMMessage received = toUser && !receiver.equals(manager.loginUser) ? message.receivedCopy() : message;
        if (!onlineUserOnly) {
            keep(manager.loginUser, message, false);
            if (received != message) keep(receiver, received, true);
        }
        V2TIMManager.succeed(callback, message);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Map.Entry<V2TIMAdvancedMsgListener, String> listener : new ArrayList<>(listeners.entrySet())) {
                String owner = listener.getValue() != null ? listener.getValue() : manager.loginUser;
                if (!received.sender.equals(owner)) listener.getKey().onRecvNewMessage(received);
            }
        });
        return message.msgID;
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        if (!manager.checkLogin(callback)) return;
        if (msg == null || msg.msgID == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "message was never sent");
            return;
        }
        // Any sent message is revoked here, however old it is; the real SDK refuses a revoke after
        // the time limit set for the app, two minutes by default.
        msg.status = V2TIMMessage.STATUS_LOCAL_REVOKED;
        V2TIMManager.succeed(callback);
        for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners.keySet())) {
            listener.onRecvMessageRevoked(msg.msgID);
        }
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage msg, V2TIMCallback callback) {
        if (!manager.checkLogin(callback)) return;
        if (msg == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no message");
            return;
        }
        List<V2TIMMessage> list = history.get(historyKey(manager.loginUser, msg.userID, msg.groupID));
        if (list != null && list.remove(msg)) {
            manager.conversationManager.onLastMessage(manager.loginUser, conversationID(msg.userID, msg.groupID), list.isEmpty() ? null : list.get(list.size() - 1));
        }
        V2TIMManager.succeed(callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (!manager.checkLogin(callback)) return;
        manager.conversationManager.markRead(manager.loginUser, conversationID(userID, null));
        V2TIMManager.succeed(callback);
    }

    /** Up to count messages before lastMsg (or the newest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(historyKey(manager.loginUser, userID, null), count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(historyKey(manager.loginUser, null, groupID), count, lastMsg, callback);
    }

    private void history(String key, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (!manager.checkLogin(callback)) return;
        List<V2TIMMessage> result = new ArrayList<>();
        List<V2TIMMessage> list = history.get(key);
        if (list != null) {
            for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                V2TIMMessage msg = list.get(i);
                if (lastMsg == null || msg.seq < lastMsg.seq) result.add(msg);
            }
        }
        V2TIMManager.succeed(callback, result);
    }
}
