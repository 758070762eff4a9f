/*
 * Holds a poster reply whose data is a list of image URL Strings, null if absent.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Custom posters for a course, salon or square post; data lists the image URLs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPosterCustomizationResponse {
    private int code;
    private String message;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
