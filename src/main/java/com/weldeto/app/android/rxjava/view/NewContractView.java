/*
 * View contract with two separate success and failure pairs, one for a new contract and one for an
 * edit, both using NewContentractResponse. Because the failures are split per operation, an
 * implementer can tell which action failed.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.NewContentractResponse;

public interface NewContractView extends BaseMvpView {
    void NewContractSuccess(NewContentractResponse mModel);

    void EditNewContractSuccess(NewContentractResponse mModel);

    void NetContractFalied(String msg);
    void EditNetContractFalied(String msg);
}
