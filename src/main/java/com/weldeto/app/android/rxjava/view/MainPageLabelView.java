/*
 * View contract whose success callback takes a MainPageLabelResponse with an int shopPage, and
 * whose failure callback takes a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.MainPageLabelResponse;

public interface MainPageLabelView extends BaseMvpView {
    void MainPageLabelSuccess(MainPageLabelResponse mModel, int shopPage);

    void MainPageLabelFailed(String msg);
}
