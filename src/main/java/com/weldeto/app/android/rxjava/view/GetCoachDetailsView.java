/*
 * MVP view contract: GetCoachDetailsSuccess takes a GetCoachDetailsResponse and an int position,
 * and GetCoachDetailsFailed takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetCoachDetailsResponse;

public interface GetCoachDetailsView extends BaseMvpView {

    void GetCoachDetailsSuccess(GetCoachDetailsResponse response, int position);

    void GetCoachDetailsFailed(String message);

}
