/*
 * MVP view contract pairing DemandSpaceSuccess, which takes a DemandSpaceRespone, with
 * DemandSpaceFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.DemandSpaceRespone;

public interface DemandSpaceView extends BaseMvpView {

    void DemandSpaceSuccess(DemandSpaceRespone response);

    void DemandSpaceFailed(String message);

}
