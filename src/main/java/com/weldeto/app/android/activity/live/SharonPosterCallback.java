/*
 * Receives the poster request result on behalf of LiveRoomView. On success, the response data is
 * serialized to JSON under the "list" argument of a new PosterNewDialog1. That dialog is shown on
 * the view's context fragment manager with the tag "post". On failure, the message is shown as a
 * short toast. Both paths dismiss the view's loading dialog, which must already exist. The
 * progress and relogin hooks do nothing.
 */
package com.weldeto.app.android.activity.live;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.view.GetSharonPosterNewView;
import com.weldeto.app.android.widget.PosterNewDialog1;

class SharonPosterCallback implements GetSharonPosterNewView {
    final LiveRoomView liveRoomView;

    SharonPosterCallback(LiveRoomView liveRoomView) {
        this.liveRoomView = liveRoomView;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void relogin() {

    }

    @Override
    public void GetSharonPosterNewSuccess(GetPosterCustomizationResponse getPosterCustomizationResponse) {
        //沙龍海報
        PosterNewDialog1 posterDialog = new PosterNewDialog1();
        Bundle bundle = new Bundle();
        bundle.putString("list", JsonUtil.entityToJson(getPosterCustomizationResponse.getData()));
        posterDialog.setArguments(bundle);
        posterDialog.show(liveRoomView.getContext().getSupportFragmentManager(), "post");
        liveRoomView.loadingDialog.dismiss();
    }

    @Override
    public void GetSharonPosterNewFailed(String failedMsg) {
        ToastUtils.showShort(failedMsg);
        liveRoomView.loadingDialog.dismiss();

    }

}
