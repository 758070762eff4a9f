/*
 * Reuses NewPwdSetActivity's input and request unchanged and overrides only what happens after a
 * successful reset.
 */
package com.weldeto.app.android.activity.login;

import android.content.Intent;

import com.weldeto.app.android.activity.set.NewPwdSetActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.utils.ToastUtils;

/**
 * Forgotten password, last step (opened by the code screen with flag "forget" after the code
 * login): the new password is entered twice and reset as on NewPwdSetActivity, without the old
 * one. The code login only served the reset, so it is dropped and the user logs in again with the
 * new password.
 */
public class ModifyPwdActivity extends NewPwdSetActivity {

    @Override
    public void ModifyPwdSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast("设置成功");
        // Clearing SpManager wipes the saved login info along with the rest, which is why the next
        // screen is the password login.
        SpManager.getInstence().clear();
        Intent intent = new Intent();
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to the code or
        // reset screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(PwdLoginActivity.class, intent);
        finish();
    }
}
