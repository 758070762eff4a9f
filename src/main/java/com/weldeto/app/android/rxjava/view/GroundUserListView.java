/*
 * Uses the same GroundListResponse as GroundListView, with an int position on success and a string
 * on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GroundListResponse;

public interface GroundUserListView extends BaseMvpView{
    void GroundUserListSuccess(GroundListResponse response, int position);

    void GroundUserListFailed(String e);
}
