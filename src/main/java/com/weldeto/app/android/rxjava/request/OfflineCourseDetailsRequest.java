package com.weldeto.app.android.rxjava.request;

/**
 * Query parameters of GET offline_course/{courseId}/info (线下课程详情), one per set field (BeanUtils.bean2Map).
 */
public class OfflineCourseDetailsRequest {
}
