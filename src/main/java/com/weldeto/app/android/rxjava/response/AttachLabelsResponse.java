/*
 * Maps the label choices reply into two lists: genres as flat entries with an id, a name and a
 * main flag, and levels as a tree. Unknown keys are skipped at every level, and the envelope is
 * read-only apart from the name and main setters on the entries.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The genre and level labels a user can attach to a profile (common/attach_labels); levels nest through children.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachLabelsResponse {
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
        private List<GenreListBean> genreList;
        private List<LevelListBean> levelList;

        public List<GenreListBean> getGenreList() {
            return genreList;
        }

        public List<LevelListBean> getLevelList() {
            return levelList;
        }

        /**
         * Refers to itself through children, so one class parses a level tree of any depth. A
         * leaf's children is null when the key is absent and empty when the JSON sends an empty
         * array.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LevelListBean {
            private String id;
            private List<LevelListBean> children;
            private String name;

            public String getId() {
                return id;
            }

            public List<LevelListBean> getChildren() {
                return children;
            }

            public String getName() {
                return name;
            }

            /**
             * Lets a parsed level's display name be replaced after parsing. id and children have
             * no setters.
             */
            public void setName(String name) {
                this.name = name;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class GenreListBean {
            private String name;
            private String id;
            /**
             * Reads as false when the key is absent.
             */
            private boolean main;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public boolean isMain() {
                return main;
            }

            /**
             * setName and setMain allow a genre entry to be edited after parsing, for example to
             * flag a different genre as main.
             */
            public void setMain(boolean main) {
                this.main = main;
            }
        }
    }
}
