/*
 * Success gets the GroundCommentResponse with an int position, and failure gets only a string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GroundCommentResponse;

public interface GroundCommentView extends BaseMvpView{
    void GroundCommentSuccess(GroundCommentResponse response, int position);

    void GroundCommentFailed(String e);
}
