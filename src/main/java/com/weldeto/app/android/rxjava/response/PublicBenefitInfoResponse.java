/*
 * Binds the user's public benefit state from JSON: the wrapper's DataBean pairs an InfoBean of
 * audit status, remaining count and watch flag with a JumpToBean holding a target type and the
 * texts for a prompt and its button. Unknown properties are ignored at every level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The user's public benefit application state and where to go next.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PublicBenefitInfoResponse {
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
        /**
         * Either part is null when absent, so check info and jumpTo separately.
         */
        private InfoBean info;
        private JumpToBean jumpTo;

        public InfoBean getInfo() {
            return info;
        }

        public JumpToBean getJumpTo() {
            return jumpTo;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class InfoBean {
            /**
             * auditStatus and remainNum are ints whose meaning the server sets; when absent both
             * read 0, as does jumpTo's type, and hasWatch reads false.
             */
            private int auditStatus;
            private int remainNum;
            private boolean hasWatch;

            public int getAuditStatus() {
                return auditStatus;
            }

            public int getRemainNum() {
                return remainNum;
            }

            public boolean isHasWatch() {
                return hasWatch;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class JumpToBean {
            private int type;
            private String contentText;
            private String buttonText;

            public int getType() {
                return type;
            }

            public String getContentText() {
                return contentText;
            }

            public String getButtonText() {
                return buttonText;
            }
        }
    }
}
