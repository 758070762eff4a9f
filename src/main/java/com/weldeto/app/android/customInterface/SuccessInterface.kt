/*
 * Callback whose four handlers default to no-ops, so implementers override only the ones they
 * need.
 */
package com.weldeto.app.android.customInterface

/**
 * @description 操作成功回调接口
 */
interface SuccessInterface {
    fun onSuccess() {}
    fun onSuccess(value: Boolean) {}
    fun onSuccess(str: String) {}
    fun onFailed() {}
}
