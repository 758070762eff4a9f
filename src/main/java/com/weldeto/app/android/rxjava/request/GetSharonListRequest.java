package com.weldeto.app.android.rxjava.request;

/**
 * Query parameters of GET sharon/list (获取在线课程点播列表), one per set field (BeanUtils.bean2Map).
 */
public class GetSharonListRequest {
}
