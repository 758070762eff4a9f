/*
 * Shows a replay's HTML text for the item whose id comes from the "id" argument. init creates the
 * presenter and requests the data once. A success shows the HTML in the HtmlView, or the empty
 * layout when the HTML is empty, and a failure only shows a toast.
 */
package com.weldeto.app.android.activity.live.fragment.review_chat;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.GetSharonReplayUrlPresenter;
import com.weldeto.app.android.rxjava.response.GetSharonReplayUrlResponse;
import com.weldeto.app.android.rxjava.view.GetSharonReplayUrlView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.HtmlView;

public class ReviewManuscriptFragment extends BaseFragment implements GetSharonReplayUrlView {
    GetSharonReplayUrlPresenter getSharonReplayUrlPresenter;
    @BindView(R.id.manuscript)
    HtmlView manuscript;
    @BindView(R.id.manuscript_empty_layout)
    RelativeLayout manuscript_empty_layout;
    String sharonId;

    @Override
    protected void initParams(Bundle params) {
        super.initParams(params);
        sharonId = params.getString("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_manu;
    }

    @Override
    protected void init() {
        // The presenter has to exist before the request, because the reply calls back into this
        // fragment through it.
        initPresenter();
        getSharonReplayUrlPresenter.get_sharon_replay_url(sharonId);
    }

    private void initPresenter() {
        getSharonReplayUrlPresenter = new GetSharonReplayUrlPresenter();
        getSharonReplayUrlPresenter.setGetSharonReplayUrlView(this);
    }

    /**
     * Does nothing; the views change only in GetSharonReplayUrlSuccess.
     */
    public void setDate(GetSharonReplayUrlResponse sharonReplayUrlResponse) {
    }
    @Override
    public void GetSharonReplayUrlSuccess(GetSharonReplayUrlResponse response) {
        // After each success exactly one of the two views is visible: empty HTML shows the
        // placeholder, anything else shows the HtmlView.
        if (response.getData().getHtml().isEmpty()) {
            manuscript_empty_layout.setVisibility(View.VISIBLE);
            manuscript.setVisibility(View.GONE);
        } else {
            manuscript.setHtml(response.getData().getHtml());
            manuscript_empty_layout.setVisibility(View.GONE);
            manuscript.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void GetSharonReplayUrlFailed(String error) {
        // The views keep whatever state they had.
        ToastUtils.showToast(error);
    }
}
