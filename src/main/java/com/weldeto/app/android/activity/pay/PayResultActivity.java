/*
 * Shows the outcome of a payment, chosen by the "type" intent extra: "1" gives the success look
 * and asks PromptPaidPresenter for extra text, and any other value gives the failure look with a
 * retry-style button. The presenter answers through PromptPaidSuccess or PromptPaidFailed, and the
 * success text arrives as HTML that is rendered into content_tv. The bottom button always ends
 * with finished(), and it first opens square details when "new_type" is "square".
 */
package com.weldeto.app.android.activity.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.PromptPaidPresenter;
import com.weldeto.app.android.rxjava.response.PromptPaidResponse;
import com.weldeto.app.android.rxjava.view.PromptPaidView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.MImageGetter;

public class PayResultActivity extends BaseActivity implements PromptPaidView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.pay_result_img)
    ImageView payResultImg;
    @BindView(R.id.pay_result_tv)
    TextView payResultTv;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.back_btn)
    TextView backBtn;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    PromptPaidPresenter promptPaidPresenter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // The presenter is created first because the success branch below calls it.
        initPresenter();
        if (getIntent().getStringExtra("type").equals("1")) {//成功
            payResultImg.setImageResource(R.mipmap.successful);
            payResultTv.setText("支付成功");
            content.setVisibility(View.GONE);
            backBtn.setBackground(getResources().getDrawable(R.drawable.btn_pay_result_fails_bac));
            backBtn.setText("查看详情");
            backBtn.setTextColor(Color.parseColor("#181616"));
            content_layout.setVisibility(View.VISIBLE);
            // Only the success case fetches the prompt text, and only here is content_layout,
            // which shows that text, made visible.
            promptPaidPresenter.prompt_paid();
        } else {
            payResultImg.setImageResource(R.mipmap.failure);
            payResultTv.setText("支付失败");
            backBtn.setBackground(getResources().getDrawable(R.drawable.btn_pay_result_bac));
            content.setVisibility(View.VISIBLE);
            backBtn.setText("重新支付");
            backBtn.setTextColor(Color.parseColor("#FFFFFF"));
            content_layout.setVisibility(View.GONE);
        }
    }

    public void initPresenter() {
        promptPaidPresenter = new PromptPaidPresenter();
        promptPaidPresenter.setPromptPaidView(this);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick({R.id.back, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finished();
                break;
            case R.id.back_btn:
                // new_type is checked for null first, so callers that omit it just reach
                // finished().
                if (getIntent().getStringExtra("new_type") != null && getIntent().getStringExtra("new_type").equals("square")) {
                    Intent intent = new Intent();
                    // The square id comes from the value stored in SpManager, not from this
                    // activity's intent.
                    intent.putExtra("sharon_id", SpManager.getInstence().getUserInfoSquare());
                    startActivity(SquareDetailsActivity.class, intent);
                }
                finished();
                break;
        }
    }

    @Override
    public void PromptPaidSuccess(PromptPaidResponse baseResponse) {
        // The response data is parsed as HTML, and MImageGetter loads any embedded images into
        // content_tv; the null third argument means no custom tag handler.
        content_tv.setText(Html.fromHtml(baseResponse.getData(), new MImageGetter(content_tv, this), null));
    }

    @Override
    public void PromptPaidFailed(String message) {
        // A failure only shows the message as a toast and leaves content_tv unchanged.
        ToastUtils.showToast(message);
    }
}
