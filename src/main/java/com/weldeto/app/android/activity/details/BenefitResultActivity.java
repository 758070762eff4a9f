/*
 * Shows the outcome of a benefit application. initView creates a presenter, registers this
 * activity as its view and asks for the result, and the presenter answers through
 * BenefitApplyResultSuccess or BenefitApplyResultFailed. An empty data string counts as approval:
 * the screen turns green, shows a success message and hides result_btn. Any other string is shown
 * as the message on a red screen with result_btn visible; tapping it opens ReleaseWelfareActivity
 * and closes this screen.
 */
package com.weldeto.app.android.activity.details;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.shalon.ReleaseWelfareActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.BenefitApplyResultPresenter;
import com.weldeto.app.android.rxjava.response.BenefitApplyResultResponse;
import com.weldeto.app.android.rxjava.view.BenefitApplyResultView;
import com.weldeto.app.android.utils.ToastUtils;

/**
 * 申请结果
 */
public class BenefitResultActivity extends BaseActivity implements BenefitApplyResultView {

    /**
     * Filled by BenefitResultActivity_ViewBinding, which throws if any of these ids is missing
     * from the layout.
     */
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.result_icon)
    ImageView result_icon;
    @BindView(R.id.contents)
    TextView contents;
    @BindView(R.id.result_btn)
    TextView result_btn;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;

    /**
     * Null until initView runs initPresenter.
     */
    BenefitApplyResultPresenter benefitApplyResultPresenter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_benefit_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // The presenter must exist and have this view registered before the request, or the result
        // would have nowhere to go.
        initPresenter();
        benefitApplyResultPresenter.benefit_apply_result();
    }

    private void initPresenter() {
        benefitApplyResultPresenter = new BenefitApplyResultPresenter();
        benefitApplyResultPresenter.setBenefitApplyResultView(this);
    }

    @OnClick(R.id.result_btn)
    public void result_btn() {
        // Finishing here means pressing back in ReleaseWelfareActivity does not return to this
        // result screen.
        startActivity(ReleaseWelfareActivity.class, new Intent());
        finish();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public void BenefitApplyResultSuccess(BenefitApplyResultResponse response) {
        // For example, data "" selects the green passed layout, while data "abc" selects the red
        // layout with "abc" as the text.
        if (response.getData().isEmpty()) {
            result_icon.setBackground(getResources().getDrawable(R.mipmap.passed_icon));
            // The parent and the top bar share one colour so they read as a single header, and the
            // scroll area gets a lighter tint.
            parent.setBackgroundColor(Color.parseColor("#FF09BB07"));
            top_layout.setBackgroundColor(Color.parseColor("#FF09BB07"));
            scroll_view.setBackgroundColor(Color.parseColor("#F6FDF6"));
            contents.setText("恭喜你成功加入云公益教练！");
            result_btn.setVisibility(View.GONE);
        } else {
            result_icon.setBackground(getResources().getDrawable(R.mipmap.failed_icon));
            parent.setBackgroundColor(Color.parseColor("#FFF65765"));
            top_layout.setBackgroundColor(Color.parseColor("#FFF65765"));
            scroll_view.setBackgroundColor(Color.parseColor("#FFF9F9"));
            result_btn.setVisibility(View.VISIBLE);
            contents.setText(response.getData());
        }
    }

    @Override
    public void BenefitApplyResultFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
