/*
 * Holds two independent callback pairs, one for join and one for join-modify; join success returns
 * a position, and modify success returns an id.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface SquareJoinView extends BaseMvpView {
    void SquareJoinSuccess(BaseResponse response, int position);

    void SquareJoinFailed(String failed);

    void SquareJoinModifySuccess(BaseResponse response, int id);

    void SquareJoinModifyFailed(String failed);
}
