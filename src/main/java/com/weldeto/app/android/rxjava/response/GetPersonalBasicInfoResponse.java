/*
 * Holds the user's own profile reply: data carries contact details, identity, role, region and
 * four flags. The flag getters are named isIsVip and similar, which Jackson reads as the
 * properties isVip, isSetPassword, isConveyLights and isCoach, matching the JSON keys both when
 * parsing and when writing the object back to JSON. Three setters let a held profile change isVip,
 * email and isConveyLights in place.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The user's own profile (user/info); kept in SpManager as JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPersonalBasicInfoResponse {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        private String cellphone;
        /**
         * Bound through isIsVip: Jackson drops the first is, leaving IsVip, then lowercases it to
         * isVip.
         */
        private boolean isVip;
        private String email;
        private String id;
        private String imageUrl;
        private String name;
        /**
         * An int, 0 when the key is absent.
         */
        private int role;
        private String sex;
        private String regionName;
        private String cityCode;
        private String signature;
        private boolean isSetPassword;
        private boolean isConveyLights;
        private boolean isCoach;

        public String getCellphone() {
            return cellphone;
        }

        public boolean isIsVip() {
            return isVip;
        }

        /**
         * Pairs with isIsVip under the same property, so a value set here is written back as
         * isVip.
         */
        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public String getEmail() {
            return email;
        }

        /**
         * Lets the stored email be replaced on a held profile.
         */
        public void setEmail(String email) {
            this.email = email;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public int getRole() {
            return role;
        }

        public String getSex() {
            return sex;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getSignature() {
            return signature;
        }

        public boolean isIsSetPassword() {
            return isSetPassword;
        }

        public boolean isIsConveyLights() {
            return isConveyLights;
        }

        /**
         * Pairs with isIsConveyLights, so the changed flag is written back under the
         * isConveyLights key.
         */
        public void setIsConveyLights(boolean isConveyLights) {
            this.isConveyLights = isConveyLights;
        }

        public boolean isIsCoach() {
            return isCoach;
        }
    }
}
