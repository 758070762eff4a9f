/*
 * Builds the profile update body from flat strings for the basic fields and a nested attach object
 * holding the chosen genre and level labels. The attach classes mirror the shapes in
 * AttachLabelsResponse: genres are id, name and main, and levels nest through children. The basic
 * strings stay null unless their setters are called.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * JSON body of POST user/modify/info (修改个人信息).
 */
public class SaveUserInfoRequest {
    @JsonProperty("name")
    public String name;
    @JsonProperty("cityCode")
    public String cityCode;
    @JsonProperty("signature")
    public String signature;
    @JsonProperty("email")
    public String email;
    /**
     * Sex is sent as a string here, not as a number.
     */
    @JsonProperty("sex")
    public String sex;
    @JsonProperty("imageUrl")
    public String imageUrl;
    @JsonProperty("attach")
    public Attach attach;

    /**
     * Groups the two label lists under the "attach" key. It is static, so it is built separately
     * and passed to setAttach.
     */
    public static class Attach {
        @JsonProperty("genreList")
        public List<GenreList> genreList;
        @JsonProperty("levelList")
        public List<LevelList> levelList;

        public static class GenreList {
            @JsonProperty("id")
            public String id;
            @JsonProperty("name")
            public String name;
            /**
             * A boolean with no setter, so it stays false unless the public field is assigned
             * directly.
             */
            @JsonProperty("main")
            public boolean main;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Refers to itself through children, so a level tree of any depth serializes as nested
         * arrays. It has no setters, so its fields are assigned directly.
         */
        public static class LevelList {
            @JsonProperty("id")
            public String id;
            @JsonProperty("name")
            public String name;
            @JsonProperty("children")
            public List<LevelList> children;
        }

        public void setGenreList(List<GenreList> genreList) {
            this.genreList = genreList;
        }

        public void setLevelList(List<LevelList> levelList) {
            this.levelList = levelList;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAttach(Attach attach) {
        this.attach = attach;
    }
}
