/*
 * Decodes the login reply: code, message and data with the user's id, name, image, token, IM
 * signature, openId, coach flag and hasSetInfo. Unlike the other replies here, every field at both
 * levels has a public setter, so an instance can also be built or changed in code, not only
 * decoded. Unknown keys are ignored at both levels.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Login answer: the user's account, token and IM signature.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponse {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * All ids here are strings, so they are compared as text, never as numbers.
         */
        private String userId;
        private String userName;
        private String userImageUrl;
        private String token;
        /**
         * userSig is a separate string beside token, and neither is derived from the other here.
         */
        private String userSig;
        private String openId;
        /**
         * Accessed through isIsCoach and setIsCoach, whose bean name is isCoach, matching the
         * field.
         */
        private boolean isCoach;
        /**
         * An int rather than a boolean; when the key is absent it is 0.
         */
        private int hasSetInfo;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }

        public void setUserImageUrl(String userImageUrl) {
            this.userImageUrl = userImageUrl;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserSig() {
            return userSig;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public boolean isIsCoach() {
            return isCoach;
        }

        public void setIsCoach(boolean isCoach) {
            this.isCoach = isCoach;
        }

        public int getHasSetInfo() {
            return hasSetInfo;
        }

        public void setHasSetInfo(int hasSetInfo) {
            this.hasSetInfo = hasSetInfo;
        }
    }
}
