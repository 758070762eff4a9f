/*
 * Success passes the GetSelectSharonResponse together with an int position, and failure passes
 * only a string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetSelectSharonResponse;

public interface GetSelectSharonView extends BaseMvpView{
    void GetSelectSharonSuccess(GetSelectSharonResponse response,int position);

    void GetSelectSharonFailed(String e);
}
