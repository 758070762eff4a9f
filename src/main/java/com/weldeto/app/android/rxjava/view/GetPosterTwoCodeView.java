/*
 * Two separate result pairs, named PosterTwoCode and PosterMy, both deliver a
 * GetPosterTwoCodeResponse on success and a string on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;

public interface GetPosterTwoCodeView extends BaseMvpView{
    void GetPosterTwoCodeSuccess(GetPosterTwoCodeResponse response);

    void GetPosterTwoCodeFailed(String e);

    void GetPosterMySuccess(GetPosterTwoCodeResponse response);

    void GetPosterMyFailed(String e);
}
