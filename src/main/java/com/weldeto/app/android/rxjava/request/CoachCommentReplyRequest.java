package com.weldeto.app.android.rxjava.request;

/**
 * JSON body of POST coach/add/coachComment/reply (教练评论回复).
 */
public class CoachCommentReplyRequest {
}
