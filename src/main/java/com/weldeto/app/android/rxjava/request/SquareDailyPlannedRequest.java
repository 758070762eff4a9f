package com.weldeto.app.android.rxjava.request;

/**
 * Query parameters of GET square/daily_planned (查询日计划), one per set field (BeanUtils.bean2Map).
 */
public class SquareDailyPlannedRequest {
}
