package com.weldeto.app.android.bean;

/**
 * The JSON payload of a custom IM message (system notices, salon start, account, coupon ...),
 * parsed with Gson from the custom element's bytes. cmd names the kind of message, content says
 * what it is about: bizType picks the screen, objId the object it opens, text the line shown, url
 * an optional link.
 */
public class CommonJson {
    private String cmd;
    private ContentBean content;

    public String getCmd() {
        return cmd;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private int bizType;
        private String objId;
        private String text;
        private String url;

        public int getBizType() {
            return bizType;
        }

        public String getObjId() {
            return objId;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }
}
