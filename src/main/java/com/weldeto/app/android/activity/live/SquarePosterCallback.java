/*
 * Receives the square-poster request result on behalf of LiveRoomView. On success, it serializes
 * the response data to JSON under the "list" argument of a new PosterNewDialog1 shown with the tag
 * "post". Unlike the other poster callback, it never touches a loading dialog. Its failure,
 * progress and relogin hooks do nothing.
 */
package com.weldeto.app.android.activity.live;

import android.os.Bundle;

import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.view.GetSquarePosterNewView;
import com.weldeto.app.android.widget.PosterNewDialog1;

class SquarePosterCallback implements GetSquarePosterNewView {
    final LiveRoomView liveRoomView;

    SquarePosterCallback(LiveRoomView liveRoomView) {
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
    public void GetSquarePosterNewSuccess(GetPosterCustomizationResponse getPosterCustomizationResponse) {
        //廣場海報
        PosterNewDialog1 posterDialog = new PosterNewDialog1();
        Bundle bundle = new Bundle();
        bundle.putString("list", JsonUtil.entityToJson(getPosterCustomizationResponse.getData()));
        posterDialog.setArguments(bundle);
        posterDialog.show(liveRoomView.getContext().getSupportFragmentManager(), "post");
    }

    @Override
    public void GetSquarePosterNewFailed(String failedMsg) {

    }

}
