/*
 * Holds the session identity for the live room: the user's profile, plus the app id and signature
 * the live SDK needs and a separate IM signature.
 */
package com.weldeto.android.newliveroom.bean;

/**
 * The signed-in user of the live room and the signatures for the live and IM services, stored by
 * UserInfoUtil.
 */
public class LoginInfo {
    private String userId;
    /**
     * Write-only here, as are timestamp and imSignature; no getter in this class returns them.
     */
    private int sdkAppId;
    private long timestamp;
    private String userImageUrl;
    private String userName;
    /**
     * Signature for the live service; imSignature is the separate one for IM, so the two must not
     * be swapped.
     */
    private String userSig;
    private String imSignature;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSdkAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public void setImSignature(String imSignature) {
        this.imSignature = imSignature;
    }
}
