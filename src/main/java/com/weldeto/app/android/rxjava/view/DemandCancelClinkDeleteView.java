/*
 * MVP view contract pairing DemandCancelClinkDeleteSuccess, which takes a
 * DemandCancelClinkDeleteRespne, with DemandCancelClinkDeleteFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.DemandCancelClinkDeleteRespne;

public interface DemandCancelClinkDeleteView extends BaseMvpView {

    void DemandCancelClinkDeleteSuccess(DemandCancelClinkDeleteRespne response);

    void DemandCancelClinkDeleteFailed(String message);

}
