package com.weldeto.app.android.rxjava.request;

/**
 * Query parameters of GET coach/v2/comment/page (获取教练评论), one per set field (BeanUtils.bean2Map).
 */
public class CoachV2DetailsCommentRequest {
}
