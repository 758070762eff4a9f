/*
 * MVP view contract pairing DemandCancelClinkSuccess, which takes a DemandCancelClinkRespone, with
 * DemandCancelClinkFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.DemandCancelClinkRespone;

public interface DemandCancelClinkView extends BaseMvpView {

    void DemandCancelClinkSuccess(DemandCancelClinkRespone response);

    void DemandCancelClinkFailed(String message);

}
