/*
 * MVP view contract pairing GetAllLabelsSuccess, which takes a GetClassifyListResponse, with
 * GetAllLabelsFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetClassifyListResponse;

public interface GetAllLabelsView extends BaseMvpView {

    void GetAllLabelsSuccess(GetClassifyListResponse response);

    void GetAllLabelsFailed(String message);

}
