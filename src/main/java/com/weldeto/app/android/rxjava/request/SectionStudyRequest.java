/*
 * Carries a section id, a watchAt string and a finished flag that Jackson writes as a flat JSON
 * object under the annotated keys.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SectionStudyRequest {

    @JsonProperty("sectionId")
    public String sectionId;
    /**
     * Kept as a String, so its format is whatever the caller passes in.
     */
    @JsonProperty("watchAt")
    public String watchAt;
    /**
     * Primitive int, so it defaults to 0 when never set and is always present as a number.
     */
    @JsonProperty("finished")
    public int finished;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getWatchAt() {
        return watchAt;
    }

    public void setWatchAt(String watchAt) {
        this.watchAt = watchAt;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }
}
