// Stand-in for Tencent IM SDK (imsdk, native; not run here): the members this app calls.
package com.tencent.imsdk.v2;

/**
 * A user's profile. The app reads it as nickName and writes it as nickname, so both spellings
 * name the one value. A name or face never set reads as empty, as the SDK's.
 */
public class V2TIMUserFullInfo {
    private final String userID;
    private String nickName = "";
    private String faceUrl = "";

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNickname() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
