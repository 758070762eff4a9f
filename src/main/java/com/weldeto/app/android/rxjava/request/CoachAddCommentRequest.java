package com.weldeto.app.android.rxjava.request;

/**
 * JSON body of POST coach/add/coachComment (教练评论).
 */
public class CoachAddCommentRequest {
}
