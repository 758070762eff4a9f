package com.weldeto.app.android.rxjava.request;

/**
 * JSON body of POST coach/v2/comment/delete (删除评论).
 */
public class CoachV2CommentDeleteRequest {
}
