// Stand-in for Tencent IM SDK (imsdk, native; not run here): the members this app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Conversations made by the messages kept in history, each user's own, newest last message first.
 * A one-to-one message kept for its receiver counts as unread until the receiver marks it read.
 */
public class V2TIMConversationManager {
    private final V2TIMManager manager;
    /** User id to that user's conversations by conversation id. */
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /** A page of count conversations from position nextSeq; the result's nextSeq continues it. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (!manager.checkLogin(callback)) return;
        List<V2TIMConversation> all = new ArrayList<>();
        // Built only from messages that passed through this process, while the real SDK also syncs
        // conversations from the server, so ones from other devices or earlier runs never show
        // here.
        for (V2TIMConversation conversation : of(manager.loginUser).values()) all.add(conversation.snapshot());
        Collections.sort(all, (a, b) -> Long.compare(seq(b), seq(a)));
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        V2TIMManager.succeed(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }

    private static long seq(V2TIMConversation conversation) {
        return conversation.lastMessage == null ? 0 : conversation.lastMessage.seq;
    }

    private Map<String, V2TIMConversation> of(String owner) {
        Map<String, V2TIMConversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        return map;
    }

    void onMessage(String owner, String conversationID, V2TIMMessage msg, boolean unread) {
        V2TIMConversation conversation = of(owner).get(conversationID);
        if (conversation == null) {
            boolean isGroup = msg.groupID != null;
            conversation = new V2TIMConversation(conversationID,
                    isGroup ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C,
                    isGroup ? null : msg.userID);
            of(owner).put(conversationID, conversation);
        }
        if (msg.groupID != null) {
            String name = manager.groupManager.groupName(msg.groupID);
            conversation.showName = name != null && !name.isEmpty() ? name : msg.groupID;
        } else {
            V2TIMUserFullInfo peer = manager.knownProfile(msg.userID);
            String name = peer == null ? null : peer.getNickName();
            conversation.showName = name != null && !name.isEmpty() ? name : msg.userID;
            conversation.faceUrl = peer == null ? null : peer.getFaceUrl();
        }
        conversation.lastMessage = msg;
        if (unread) conversation.unreadCount++;
    }

    void onLastMessage(String owner, String conversationID, V2TIMMessage msg) {
        V2TIMConversation conversation = of(owner).get(conversationID);
        if (conversation != null) conversation.lastMessage = msg;
    }

    void markRead(String owner, String conversationID) {
        V2TIMConversation conversation = of(owner).get(conversationID);
        if (conversation != null) conversation.unreadCount = 0;
    }
}
