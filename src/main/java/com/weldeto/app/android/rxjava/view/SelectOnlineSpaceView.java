/*
 * View contract with two callbacks: success receives a SelectOnlineSpaceRespone, failure receives
 * a message string describing the error.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SelectOnlineSpaceRespone;

public interface SelectOnlineSpaceView extends BaseMvpView {
    void SelectOnlineSpaceSuccess(SelectOnlineSpaceRespone mModel);

    void SelectOnlineSpaceFailed(String msg);
}
