/*
 * Two result pairs. One search's success carries a GetSharonSearchResponse with isMoreLoad, isLeft
 * and position, and the origin search's success carries a ClassifyContentResponse with a position.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.response.GetSharonSearchResponse;

public interface GetSharonSearchView extends BaseMvpView {
    void GetSharonSearchSuccess(GetSharonSearchResponse response, boolean isMoreLoad, boolean isLeft, int position);

    void GetSharonSearchFailed(String e);

    void GetOriginSharonSearchSuccess(ClassifyContentResponse response, int position);

    void GetOriginSharonSearchFailed(String e);
}
