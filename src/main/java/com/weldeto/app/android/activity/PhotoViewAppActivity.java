/*
 * Shows a full-screen image or video from the intent's "url" extra; an "image_type" of "2" plays
 * it as video, and any other value shows it as a zoomable image. In image mode a background thread
 * downloads and decodes the same URL into the shared bitmap field and scans it for a QR code into
 * the shared result field, then updates a bottom popup on the UI thread. A long press opens that
 * popup, which can save the bitmap, follow the QR code or cancel. Following the code sends its
 * text to ParsingUrlPresenter, whose callback ParsingUrlSuccess opens a screen chosen by the
 * returned type and then finishes.
 */
package com.weldeto.app.android.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.zxing.Result;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.android.newliveroom.util.QRHelper;
import com.weldeto.android.newliveroom.util.ToastUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.BannerActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.ConveyLightsActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.activity.pay.BuyVipActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.rxjava.presenter.ParsingUrlPresenter;
import com.weldeto.app.android.rxjava.request.ParsingUrlRequest;
import com.weldeto.app.android.rxjava.response.ParsingUrlResponse;
import com.weldeto.app.android.rxjava.view.ParsingUrlView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class PhotoViewAppActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback, ParsingUrlView {


    PhotoView photoView;
    SuperPlayerView player;
    RelativeLayout relativeLayout;
    ParsingUrlPresenter parsingUrlPresenter;
    /**
     * Written by the download thread and read by the save handler; it stays null until the
     * download finishes or if decoding fails.
     */
    Bitmap bitmap;
    /**
     * QR scan result, set by the download thread and read by the two_code_layout handler; it stays
     * null when no code is found.
     */
    Result result;
    /**
     * Starts true and becomes false only when the "type" extra is "chat", which keeps the QR jump
     * row hidden even when a code is found.
     */
    Boolean  is_show_jump = true;


    /**
     * Must run before result() is called, because result() uses the presenter; initView calls it
     * first.
     */
    private void initPresenter() {
        parsingUrlPresenter = new ParsingUrlPresenter();
        parsingUrlPresenter.setParsingUrlView(this);
    }

    /**
     * Wraps the scanned text in a request and hands it to the presenter, which answers through
     * ParsingUrlSuccess or ParsingUrlFailed.
     */
    public void result(String res) {
        ParsingUrlRequest parsingUrlRequest = new ParsingUrlRequest();
        parsingUrlRequest.setUrl(res);
        parsingUrlPresenter.parsing_url(parsingUrlRequest);
    }

    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onStartVideo() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void isPause(boolean isPause) {

    }

    @Override
    public void onStops() {

    }

    @Override
    public void onProgress(long current, long duration) {

    }

    /**
     * The empty body skips the base back handling; the back key is handled in onKeyDown instead.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stops and releases the player before finishing; returning false here skips the
        // superclass key handling for back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            player.stopPlay();
            player.release();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Also stops and releases the player when the activity is destroyed by any other path.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stopPlay();
        player.release();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_photo_view_room;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View mContentView) {

    }

    @Override
    public void onCreateInit() {
        // Android applies requestWindowFeature only if it is called before content is set, so the
        // title bar is removed at this early stage.
        super.onCreateInit();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void initView() {
        initPresenter();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        photoView = (PhotoView) findViewById(R.id.photo_view);
        player = (SuperPlayerView) findViewById(R.id.player);
        relativeLayout = findViewById(R.id.parent);
        player.setPlayerViewCallback(this);
        // Reads "type" twice; a missing extra leaves is_show_jump true.
        if(getIntent().getStringExtra("type")!=null && getIntent().getStringExtra("type").equals("chat")){
            is_show_jump = false;
        }
        // Video path: the player is made visible and plays the "url" extra directly; none of the
        // popup and QR setup below runs.
        if (getIntent().getStringExtra("image_type").equals("2")) {
            player.setVisibility(View.VISIBLE);
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = getIntent().getStringExtra("url");
            player.playWithModel(model, true);
        } else {
            player.setVisibility(View.GONE);
            // Glide shows the image, while the thread below fetches the same URL again so the code
            // has a Bitmap to scan and save.
            Glide.with(this).load(getIntent().getStringExtra("url")).into(photoView);
            View downItemView = LayoutInflater.from(this).inflate(R.layout.pop_two_code, null, false);
            // Built once and reused; the focusable flag (true) lets a tap outside or a back press
            // dismiss it.
            final PopupWindow window = new PopupWindow(downItemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // Network I/O cannot run on the main thread, so the download and QR scan run here and
            // only the view updates go back through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String path = getIntent().getStringExtra("url");
                    Log.e("two_code", "path:" + path);
                    try {
                        URL url = new URL(path);
                        Log.e("two_code", "url:" + url);
                        InputStream is = url.openConnection().getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        bitmap = BitmapFactory.decodeStream(bis);
                        // decodeStream returns null for data it cannot decode; QRHelper then
                        // returns a null result, so the jump row is hidden.
                        Log.e("two_code", "bitmap:" + (bitmap == null ? "null" : bitmap.getWidth()));

                        // For example, an image holding a QR code gives a non-null result, so the
                        // jump row is shown unless the "type" extra was "chat".
                        result = QRHelper.handleQRCodeFormBitmap(bitmap);
                        Log.e("two_code", "result:" + result);
                        // The lambda reads the result field when it runs, not a copy taken at this
                        // point.
                        runOnUiThread(() -> {
                        // Visibility rule: the row is visible only when a code was found and
                        // is_show_jump is true; every other case hides it.
                        if(result==null){
                            downItemView.findViewById(R.id.two_code_layout).setVisibility(View.GONE);
                        }else {
                            if(is_show_jump){
                                downItemView.findViewById(R.id.two_code_layout).setVisibility(View.VISIBLE);
                            }else{
                                downItemView.findViewById(R.id.two_code_layout).setVisibility(View.GONE);
                            }
                        }

                        // The popup's views are changed and measured on the UI thread.
                        downItemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        window.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
                        window.setAnimationStyle(R.style.popwin_anim_style_down);
                        });

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            // A long press shows the popup at the bottom of the screen. Returning false leaves the
            // long-click event unconsumed.
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Log.e("two_code", "long_click");
                    photoView.measure(View.MeasureSpec.makeMeasureSpec(
                            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int popupHeight = photoView.getMeasuredHeight();
                    int[] location = new int[2];
                    photoView.getLocationOnScreen(location);

                    window.showAtLocation(photoView,
                            Gravity.BOTTOM, 0, 0);
                    return false;
                }
            });

            downItemView.findViewById(R.id.save_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxPermissions rxPermissions = new RxPermissions(PhotoViewAppActivity.this);
                    // RxPermissions emits a single Boolean for both permissions together, true
                    // only when every requested permission is granted.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        try {
                                            // Saves the downloaded bitmap and closes the popup; an
                                            // IOException is only printed and leaves the popup
                                            // open.
                                            BitmapUtils.saveToLocal(bitmap, PhotoViewAppActivity.this);
                                            window.dismiss();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Shown when storage permission is refused; nothing is
                                        // saved.
                                        ToastUtil.showToast(PhotoViewAppActivity.this, "需要SD卡读写权限，请到【设置】【应用】打开");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            });

            // The row is visible only when result is non-null, so result.getText() is set when
            // this is clicked.
            downItemView.findViewById(R.id.two_code_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    finish();
                    // Sends the QR text for parsing after finish() has been requested; the
                    // presenter's callback still opens the next screen.
                    result(result.getText());
                }
            });

            downItemView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
            // A single tap on the image closes the viewer.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void ParsingUrlSuccess(ParsingUrlResponse response, ParsingUrlRequest msg) {
        // The switch maps the returned type code to a target screen. Codes 3, 4 and 9 first store
        // the id and referrer id in SessionManager. Code 9 opens the same course screen as 4, with
        // the extra "offline" type added. Any code not listed opens nothing, and finish() below
        // runs in every case.
        switch (response.getData().getType()) {
            case 201:
                Intent i = new Intent();
                startActivity(ConveyLightsActivity.class, i);
                break;
            case 5:
                i = new Intent();
                startActivity(BuyVipActivity.class, i);
                break;
            case 3:
                SessionManager.getInstance().setId(response.getData().getId());
                SessionManager.getInstance().setReferrerId(response.getData().getReferrerId());
                i = new Intent();
                i.putExtra("sharon_id", response.getData().getId());
                startActivity(SharonDetailsActivity.class, i);
                break;
            case 4:
                SessionManager.getInstance().setId(response.getData().getId());
                SessionManager.getInstance().setReferrerId(response.getData().getReferrerId());
                i = new Intent();
                i.putExtra("courseId", response.getData().getId());
                startActivity(CourseDetailsActivity.class, i);
                break;
            case 9:
                SessionManager.getInstance().setId(response.getData().getId());
                SessionManager.getInstance().setReferrerId(response.getData().getReferrerId());
                i = new Intent();
                i.putExtra("courseId", response.getData().getId());
                i.putExtra("type", "offline");
                startActivity(CourseDetailsActivity.class, i);
                break;
            case 2:

                i = new Intent();
                i.putExtra("id", response.getData().getId());
                startActivity(CoachDetailsActivity.class, i);
                break;
            case 10:
                i = new Intent();
                i.putExtra("sharon_id", response.getData().getId());
                startActivity(SquareDetailsActivity.class, i);
                break;
            case 11:
                i = new Intent();
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("pos",3);
                startActivity(MainActivity.class,i);
                EventBusUtils.sendEvent(new BaseEvent<>(65300));
                break;
            case -1:
                i = new Intent();
                i.putExtra("name", "");
                // For unknown links (-1), the original scanned URL from the request is opened in
                // BannerActivity with an empty name.
                i.putExtra("url", msg.getUrl());
                startActivity(BannerActivity.class, i);
                break;

        }
        finish();
    }

    @Override
    public void ParsingUrlFailed(String msg) {
        // Failure only shows the message; the activity stays open.
        ToastUtils.showToast(msg);
    }
}
