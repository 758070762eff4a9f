package com.weldeto.app.android.rxjava.request;

/**
 * Query parameters of GET origin/labels (标签查询), one per set field (BeanUtils.bean2Map).
 */
public class OriginLabelsRequest {
}
