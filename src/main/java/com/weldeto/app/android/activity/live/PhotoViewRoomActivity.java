/*
 * Shows one media item full screen from the intent's "url" extra. When the "type" extra is "2" the
 * item plays as video in the player view; otherwise it is shown as an image, and a worker thread
 * downloads the same URL again, decodes it and scans it for a QR code. A long press opens a
 * full-screen popup that can save that bitmap after storage permissions are granted, open the
 * scanned link, or close. The fields bitmap and result are written by the worker thread and read
 * later by the popup handlers. Leaving through the back key, the back button or a tap on the
 * parent layout stops and releases the player first.
 */
package com.weldeto.app.android.activity.live;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.zxing.Result;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.android.newliveroom.util.QRHelper;
import com.weldeto.android.newliveroom.util.ToastUtil;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.config.HttpUrlConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Implements the player's callback interface only so it can register itself in onCreate; all of
 * those callbacks are left empty.
 */
public class PhotoViewRoomActivity extends Activity implements SuperPlayerView.OnSuperPlayerViewCallback {
    PhotoView photoView;
    SuperPlayerView player;
    RelativeLayout relativeLayout;
    /**
     * Set by the worker thread from the downloaded bytes; null if decodeStream could not read
     * them. The save handler passes it to BitmapUtils.saveToLocal.
     */
    Bitmap bitmap;
    /**
     * Holds the decoded QR code, or null when the scan found none. It decides whether the popup's
     * QR entry is visible, and the QR click handler reads its text.
     */
    Result result;
    ImageView back;
    /**
     * Set to true only in the video branch; the back button listener checks it before stopping the
     * player.
     */
    Boolean isvideo = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//hide statusbar of Android
        setContentView(R.layout.activity_photo_view_room);
        photoView = (PhotoView) findViewById(R.id.photo_view);
        player = (SuperPlayerView) findViewById(R.id.player);
        relativeLayout = (RelativeLayout)findViewById(R.id.parent);
        back = (ImageView) findViewById(R.id.back);
        player.setPlayerViewCallback(this);
        // Exactly "2" selects video playback; every other value takes the image branch.
        if (getIntent().getStringExtra("type").equals("2")){
            player.setVisibility(View.VISIBLE);
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = getIntent().getStringExtra("url");
            player.playWithModel(model,true);
            isvideo = true;
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> {
                if (isvideo){
                    player.stopPlay();
                    player.release();
                    finish();
                }
            });
        }else {
            back.setVisibility(View.GONE);
            isvideo = false;
            // Glide only fills the view. The separate download below fetches its own copy of the
            // bytes, which is what gets scanned and saved.
            Glide.with(this).load(getIntent().getStringExtra("url")).into(photoView);
            player.setVisibility(View.GONE);
            View downItemView = LayoutInflater.from(this).inflate(R.layout.pop_two_code, null, false);
            // Focusable and MATCH_PARENT in both directions, so the popup covers the whole screen
            // and takes input while open.
            final PopupWindow window = new PopupWindow(downItemView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);


            // The download runs off the main thread because Android rejects network access on the
            // UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String path = getIntent().getStringExtra("url");
                    Log.e("two_code","path:"+path);
                    URL url = null;
                    try {
                        url = new URL(path);
                        Log.e("two_code","url:"+url);
                        InputStream in=url.openConnection().getInputStream();
                        BufferedInputStream bi=new BufferedInputStream(in);
                        bitmap = BitmapFactory.decodeStream(bi);
                        Log.e("two_code","bitmap:"+(bitmap == null ? "null" : bitmap.getWidth()));
                        result = QRHelper.handleQRCodeFormBitmap(bitmap);
                        Log.e("two_code","result:"+result);
                        // Popup views may only be changed on the UI thread. This sets the QR
                        // entry's visibility, background and animation before the user can
                        // long-press.
                        runOnUiThread(() -> {
                        if (result == null){
                            downItemView.findViewById(R.id.two_code_layout).setVisibility(View.GONE);
                        }else {
                            downItemView. findViewById(R.id.two_code_layout).setVisibility(View.VISIBLE);
                        }
                        // Measuring with UNSPECIFIED lets the inflated layout compute its natural
                        // size before the popup is shown.
                        downItemView.measure(View.MeasureSpec.UNSPECIFIED,
                                View.MeasureSpec.UNSPECIFIED);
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
            // Long press shows the popup at the bottom of the window with zero offsets. Because
            // the popup is full screen, it fills the window.
            photoView.setOnLongClickListener(new View.OnLongClickListener() {//photoView长按监听
                @Override
                public boolean onLongClick(View v) {
                    Log.e("two_code","long_click");
                    photoView.measure(View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED);
                    int height = photoView.getMeasuredHeight();
                    int[] location = new int[2];
                    photoView.getLocationOnScreen(location);
                    window.showAtLocation(photoView, Gravity.BOTTOM, 0, 0);
                    return false;
                }
            });
           // A tap on the surrounding layout stops and releases the player and then closes the
           // activity.
           relativeLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   player.stopPlay();
                   player.release();
                   finish();
               }
           });
            downItemView.findViewById(R.id.save_layout).setOnClickListener(new View.OnClickListener() {//保存按钮点击事件
                @Override
                public void onClick(View v) {
                    // RxPermissions asks for both storage permissions at once. It emits a single
                    // Boolean that is true only when both are granted.
                    RxPermissions rxPermissions = new RxPermissions(PhotoViewRoomActivity.this);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean){
                                        try {
                                            // The popup is dismissed only after a successful save.
                                            // If saveToLocal throws IOException, the popup stays
                                            // open.
                                            BitmapUtils.saveToLocal(bitmap,PhotoViewRoomActivity.this);
                                            window.dismiss();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }else {
                                        ToastUtil.showToast(PhotoViewRoomActivity.this,"需要SD卡读写权限，请到【设置】【应用】打开");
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
            downItemView.findViewById(R.id.two_code_layout).setOnClickListener(new View.OnClickListener() {//二维码点击事件
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    finish();
                    Intent intent = new Intent(PhotoViewRoomActivity.this,LiveRoomActivity.class);
                    // The configured base URL and the scanned text are compared by scheme and
                    // authority. For example, if both are https with the same host and port, ours
                    // is true and "&token=" plus the user token is appended. Any other link opens
                    // unchanged.
                    Uri own = Uri.parse(HttpUrlConfig.INSTANCE.getConfig().getUrl()), code = Uri.parse(result.getText());
                    boolean ours = own.getScheme().equals(code.getScheme()) && own.getAuthority().equals(code.getAuthority());
                    // The token is joined with "&", so it extends a query string that the scanned
                    // text already carries.
                    toUri(Uri.parse(result.getText()+(ours ? "&token="+ UserInfoUtil.getToken() : "")));

                }
            });
            downItemView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {//取消点击事件
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
            // A single tap on the image closes the activity.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewRoomActivity.this.finish();
                }
            });

        }
    }

    /**
     * The player callbacks from here on do nothing. onPause only defers to the superclass.
     */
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
    public void isPause(boolean flag) {

    }

    @Override
    public void onStops() {

    }

    @Override
    public void onProgress(long current, long duration) {

    }

    /**
     * Left empty, so no default back behaviour is added here. Stopping the player and finishing on
     * the back key happen in onKeyDown.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The back key stops and releases the player, finishes, and returns without calling super.
     * Every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回键
            player.stopPlay();
            player.release();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stopPlay();
        player.release();
    }
    /**
     * Opens the URI with a plain ACTION_VIEW intent. If no activity can handle it, it retries with
     * an explicit intent to the stock browser component; that second startActivity is not wrapped
     * in a try.
     */
    private void toUri(Uri url){
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(url);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent shortcutIntent = new Intent(Intent.ACTION_VIEW, url);
            shortcutIntent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            startActivity(shortcutIntent);
        }
    }
}
