/*
 * Shows a swipeable full-screen gallery of image URLs. A long press on an image opens a popup that
 * can save that image or follow a QR code found in it. launch packs the URL list as JSON, plus a
 * start index, into the intent. initView reads them back, creates the presenter and builds a
 * non-looping banner whose pages come from CustomViewHolder. Each page shows its image with Glide
 * and, on a separate thread, downloads it again over a URL connection, decodes it with
 * BitmapFactory and runs QRHelper on it, then posts the popup updates to the UI thread. Following
 * a code sends its text to ParsingUrlPresenter, and ParsingUrlSuccess maps the returned type to
 * the screen to open.
 */
package com.weldeto.app.android.activity.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.zxing.Result;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.util.QRHelper;
import com.weldeto.android.newliveroom.util.ToastUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.details.BannerActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.ConveyLightsActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.activity.pay.BuyVipActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.ParsingUrlPresenter;
import com.weldeto.app.android.rxjava.request.ParsingUrlRequest;
import com.weldeto.app.android.rxjava.response.ParsingUrlResponse;
import com.weldeto.app.android.rxjava.view.ParsingUrlView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Implements ParsingUrlView so the presenter can report back through ParsingUrlSuccess and
 * ParsingUrlFailed.
 */
public class PhotoReviewActivity extends BaseActivity implements ParsingUrlView {
    @BindView(R.id.banner)
    Banner banner;


    /**
     * Created in initPresenter during initView. result() dereferences it, so it must exist before
     * any popup button sends a code.
     */
    ParsingUrlPresenter parsingUrlPresenter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_photo_review;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    /**
     * Registers this activity as the presenter's view, so parse answers come back to the two
     * callbacks below.
     */
    private void initPresenter(){
        parsingUrlPresenter = new ParsingUrlPresenter();
        parsingUrlPresenter.setParsingUrlView(this);
    }

    /**
     * Wraps decoded QR text in a ParsingUrlRequest and hands it to the presenter. The answer
     * arrives later, in ParsingUrlSuccess or ParsingUrlFailed.
     */
    public void result(String result){
        ParsingUrlRequest parsingUrlRequest = new ParsingUrlRequest();
        parsingUrlRequest.setUrl(result);
        parsingUrlPresenter.parsing_url(parsingUrlRequest);
    }

