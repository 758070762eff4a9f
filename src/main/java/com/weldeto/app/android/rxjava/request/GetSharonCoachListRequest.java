package com.weldeto.app.android.rxjava.request;

/**
 * Query parameters of GET sharon/{coachId}/list (获取教练的放课), one per set field (BeanUtils.bean2Map).
 */
public class GetSharonCoachListRequest {
}
