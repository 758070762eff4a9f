/*
 * Like and cancel-like callbacks, each with two success overloads. The short one takes the
 * BaseResponse, a position and a notificationImage View, and the long one also takes a
 * RecyclerView and a RelativeLayout rlNotification. Implementers must provide all six methods.
 */
package com.weldeto.app.android.rxjava.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface GroundLikeView extends BaseMvpView {
    void GroundLikeSuccess(BaseResponse response, int position, View notificationImage);

    void GroundLikeFailed(String e);

    void GroundCancelLikeSuccess(BaseResponse response, int position, View notificationImage);

    void GroundCancelLikeFailed(String e);

    void GroundLikeSuccess(BaseResponse response, int position, View notificationImage, RecyclerView recyclerView, RelativeLayout rlNotification);

    void GroundCancelLikeSuccess(BaseResponse response, int position, View notificationImage, RecyclerView recyclerView, RelativeLayout rlNotification);
}