    /**
     * Entry point for other screens. The list travels as one string under "url" and the index
     * under "pos", the keys initView reads. For urls [a, b, c] and pos 2, the banner opens on c.
     */
    public static void launch(
            Context context,
            List<String> url,
            int pos
    ){
        // The list becomes a single string because it goes into the bundle with putString;
        // initView turns it back into a list with jsonToEntityList.
        String url_string = JsonUtil.ArrayEntityToJson(url);
        Intent intent = new Intent(context, PhotoReviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url_string);
        bundle.putInt("pos", pos);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    public void initView() {
        // The presenter is created first so that it exists before any page's popup can call
        // result().
        initPresenter();
        Bundle bundle = getIntent().getExtras();
        List<String> urls = JsonUtil.jsonToEntityList(bundle.getString("url"), String.class);
        int pos = bundle.getInt("pos");
        // Auto-play and looping are off, so pages change only by swiping and the last page does
        // not wrap to the first. setCurrentPage(pos) opens on the page that launch asked for.
        banner.setAutoPlay(false)
                .setPages(urls, new CustomViewHolder())
                .setIndicatorRes(R.drawable.shape_point_select, R.drawable.shape_point_unselect)
                .setLoop(false)
                .setCurrentPage(pos)
                .start();
    }

    /**
     * Picks the next screen from the response type. Types 3, 4 and 9 also store the id and
     * referrer id in SessionManager before opening a screen. Type 9 opens the course screen with
     * type "offline". Type -1 opens the scanned URL itself in BannerActivity with an empty name.
     */
    @Override
    public void ParsingUrlSuccess(ParsingUrlResponse parsingUrlResponse, ParsingUrlRequest parsingUrlRequest) {
        switch (parsingUrlResponse.getData().getType()){
            case -1:
                Intent intent5 = new Intent();
                intent5.putExtra("name", "");
                intent5.putExtra("url", parsingUrlRequest.getUrl());
                startActivity(BannerActivity.class, intent5);
                break;
            case 2:
                Intent intent = new Intent();
                intent.putExtra("id", parsingUrlResponse.getData().getId());
                startActivity(CoachDetailsActivity.class, intent);
                break;
            case 3:
                SessionManager.getInstance().setId(parsingUrlResponse.getData().getId());
                SessionManager.getInstance().setReferrerId(parsingUrlResponse.getData().getReferrerId());

                Intent intent1 = new Intent();
                intent1.putExtra("sharon_id", parsingUrlResponse.getData().getId());
                startActivity(SharonDetailsActivity.class, intent1);
                break;
            case 4:
                SessionManager.getInstance().setId(parsingUrlResponse.getData().getId());
                SessionManager.getInstance().setReferrerId(parsingUrlResponse.getData().getReferrerId());

                Intent intent2 = new Intent();
                intent2.putExtra("courseId", parsingUrlResponse.getData().getId());
                startActivity(CourseDetailsActivity.class, intent2);
                break;
            case 5:
                Intent intent3 = new Intent();
                startActivity(BuyVipActivity.class, intent3);
                break;
            case 9:
                SessionManager.getInstance().setId(parsingUrlResponse.getData().getId());
                SessionManager.getInstance().setReferrerId(parsingUrlResponse.getData().getReferrerId());

                Intent intent4 = new Intent();
                intent4.putExtra("courseId", parsingUrlResponse.getData().getId());
                intent4.putExtra("type", "offline");
                startActivity(CourseDetailsActivity.class, intent4);
                break;
            case 201:

                startActivity(ConveyLightsActivity.class, new Intent());
                break;
            case 10:

                Intent intent6 = new Intent();
                intent6.putExtra("sharon_id", parsingUrlResponse.getData().getId());
                startActivity(SquareDetailsActivity.class, intent6);
                break;
            case 11:

                Intent intent7 = new Intent();
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so MainActivity starts
                // fresh with pos 3.
                intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent7.putExtra("pos", 3);
                startActivity(MainActivity.class, intent7);
                break;
        }
        // Runs after every case, including a type with no matching case, so this viewer closes
        // whether or not another screen was opened.
        finish();
    }

    @Override
    public void ParsingUrlFailed(String message) {
        // A failed parse only shows the message; the viewer stays open.
        ToastUtils.showToast(message);
    }

    /**
     * Builds one banner page per image URL. Each page gets its own popup, downloaded bitmap and QR
     * result.
     */
    class CustomViewHolder implements BannerViewHolder<String>{

        private PhotoView photoView;

        @Override
        public View createView(Context context, int position, String entity) {
            // These one-element arrays let the thread and listeners below write and read the
            // bitmap and result; a local variable captured by an inner class cannot be reassigned.
            Bitmap[] bitmap = new Bitmap[1];
            Result[] result = new Result[1];
            Boolean is_show_jump = true;
            View view = LayoutInflater.from(context).inflate(R.layout.banner_photo_review, null);
            PhotoView img = view.findViewById(R.id.photo_view);

            // Glide draws the image on screen, while the thread below downloads the same URL again
            // as a Bitmap for QR decoding and saving.
            Glide.with(getApplicationContext()).load(entity).into(img);
            View downItemView = LayoutInflater.from(PhotoReviewActivity.this).inflate(R.layout.pop_two_code, null, false);
            // Full-screen, and focusable through the last argument, so the popup takes touches
            // while it is shown.
            PopupWindow window = new PopupWindow(downItemView, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, true);
            // download the image off the main thread and look for a QR code in it
            new Thread(new Runnable() {

                @Override
                public void run()
                {
                    String path = entity;
                    Log.e("two_code", "path:" + path);
                    try {
                        // java.net.URL needs a protocol. An entry without one throws
                        // MalformedURLException, and then neither the bitmap nor the result for
                        // this page is set, and the popup keeps its layout defaults.
                        URL url = new URL(entity);
                        Log.e("two_code", "url:" + url);
                        // Each page opens its own connection. The stream is buffered before
                        // BitmapFactory reads it.
                        InputStream is = url.openConnection().getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        // decodeStream returns null for data it cannot decode; QRHelper then
                        // returns a null result, so the jump row is hidden.
                        bitmap[0] = BitmapFactory.decodeStream(bis);
                        // The null check keeps this log line from throwing when the stream could
                        // not be decoded.
                        Log.e("two_code", "bitmap:" + (bitmap[0] == null ? "null" : bitmap[0].getWidth()));
                        result[0] = QRHelper.handleQRCodeFormBitmap(bitmap[0]);
                        Log.e("two_code", "result:" + result[0]);
                        // The popup's views are changed and measured on the UI thread.
                        runOnUiThread(() -> {
                        // The jump row is hidden when no code was found. is_show_jump is true
                        // here, so a found code goes to the branch that shows the row.
                        if (result[0] == null) {
                            downItemView.findViewById(R.id.two_code_layout).setVisibility(View.GONE);
                        } else {
                            if (result[0].getText() == null){
                                downItemView.findViewById(R.id.two_code_layout).setVisibility(View.GONE);
                            }
                            if (!is_show_jump){
                                downItemView.findViewById(R.id.two_code_layout).setVisibility(View.GONE);
                            }else {
                                downItemView.findViewById(R.id.two_code_layout).setVisibility(View.VISIBLE);
                            }
                        }
                        // Measures the popup content with unspecified size once its visibility has
                        // been settled, before it is first shown.
                        downItemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        window.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
                        //设置动画
                        window.setAnimationStyle(R.style.popwin_anim_style_down);
                        });
                    } catch (MalformedURLException e) {
                        // A bad URL or a failed download is only printed. result[0] stays null, so
                        // the jump click shows the unrecognised-code toast.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            // A long press shows the popup at the bottom of the image's window. If the download is
            // still running, the jump row still has its visibility from the layout file.
            img.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                        Log.e("two_code", "long_click");
                        img.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int[] location = new int[2];
                    img.getLocationOnScreen(location);
                    int imgHeight = img.getMeasuredHeight();
                    window.showAtLocation(img,
                            Gravity.BOTTOM, 0, 0);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            // Storage permissions are requested through RxPermissions on each click. On a grant,
            // bitmap[0] is written by BitmapUtils.saveToLocal and the popup closes. On a denial, a
            // toast asks the user to enable the permission in settings, and the popup stays open.
            downItemView.findViewById(R.id.save_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RxPermissions rxPermissions = new RxPermissions(PhotoReviewActivity.this);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        try {
                                            // bitmap[0] holds whatever the background thread
                                            // decoded; it is still null until that thread has
                                            // assigned it, and stays null if decoding failed.
                                            BitmapUtils.saveToLocal(bitmap[0], PhotoReviewActivity.this);
                                            window.dismiss();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        ToastUtil.showToast(PhotoReviewActivity.this, "需要SD卡读写权限，请到【设置】【应用】打开");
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
            // Follows the found code. The popup closes first; with text present, the text goes to
            // result() and the activity finishes, and otherwise a toast says the code cannot be
            // recognised.
            downItemView.findViewById(R.id.two_code_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    if(result[0] != null && result[0].getText()!=null){
                        result(result[0].getText());
                        finish();
                    }else {
                        ToastUtils.showToast("无法识别当前二维码");
                    }
                }
            });
            downItemView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
            // A single tap leaves through the base class's finished(), while a long press opens
            // the popup instead.
            img.setOnClickListener(v -> finished());
            return view;
        }


    }
    @Override
    public boolean showTitleBar() {
        return false;
    }
}
