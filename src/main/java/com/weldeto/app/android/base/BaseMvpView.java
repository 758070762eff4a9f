package com.weldeto.app.android.base;

/**
 * What every presenter's view can be asked to do besides its own results.
 */
public interface BaseMvpView {
    void showProgress();

    void hideProgress();

    /**
     * The server answered that the session is not logged in.
     */
    void relogin();
}
