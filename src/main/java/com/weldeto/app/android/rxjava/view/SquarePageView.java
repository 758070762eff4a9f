/*
 * Two callback pairs, one for a full page and one for a single item; each success also carries the
 * int sort, so an implementer must handle both kinds of result.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SquarePageResponse;
import com.weldeto.app.android.rxjava.response.SquarePageSingleResponse;

public interface SquarePageView extends BaseMvpView {
    void SquarePageSuccess(SquarePageResponse response, int sort);

    void SquarePageFailed(String failed);

    void SquarePageSingleSuccess(SquarePageSingleResponse response, int sort);

    void SquarePageSingleFailed(String failed);

}
