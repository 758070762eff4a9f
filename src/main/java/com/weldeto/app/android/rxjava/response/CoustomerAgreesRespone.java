/*
 * Maps the QR-reached contract reply: an envelope of code and message around data, which holds the
 * contract file link, its id, the coach (only a name is read) and whether it has been confirmed.
 * Unknown JSON keys are skipped at every level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A contract reached by QR code (my_customer/contract/info_qr).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoustomerAgreesRespone {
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
        private String fileUrl;
        private String id;
        private CoachBean coach;
        /**
         * This is a Boolean wrapper, so a missing or null key stays null rather than false, and
         * unboxing it directly would throw.
         */
        private Boolean hasConfirm;

        public String getFileUrl() {
            return fileUrl;
        }

        public String getId() {
            return id;
        }

        public CoachBean getCoach() {
            return coach;
        }

        public Boolean getHasConfirm() {
            return hasConfirm;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CoachBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
