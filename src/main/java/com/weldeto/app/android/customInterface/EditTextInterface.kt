package com.weldeto.app.android.customInterface

import android.view.View
import android.widget.EditText

import com.blankj.utilcode.util.KeyboardUtils

/**
 * 输入框软键盘的显示与隐藏，实现者直接调用默认方法
 */
interface EditTextInterface {
    fun showSoftInput(view: EditText) {
        view.requestFocus()
        KeyboardUtils.showSoftInput(view)
    }

    fun hideSoftInput(view: View) {
        KeyboardUtils.hideSoftInput(view)
    }
}
