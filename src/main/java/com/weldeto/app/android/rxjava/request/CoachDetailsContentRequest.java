package com.weldeto.app.android.rxjava.request;

/**
 * Query parameters of GET coach/v2/relative/main_page (教练首页), one per set field (BeanUtils.bean2Map).
 */
public class CoachDetailsContentRequest {
}
