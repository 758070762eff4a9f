/*
 * View contract with two callbacks: one receives a RankGenreMineResponse, the other a failure
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.RankGenreMineResponse;

public interface RankGenreMineView extends BaseMvpView {
    void RankGenreMineSuccess(RankGenreMineResponse mModel);

    void RankGenreMineFailed(String msg);
}
