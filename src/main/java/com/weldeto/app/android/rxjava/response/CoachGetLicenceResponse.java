/*
 * Holds the parsed coach application: an envelope of code and message around one DataBean that
 * carries the review fields (status, level, refuseContent) beside the submitted profile, photos,
 * labels and certifications. Jackson fills the private fields from matching JSON keys, and the
 * getters only read them. There are no setters, so the object is read-only once parsed.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The coach application as last submitted (coach/getLicence), with its review status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachGetLicenceResponse {
    private int code;
    private String message;
    /**
     * Null when the JSON has no data key or sends null, so check it before calling any DataBean
     * getter.
     */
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
         * status and level are plain ints, so a missing key reads as 0, the same as an explicit 0.
         */
        private int status;
        private int level;
        private String refuseContent;
        private String name;
        private String email;
        /**
         * price is kept as the raw string, unlike the double price in
         * CoachV2DetailsResponse.CoachBean, so convert it before doing arithmetic.
         */
        private String price;
        private String introduction;
        private String workHistory;
        private String coverUrl;
        private String identityFrontPhoto;
        private String identityBackPhoto;
        private List<String> labels;
        private List<String> certifications;

        public int getStatus() {
            return status;
        }

        public int getLevel() {
            return level;
        }

        public String getRefuseContent() {
            return refuseContent;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPrice() {
            return price;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getWorkHistory() {
            return workHistory;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getIdentityFrontPhoto() {
            return identityFrontPhoto;
        }

        public String getIdentityBackPhoto() {
            return identityBackPhoto;
        }

        public List<String> getLabels() {
            return labels;
        }

        public List<String> getCertifications() {
            return certifications;
        }
    }
}
