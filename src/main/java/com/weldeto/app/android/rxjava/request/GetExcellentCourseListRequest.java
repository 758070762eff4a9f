package com.weldeto.app.android.rxjava.request;

/**
 * Query parameters of GET course/list (查询课程列表), one per set field (BeanUtils.bean2Map).
 */
public class GetExcellentCourseListRequest {
}
