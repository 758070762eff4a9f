// Stand-in for Tencent IM SDK (imsdk, native; not run here): the members this app calls.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM entry point, kept in memory: login succeeds for any non-empty user id, profiles, groups,
 * conversations and history live as long as the SDK's initialisation (initSDK from another
 * Application starts afresh). Every operation but login and logout needs a logged-in user.
 * Callbacks run before the call returns.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_MUTED = 10017;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_GROUP_ID_IN_USE = 10021;

    private static final V2TIMManager instance = new V2TIMManager();

    private Context appContext;
    private int loginStatus;
    String loginUser;
    private List<V2TIMSDKListener> sdkListeners;
    List<V2TIMGroupListener> groupListeners;
    private Map<String, V2TIMUserFullInfo> profiles;
    private V2TIMMessageManager messageManager;
    V2TIMConversationManager conversationManager;
    V2TIMGroupManager groupManager;

    private V2TIMManager() {
        reset();
    }

    private void reset() {
        loginStatus = V2TIM_STATUS_LOGOUT;
        loginUser = null;
        sdkListeners = new ArrayList<>();
        groupListeners = new ArrayList<>();
        profiles = new HashMap<>();
        messageManager = new V2TIMMessageManager(this);
        conversationManager = new V2TIMConversationManager(this);
        groupManager = new V2TIMGroupManager(this);
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return instance.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return instance.conversationManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return instance.groupManager;
    }

    public void initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        // sdkAppID and config are ignored and the connect events fire at once, while the real SDK
        // connects to its server first.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != null && appContext != app) {
            reset();
        }
        appContext = app;
        for (V2TIMSDKListener listener : new ArrayList<>(sdkListeners)) {
            listener.onConnecting();
            listener.onConnectSuccess();
        }
    }

    public void initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != null && appContext != app) {
            reset();
            appContext = app;
        }
        addIMSDKListener(listener);
        initSDK(context, sdkAppID, config);
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        // Any non-empty id logs in and userSig is ignored, while the real SDK has its server
        // verify the signature.
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        profile(userID);
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        succeed(callback);
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /** Every id gets a profile; an unknown user's holds only the id. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (!checkLogin(callback)) return;
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMUserFullInfo info = profiles.get(id);
            list.add(info != null ? info : new V2TIMUserFullInfo(id));
        }
        succeed(callback, list);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (!checkLogin(callback)) return;
        V2TIMUserFullInfo self = profile(loginUser);
        // Overwrites both fields even with null, while the real SDK changes only the fields that
        // were set on info.
        self.setNickname(info.getNickName());
        self.setFaceUrl(info.getFaceUrl());
        succeed(callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return messageManager.send(messageManager.createTextMessage(text), null, groupID, priority, false, null, callback);
    }

    public String createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        return groupManager.create(groupType, groupID, groupName, callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        groupManager.join(groupID, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        groupManager.quit(groupID, callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        groupManager.dismiss(groupID, callback);
    }

    V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo(userID);
            profiles.put(userID, info);
        }
        return info;
    }

    V2TIMUserFullInfo knownProfile(String userID) {
        return profiles.get(userID);
    }

    boolean checkLogin(V2TIMCallback callback) {
        if (loginStatus == V2TIM_STATUS_LOGINED) return true;
        fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
        return false;
    }

    boolean checkLogin(V2TIMValueCallback<?> callback) {
        if (loginStatus == V2TIM_STATUS_LOGINED) return true;
        fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
        return false;
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) callback.onError(code, desc);
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) callback.onSuccess(value);
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) callback.onError(code, desc);
    }
}
