/*
 * Banner callbacks: a GroundSquareResponse on success and a string on failure, with no position
 * argument.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GroundSquareResponse;

public interface GroundSquareBannerView extends BaseMvpView {
    void GroundSquareBannerSuccess(GroundSquareResponse response);

    void GroundSquareBannerFailed(String e);
}
