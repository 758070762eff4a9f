package com.weldeto.app.android.rxjava.request;

/**
 * JSON body of POST coach/v2/comment/like (点赞评论).
 */
public class CoachV2CommentLikeRequest {
}
