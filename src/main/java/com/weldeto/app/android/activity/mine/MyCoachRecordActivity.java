/*
 * Shows the signed-in user's coach record web page inside the activity through AgentWeb, and lets
 * the user have that record emailed. initView first registers the activity with a
 * CoachStatisticEmailPresenter. It then builds the AgentWeb inside llWrap and loads the page with
 * the stored token appended. The back button and the hardware back key both step back through the
 * web history before closing the activity, and resume and destroy events are forwarded to
 * AgentWeb. A close_btn click starts the email request, whose outcome returns through
 * CoachStatisticEmailSuccess or CoachStatisticEmailFailed.
 */
package com.weldeto.app.android.activity.mine;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.weldeto.android.newliveroom.widget.NoticeWithNoImageDialog;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CoachStatisticEmailPresenter;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.view.CoachStatisticEmailView;
import com.weldeto.app.android.utils.ResUtils;
import com.weldeto.app.android.utils.ToastUtils;

public class MyCoachRecordActivity extends BaseActivity implements CoachStatisticEmailView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_wrap)
    LinearLayout llWrap;
    /**
     * Stays null until initView builds it; onResumeFragments and onDestroy check for null before
     * forwarding to it.
     */
    AgentWeb mAgentWeb;

    /**
     * Created in initPresenter, which initView calls before anything else, so it exists before any
     * click can reach close_btn.
     */
    CoachStatisticEmailPresenter coachStatisticEmailPresenter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_coach_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void initView() {
        initPresenter();
        // The token from the stored user info is added to the query string, so the page loads for
        // the current account; the log line below records the address without it.
        String url = "https://app.coaching.example/member-web/#/myCoachRecord?type=1&token=" + SpManager.getInstence().getUserInfo().getToken();
        Log.e("X5", "https://app.coaching.example/member-web/#/myCoachRecord?type=1");
        // A width and height of -1 is MATCH_PARENT, so the web view fills llWrap; the default
        // indicator is drawn in the primary colour while pages load.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWrap, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ResUtils.getColor(R.color.colorPrimary))
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                    }

                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        // In debuggable builds, turns on remote debugging for every WebView in the
                        // process, not just this one, and stays on until reset.
                        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                        // The library defaults are applied first and only then is the cache mode
                        // overridden, so each load skips the HTTP cache and fetches the record
                        // fresh.
                        IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
                        iAgentWebSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return iAgentWebSettings;
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

        // These calls change the same WebSettings after go(url) has already been called.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true); //运行执行js脚本
        //设置是否支持缩放
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(false);
        //设置是否出现缩放工具
        mAgentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);
        //扩大比例的缩放
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        //自适应屏幕
        mAgentWeb.getAgentWebSettings().getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


    }

    private void initPresenter() {
        coachStatisticEmailPresenter = new CoachStatisticEmailPresenter();
        coachStatisticEmailPresenter.setCoachStatisticEmailView(this);
    }


    private void initHardwareAccelerate() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb == null) {
            super.onKeyDown(keyCode, event);
        }
        // When AgentWeb consumes the key (for example by navigating back in its history), the
        // activity stays open.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            // The cache mode is set to LOAD_NO_CACHE again before the activity reports the key as
            // handled.
            mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            return true;
        }
        // Keys that AgentWeb does not consume get the default activity handling, which for back
        // closes the activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            // AgentWeb's web view is destroyed before the activity's own teardown runs.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.back)
    public void back() {
        mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // back() returns false when there is no earlier page in the web history; only then is the
        // activity finished.
        if (!mAgentWeb.back()) {
            finish();
        }
    }

    @OnClick(R.id.close_btn)
    public void close_btn() {
        // Relies on initPresenter having registered this activity as the view, because the
        // request's result comes back through the two callbacks below.
        coachStatisticEmailPresenter.coach_statistic_email();
    }




    @Override
    public void CoachStatisticEmailSuccess(BaseResponse baseResponse) {
        // Tells the user, in Chinese, that the coach record has been sent to the email address
        // from the cached personal basic info and asks them to check it; the button reads "Got it"
        // and its listener adds no action of its own.
        NoticeWithNoImageDialog dialog=new NoticeWithNoImageDialog(this);
        dialog.setBtnText("我知道了");
        dialog.setInfo("教练记录已发至您的邮箱："+SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail()+"，请注意查收！");
        dialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.show();

    }

    @Override
    public void CoachStatisticEmailFailed(String reason) {
        // The failure reason from the presenter is shown unchanged in a toast.
        ToastUtils.showToast(reason);
    }
}
