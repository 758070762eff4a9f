/*
 * Binds an origin's labels as a tree from JSON: the wrapper's single DataBean holds a children
 * list of ChildrenBean, each with an id and a name. Only this one level below the root is mapped,
 * because ChildrenBean declares no children of its own and unknown properties, deeper levels
 * included, are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Labels of an origin as a tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OriginLabelsTreeResponse {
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
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ChildrenBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
