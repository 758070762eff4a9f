/*
 * JSON body carrying only newPassword; unlike the mine-page variant it has no oldPassword key.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST user/modify/resetPassword (修改密码).
 */
public class ModifyPwdRequest {
    @JsonProperty("newPassword")
    public String newPassword;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
