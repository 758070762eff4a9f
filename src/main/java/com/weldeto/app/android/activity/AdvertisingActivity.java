/*
 * Splash screen that may show a server-chosen advertisement before moving on to LaunchActivity.
 * When the user is not logged in, it moves on at once. Otherwise it stores any deep-link query
 * parameters in SessionManager and asks AdvertisingPresenter for an ad, which answers through
 * AdvertisingSuccess or AdvertisingFailed. On success a poster is loaded and a once-per-second
 * handler counts down the skip label. The countdown reaching zero, a tap on skip or a tap on the
 * poster all leave through startAct. The isfinish flag ensures LaunchActivity is started only once
 * and stops further countdown ticks.
 */
package com.weldeto.app.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.weldeto.app.android.R;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.AdvertisingPresenter;
import com.weldeto.app.android.rxjava.response.AdvertisingResponse;
import com.weldeto.app.android.rxjava.view.AdvertisingView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AdvertisingActivity extends Activity implements AdvertisingView {

    AdvertisingPresenter advertisingPresenter;
    AdvertisingResponse advertisingResponse;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.liner_layout)
    RelativeLayout liner_layout;
    @BindView(R.id.launch_img)
    ImageView launch_img;
    /**
     * Becomes true once the activity is leaving, through startAct or onDestroy. It is read to
     * block a second LaunchActivity start and to stop rescheduling ticks.
     */
    Boolean isfinish = false;

    /**
     * Seconds left on the skip label. Each tick decrements it before display: the first tick, one
     * second after success, shows 4 and the fifth shows 0 and triggers startAct, so about five
     * seconds pass after AdvertisingSuccess.
     */
    private int count = 5;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // getCount is called before the isfinish check below on purpose, since on the tick
                // that reaches zero it runs startAct, which sets isfinish and so ends the loop.
                back.setText("跳过 " + getCount());
                // stop the countdown once the activity is leaving
                if (!isfinish) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_advertising);
        // A logged-out user skips the ad entirely. The return matters because the views are not
        // bound yet and the presenter must not be created.
        if (!SpManager.getInstence().isLogined()) {
            startAct();
            return;
        }
        ButterKnife.bind(this);
        initPresenter();
        // Deep-link parameters are saved to the session before the ad request, so they survive the
        // hop through LaunchActivity. Any missing parameter is stored as whatever
        // getQueryParameter returns.
        Uri uri = getIntent().getData();
        if (uri != null) {
            SessionManager.getInstance().setType(uri.getQueryParameter("type"));
            SessionManager.getInstance().setId(uri.getQueryParameter("id"));
            SessionManager.getInstance().setReferrerId(uri.getQueryParameter("referenceId"));
            Log.e("ansen_first", "ReferrerId: " + SessionManager.getInstance().getReferrerId() + "uri:" + uri.toString());
        }

        // The outcome comes back asynchronously through AdvertisingSuccess or AdvertisingFailed,
        // and both end in startAct.
        advertisingPresenter.advertising();
    }

    /**
     * isfinish is tested before it is set, so only the first of several triggers (timer, skip,
     * poster tap, failure) starts LaunchActivity. Every call still finishes this activity.
     */
    private void startAct() {
        if (!isfinish) {
            startActivity(new Intent(this, LaunchActivity.class));
        }
        isfinish = true;
        finish();
    }

    private void initPresenter() {
        advertisingPresenter = new AdvertisingPresenter();
        advertisingPresenter.setAdvertisingView(this);
    }

    @Subscribe(sticky = true)
    public void onMoonEvents(String type) {
        ToastUtils.showToast(type);
    }

    /**
     * Does nothing until an ad response has arrived. The response is posted sticky, so a
     * subscriber registered after this activity finishes still receives it.
     */
    @OnClick(R.id.img)
    public void img() {
        if (advertisingResponse != null) {
            Gson gson = new Gson();
            gson.toJson(advertisingResponse);

            EventBus.getDefault().postSticky(advertisingResponse);
            Log.e("event", "img: 注册成功");
            startAct();
        }
    }

    @OnClick(R.id.back)
    public void back() {
        startAct();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void AdvertisingSuccess(AdvertisingResponse advertisingResponse) {
        // An objectType of -1 means no poster is shown, so the activity moves on immediately
        // without starting the countdown.
        if (advertisingResponse.getData().getObjectType() == -1) {
            startAct();
            return;
        }
        // Kept so a later tap on the poster can post it through EventBus.
        this.advertisingResponse = advertisingResponse;
        // Loaded with the application context, so the request is not tied to this activity's
        // lifecycle.
        Glide.with(getApplication()).load(advertisingResponse.getData().getPosterUrl())
                .addListener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // The ad layout is revealed and the launch image hidden only once the
                        // poster has loaded. On a load failure the launch image stays in place
                        // while the countdown still runs.
                        liner_layout.setVisibility(View.VISIBLE);
                        launch_img.setVisibility(View.GONE);
                        // Returning false in both callbacks lets Glide carry on with its normal
                        // handling, including placing the image into img.
                        return false;
                    }
                }).into(img);
        // The countdown starts at once, whether or not the poster has finished loading.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private int getCount() {
        count -= 1;
        if (count == 0) {
            startAct();
        }
        return count;
    }

    @Override
    public void AdvertisingFailed(String message) {
        ToastUtils.showToast(message);
        startAct();
    }

    @Override
    public void relogin() {

    }

    @Override
    protected void onDestroy() {
        // Marks the activity as leaving and drops pending ticks, so no handler message updates or
        // relaunches from a destroyed activity.
        isfinish = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
