/*
 * View contract with two callbacks: one receives a MyStudioResponse, the other a failure message
 * string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.MyStudioResponse;

public interface MyStudioView extends BaseMvpView {
    void MyStudioSuccess(MyStudioResponse mModel);

    void MyStudioFailed(String msg);
}
