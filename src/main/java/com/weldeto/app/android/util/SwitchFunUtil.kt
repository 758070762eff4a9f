/*
 * Holds a swappable callback in render, which does nothing until setFun replaces it.
 */
package com.weldeto.app.android.util

class SwitchFunUtil {
    var render: () -> Unit = {}

    fun setFun(aFun: () -> Unit) {
        render = aFun
    }
}
