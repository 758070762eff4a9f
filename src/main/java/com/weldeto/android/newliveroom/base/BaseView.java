/*
 * Lists five page states that a presenter can ask any implementing screen to switch to, one call
 * per state.
 */
package com.weldeto.android.newliveroom.base;

/**
 * Page states every view of the module can show while its presenter loads data.
 */
public interface BaseView {
    void showLoading();

    void showContent();

    void showEmpty();

    void showNoNetWork();

    void showError();
}
