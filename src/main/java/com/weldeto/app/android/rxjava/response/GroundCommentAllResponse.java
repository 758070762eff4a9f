/*
 * Decodes a reply whose data is a bare list of comments typed by the shared CommentBean class
 * rather than by a nested bean, so the shape of each entry follows that class.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * All comments of a ground post, as shown under the post.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroundCommentAllResponse {
    private int code;
    private String message;
    private List<CommentsBean.CommentBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CommentsBean.CommentBean> getData() {
        return data;
    }
}
