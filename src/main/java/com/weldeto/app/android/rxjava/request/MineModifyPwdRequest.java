/*
 * JSON body with both the new and the old password; both are stored exactly as passed, with no
 * checks in this class.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST user/modify/password (我的页面修改密码).
 */
public class MineModifyPwdRequest {
    @JsonProperty("newPassword")
    public String newPassword;
    @JsonProperty("oldPassword")
    public String oldPassword;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
