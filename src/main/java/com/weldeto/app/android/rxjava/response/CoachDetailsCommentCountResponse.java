/*
 * Binds the count reply. data holds the number as a string, so parse it before comparing, since
 * "10" sorts before "9" as text.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * How many comments a coach page has (coach/v2/comment/num).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachDetailsCommentCountResponse {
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
