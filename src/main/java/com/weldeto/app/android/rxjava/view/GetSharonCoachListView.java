/*
 * List result callbacks whose success pairs the GetSharonCoachResponse with an int position, while
 * failure gets only a string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetSharonCoachResponse;

public interface GetSharonCoachListView extends BaseMvpView{
    void GetSharonCoachListSuccess(GetSharonCoachResponse response,int position);

    void GetSharonCoachListFailed(String e);
}
