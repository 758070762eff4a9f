/*
 * MVP view contract: DemandDetailsSuccess takes a DemandDetailsResponse and an int position, and
 * DemandDetailsFailed takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.DemandDetailsResponse;

public interface DemandDetailsView extends BaseMvpView {

    void DemandDetailsSuccess(DemandDetailsResponse response, int position);

    void DemandDetailsFailed(String message);

}
