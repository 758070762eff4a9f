/*
 * Holds process-wide values in one lazily created instance that screens reach through getInstance;
 * nothing here clears or saves them, so each value lasts until overwritten or the process ends.
 */
package com.weldeto.app.android.session;

import com.weldeto.app.android.rxjava.response.LoginResponse;

/**
 * State of the running session, kept in memory only: the user, the deep-link target
 * (type, id, referrer) and what the salon and course screens are showing.
 */
public class SessionManager {
    private static SessionManager instance;

    /**
     * Public and read or written directly, not through accessors; false until set.
     */
    public boolean course_dialog_show;

    private LoginResponse.DataBean userInfo;
    private String token;
    /**
     * type, id and referrerId are set independently: a target that sets only id keeps the earlier
     * type and referrerId.
     */
    private String type;
    private String id;
    private String referrerId;
    private boolean sharon_review_show;
    private String course_id;
    private String course_title;
    private String course_child_title;

    /**
     * Synchronized so two threads calling it first cannot create two instances; the getters and
     * setters themselves are not synchronized.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void setUserInfo(LoginResponse.DataBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReferrerId() {
        return referrerId;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }

    public boolean isSharon_review_show() {
        return sharon_review_show;
    }

    public void setSharon_review_show(boolean sharon_review_show) {
        this.sharon_review_show = sharon_review_show;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_child_title() {
        return course_child_title;
    }

    public void setCourse_child_title(String course_child_title) {
        this.course_child_title = course_child_title;
    }
}
