package com.weldeto.app.android.bean;

/**
 * The JSON payload of a custom voice IM message, parsed with Gson from the custom element's bytes:
 * cmd "CustomSoundMsg", and the content's url is the recording to play.
 */
public class SoundJson {
    private String cmd;
    private ContentBean content;

    public String getCmd() {
        return cmd;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
