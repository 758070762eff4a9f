/*
 * Status codes to compare with API results. Zero means success and every other code here is
 * negative.
 */
package com.weldeto.app.android.constant

/**
 * 所有和后台API接口返回的请求码
 */
object ReturnCodeConstant {
    const val SUCCESS = 0

    const val FAILED = -1
    const val RETURN_LAST = -2

    // 二维码失效返回码
    const val INVALID_QR = -3

    const val NOT_LOGIN = -999
}
