/*
 * Each tick writes the whole seconds left onto a TextView and keeps it selected, which callers
 * read as a busy flag; finishing clears the flag and shows the retry label.
 */
package com.weldeto.app.android.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

// Counts down on the get-code button until a new code may be requested.
class CodeCountDownTimer extends CountDownTimer {
    final DialogUI dialogUI;
    final TextView getCode;

    CodeCountDownTimer(DialogUI dialogUI, long millisInFuture, long countDownInterval,TextView textView) {
        super(millisInFuture, countDownInterval);
        this.dialogUI = dialogUI;
        getCode = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        getCode.setSelected(true);
        // Integer division truncates the remainder, so 59,400 ms left shows 59.
        getCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        getCode.setSelected(false);
        getCode.setText("重新获取验证码");
    }
}
