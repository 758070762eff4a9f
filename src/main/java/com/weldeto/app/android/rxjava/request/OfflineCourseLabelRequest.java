/*
 * Carries an isMain value and a key string that Jackson writes as a flat JSON object under the
 * annotated keys.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OfflineCourseLabelRequest {
    /**
     * Typed as String, not boolean, so whatever text the caller sets is sent as a JSON string.
     */
    @JsonProperty("isMain")
    public String isMain;
    @JsonProperty("key")
    public String key;

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
