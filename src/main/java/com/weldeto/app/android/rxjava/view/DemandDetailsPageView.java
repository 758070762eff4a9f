/*
 * MVP view contract pairing DemandDetailsSuccess, which takes a DemandDetailsPageRespone, with
 * DemandDetailsFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.DemandDetailsPageRespone;

public interface DemandDetailsPageView extends BaseMvpView {

    void DemandDetailsSuccess(DemandDetailsPageRespone response);

    void DemandDetailsFailed(String message);

}
