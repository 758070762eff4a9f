/*
 * JSON body with one email key; getEmail returns whatever was last stored, or null if nothing was.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST user/modify/email (修改邮箱).
 */
public class ModifyEmailRequest {
    @JsonProperty("email")
    public String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
