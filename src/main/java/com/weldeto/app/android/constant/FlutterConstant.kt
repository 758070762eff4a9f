package com.weldeto.app.android.constant

object FlutterConstant {
    /**
     * 回复 Flutter 方法调用的结果：code 0 成功，其他失败，msg 为说明
     */
    fun getReturnMap(code: Int, msg: String = ""): Map<String, Any> {
        return mapOf("code" to code, "msg" to msg)
    }
}
