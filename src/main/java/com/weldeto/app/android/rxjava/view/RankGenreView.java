/*
 * View contract whose success callback takes a RankGenreResponse plus an int position, and whose
 * failure callback takes a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.RankGenreResponse;

public interface RankGenreView extends BaseMvpView {
    void RankGenreSuccess(RankGenreResponse mModel, int position);

    void RankGenreFailed(String msg);
}
