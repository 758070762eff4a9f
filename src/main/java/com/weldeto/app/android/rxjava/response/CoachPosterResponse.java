/*
 * Carries the poster result as code, message and a single string in data, which is null when the
 * response has no data key; nothing here checks the string's form.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A coach's share poster (poster/coach); data is the image URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachPosterResponse {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
