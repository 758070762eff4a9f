/*
 * Since data has no field here, ignoreUnknown makes Jackson drop the label payload instead of
 * failing on it.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * All salon labels (sharon/allLabels); only code and message are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetClassifyListResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
