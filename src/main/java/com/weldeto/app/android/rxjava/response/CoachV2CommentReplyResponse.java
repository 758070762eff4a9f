/*
 * Parses the reply result into the same ItemsBean type used for each comment in
 * CoachV2DetailsCommentResponse, so it fits into that page's items list or into a comment's
 * replies list without conversion.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to replying to a comment (coach/v2/comment/reply); data is the reply as now stored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachV2CommentReplyResponse {
    private int code;
    private String message;
    private CoachV2DetailsCommentResponse.DataBean.ItemsBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CoachV2DetailsCommentResponse.DataBean.ItemsBean getData() {
        return data;
    }
}
