/*
 * Declares the single hook that binds a presenter to its view type, which must extend BaseView.
 */
package com.weldeto.android.newliveroom.base;

/**
 * A presenter reports its results to the view it was attached to.
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);
}
