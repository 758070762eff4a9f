/*
 * Collects an appointment's name, start, end, live time and introduction as strings, plus an int
 * media type. Each value is assigned by its own setter and appears under the same key in the JSON.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST sharon/appointment/schedule/appoint (预约).
 */
public class ReleaseGymRequest {
    @JsonProperty("name")
    public String name;
    @JsonProperty("appointStartAt")
    public String appointStartAt;
    @JsonProperty("appointEndAt")
    public String appointEndAt;
    @JsonProperty("liveTime")
    public String liveTime;
    @JsonProperty("introduction")
    public String introduction;
    /**
     * An int, so a media type that is never set holds 0 rather than null.
     */
    @JsonProperty("mediaType")
    public int mediaType;

    public void setName(String name) {
        this.name = name;
    }

    public void setAppointStartAt(String appointStartAt) {
        this.appointStartAt = appointStartAt;
    }

    public void setAppointEndAt(String appointEndAt) {
        this.appointEndAt = appointEndAt;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
