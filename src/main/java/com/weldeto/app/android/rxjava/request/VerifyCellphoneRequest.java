package com.weldeto.app.android.rxjava.request;

/**
 * JSON body of POST user/verify/cellphone (校验手机号).
 */
public class VerifyCellphoneRequest {
}
