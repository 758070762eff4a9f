/*
 * Carries one room user between the server data and the lists; fields are reachable both directly
 * and through accessors, and either path changes the same value.
 */
package com.weldeto.android.newliveroom.bean;

/**
 * A user in the live room: an audience member of the online list, a link-mic requester or a
 * reward receiver. The fields are public because the adapters read them directly.
 */
public class AudienceInfo {
    public String id;
    public String name;
    public String imageUrl;
    /** True while the user is muted by the manager. */
    public boolean isForbidden;
    /** When the user asked to speak (seconds or milliseconds); 0 if unknown. */
    public long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setForbidden(boolean forbidden) {
        // There is no getter for this flag; readers take the public isForbidden field.
        isForbidden = forbidden;
    }

    /**
     * Returned as stored: callers must know which unit the source used, since both seconds and
     * milliseconds occur.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
