/*
 * Details callbacks with two overloaded success methods, one taking an int isSoldOut and the other
 * an int buyStatus plus a boolean isReplay. Implementers must provide both overloads and the
 * failure method.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;

public interface GetSharonDetailsView extends BaseMvpView{

    void GetSharonDetailsSuccess(GetSharonDetailsResponse response, int isSoldOut);
    void GetSharonDetailsSuccess(GetSharonDetailsResponse response, int buyStatus, boolean isReplay);
    void GetSharonDetailsFailed(String e);

}
