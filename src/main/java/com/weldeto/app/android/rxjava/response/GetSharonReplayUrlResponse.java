/*
 * Binds the replay reply into code, message and a DataBean holding the replay's name, video
 * address, audio address, manuscript html and a nested genre label that carries only a logo
 * address. Each string is null when its key is absent, so a reply with video but no audio leaves
 * replayAudioUrl null. Each address must therefore be checked on its own.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Replay of a finished space: video and audio addresses, manuscript html and genre logo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetSharonReplayUrlResponse {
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
        private String html;
        private String name;
        private String replayAudioUrl;
        private String replayUrl;
        /**
         * Null when the reply has no genreLabel object, so getGenreLabel().getLogoUrl() needs a
         * guard.
         */
        private GenreLabelBean genreLabel;

        public String getHtml() {
            return html;
        }

        public String getName() {
            return name;
        }

        public String getReplayAudioUrl() {
            return replayAudioUrl;
        }

        public String getReplayUrl() {
            return replayUrl;
        }

        public GenreLabelBean getGenreLabel() {
            return genreLabel;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class GenreLabelBean {
            private String logoUrl;

            public String getLogoUrl() {
                return logoUrl;
            }
        }
    }
}
