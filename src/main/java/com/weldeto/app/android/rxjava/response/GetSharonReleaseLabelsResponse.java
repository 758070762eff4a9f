/*
 * Binds the coach label list, whose data is a top-level List of DataBean, each with name, id and a
 * children list of ChildrenBean leaves. Every class has setters, so Jackson fills the fields
 * through them, and entries can also be built or edited by hand.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Labels a coach can pick when releasing a space (origin/label/coach_sharon), with their children.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetSharonReleaseLabelsResponse {
    private int code;
    private String message;
    /**
     * data is a JSON array here, not an object. A reply whose data is an object fails to bind to
     * this List under Jackson's default settings.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        private String name;
        private String id;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Second and last level of the tree, because ChildrenBean has no children field of its
         * own.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ChildrenBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
