/*
 * Scans a QR code, either live from the camera or from one picked image, sends the decoded text as
 * a parse request and opens the screen that matches the type in the reply. initView creates the
 * presenter first, then asks for permissions, and only on a grant wires the reader view to the
 * scan overlay, the torch toggle and the read listener. Camera reads and picked images both go
 * through result, where flag lets a single request go out. ParsingUrlSuccess routes by type and
 * then finishes, while ParsingUrlFailed clears flag so the user can try again.
 */
package com.weldeto.app.android.activity.scanlt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.Result;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.android.newliveroom.util.ChoosePicUtils;
import com.weldeto.android.newliveroom.util.QRHelper;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.connection.InvitedCustomers;
import com.weldeto.app.android.activity.details.BannerActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.ConveyLightsActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.activity.mine.CustomerAgreesActivity;
import com.weldeto.app.android.activity.mine.DemandResearchActivity;
import com.weldeto.app.android.activity.pay.BuyVipActivity;
import com.weldeto.app.android.activity.scanlt.qrcode.QRCodeReaderView;
import com.weldeto.app.android.activity.scanlt.qrcode.QRCodeTools;
import com.weldeto.app.android.activity.scanlt.qrcode.QRScanView;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.ParsingUrlPresenter;
import com.weldeto.app.android.rxjava.request.ParsingUrlRequest;
import com.weldeto.app.android.rxjava.response.ParsingUrlResponse;
import com.weldeto.app.android.rxjava.view.ParsingUrlView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.wxapi.BitmapUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ScanItActivity extends BaseActivity implements ParsingUrlView {

    @BindView(R.id.qrcoder_view)
    QRCodeReaderView qrcoder_view;
    @BindView(R.id.scan_view)
    QRScanView scanView;
    @BindView(R.id.carame_light)
    LinearLayout carame_light;
    @BindView(R.id.photo)
    LinearLayout photo;
    /**
     * Current torch state. It starts false, so the first tap on carame_light passes true to
     * setLightEnable and the next tap passes false.
     */
    private boolean light = false;
    private String TAG = "ScanItActivity";


    public static final String QR_CODE_RESULT = "scan_result";
    /**
     * Passed to the picker and checked in onActivityResult, so only the result of this pick gets
     * decoded.
     */
    public static final int REQUEST_CODE_HANDLE_CONTENT = 115;

    /**
     * Built in initPresenter, which initView calls before anything can be decoded, so result never
     * sees it unset.
     */
    ParsingUrlPresenter parsingUrlPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_scan_it;
    }

    @Override
    public void initView() {
        initPresenter();
        useThemestatusBarColor = true;
        setStatusBar();

        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean for the whole request, true only when all three
        // permissions are granted.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // On a device without a usable camera, a toast is shown and the
                            // activity is asked to finish.
                            if (!QRCodeTools.checkCameraHardware(ScanItActivity.this)) {
                                ToastUtils.showShort("打开相机失败");
                                finish();
                            }

                            // The torch toggle is shown only when the device reports a camera
                            // flash.
                            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                                carame_light.setVisibility(View.VISIBLE);
                            } else {
                                carame_light.setVisibility(View.GONE);
                            }

                            qrcoder_view.setDecoderView(ScanItActivity.this, scanView);
                            carame_light.setOnClickListener(v -> {
                                light = !light;
                                qrcoder_view.setLightEnable(light);
                            });

                            // Each decoded frame calls result, and the flag check there drops
                            // every repeat after the first.
                            qrcoder_view.setOnQRCodeReadListener(new QRCodeReaderView.OnQRCodeReadListener() {
                                @Override
                                public void onQRCodeRead(String text, PointF[] points) {
                                    LogUtils.eTag(TAG, "扫描结果:" + text);
                                    result(text);
                                }

                                @Override
                                public void QRCodeNotFoundOnCamImage() {

                                }

                                @Override
                                public void cameraNotFound() {
                                    // When no camera can be opened, the overlay is switched to its
                                    // failure state.
                                    scanView.cameraOpenFailed();
                                }


                            });
                        } else {
                            // On denial the reader is never bound to the overlay or given a
                            // listener, so only this toast appears.
                            com.weldeto.app.android.utils.ToastUtils.showToast("需要打开相机权限，请到【设置】【应用】打开");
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

    private void initPresenter() {
        parsingUrlPresenter = new ParsingUrlPresenter();
        parsingUrlPresenter.setParsingUrlView(this);
    }


    @OnClick(R.id.photo_btn)
    public void photo_btn() {
        ChoosePicUtils.picSingle(this, REQUEST_CODE_HANDLE_CONTENT);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and null data are ignored, so setPic always gets a
        // filled Intent.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_HANDLE_CONTENT && data != null ) {
            setPic(data);
        }
    }

    private void setPic(Intent data) {
        // Every returned item is decoded in turn. Because of flag, at most one decoded text
        // reaches the presenter.
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        if (selectList != null && selectList.size() > 0) {
            for (LocalMedia l : selectList) {
                String path;
                // The compressed copy is used when the picker made one; otherwise the original
                // file path is used.
                if (l.isCompressed()) {
                    path = l.getCompressPath();
                } else {
                    path = l.getRealPath();
                }
                Bitmap bitmap = BitmapUtil.getLoachBitmap(path);
                // A null result means no code was found in the bitmap; a toast is shown and
                // nothing is sent.
                Result result = QRHelper.handleQRCodeFormBitmap(bitmap);
                if (result != null) {
                    result(result.getText());
                }else{
                    ToastUtils.showShort("无法识别当前二维码");
                }

            }
        }
    }

    /**
     * One-shot guard: set on the first decoded text so repeated camera frames or several picked
     * images send only one parse request; a failed parse resets it so the user can scan again.
     */
    boolean flag = false;
    /**
     * Wraps the decoded text as the request url and hands it to the presenter, which answers
     * through ParsingUrlSuccess or ParsingUrlFailed.
     */
    public void result(String result) {
        if (flag){
            return;
        }
        flag = true;
        ParsingUrlRequest parsingUrlRequest = new ParsingUrlRequest();
        parsingUrlRequest.setUrl(result);
        parsingUrlPresenter.parsing_url(parsingUrlRequest);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Camera errors are caught here and only logged, so a failed preview start does not crash
        // the screen.
        try {
            qrcoder_view.startPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pairs with startPreview in onResume, so the preview runs only while the activity is
            // in the foreground.
            qrcoder_view.stopPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases the camera once the activity is destroyed. A RuntimeException is only
            // logged.
            qrcoder_view.closeCameraDriver();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ParsingUrlSuccess(ParsingUrlResponse parsingUrlResponse, ParsingUrlRequest parsingUrlRequest) {
        // Each case opens its screen with the returned id under the extra key that screen reads. A
        // type with no case opens nothing but still finishes below.
        switch (parsingUrlResponse.getData().getType()){
            case 2:
                //教练
                Intent intent = new Intent();
                intent.putExtra("id", parsingUrlResponse.getData().getId());
                startActivity(CoachDetailsActivity.class, intent);
                break;

            case 3:
                // Types 3, 4 and 9 store the id and referrer id in SessionManager before opening
                // the detail screen.
                SessionManager.getInstance().setId(parsingUrlResponse.getData().getId());
                SessionManager.getInstance().setReferrerId(parsingUrlResponse.getData().getReferrerId());
                Intent intent1 = new Intent();
                intent1.putExtra("sharon_id", parsingUrlResponse.getData().getId());
                startActivity(SharonDetailsActivity.class, intent1);
                break;

            case 4:
                //课程
                SessionManager.getInstance().setId(parsingUrlResponse.getData().getId());
                SessionManager.getInstance().setReferrerId(parsingUrlResponse.getData().getReferrerId());
                Intent intent3 = new Intent();
                intent3.putExtra("courseId", parsingUrlResponse.getData().getId());
                startActivity(CourseDetailsActivity.class,intent3);
                break;

            case 5:
                //升级会员
                startActivity(BuyVipActivity.class, new Intent());
                break;

            case 201:
                startActivity(ConveyLightsActivity.class, new Intent());
                break;

            case 9:
                //线下课程
                SessionManager.getInstance().setId(parsingUrlResponse.getData().getId());
                SessionManager.getInstance().setReferrerId(parsingUrlResponse.getData().getReferrerId());
                Intent intent7 = new Intent();
                intent7.putExtra("courseId", parsingUrlResponse.getData().getId());
                intent7.putExtra("type", "offline");
                startActivity(CourseDetailsActivity.class, intent7);
                break;

            case 10:
                Intent intent8 = new Intent();
                intent8.putExtra("sharon_id", parsingUrlResponse.getData().getId());
                startActivity(SquareDetailsActivity.class, intent8);
                break;


            case 11:
                // 主页第4个标签
                Intent intent9 = new Intent();
                // These flags clear the task, so MainActivity starts fresh with pos 3 and the back
                // stack is gone.
                intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent9.putExtra("pos", 3);
                startActivity(MainActivity.class, intent9);
                break;

            case 106:

                //邀请确认页

                Intent intent4 = new Intent();
                intent4.putExtra("invited", parsingUrlResponse.getData().getId());
                startActivity(InvitedCustomers.class,intent4);

                break;
            case 107:

                //需求调研

                Intent intent5 = new Intent();
                intent5.putExtra("dr", parsingUrlResponse.getData().getId());
                startActivity(DemandResearchActivity.class,intent5);

                break;

            case 108:
                //客户同意
                Intent intent6 = new Intent();
                intent6.putExtra("id",parsingUrlResponse.getData().getId());
                startActivity(CustomerAgreesActivity.class,intent6);

                break;
            // Type -1 opens BannerActivity with the scanned text itself as the url, taken from the
            // request, and an empty name.
            case -1:
                //H5
                Intent intent1111 = new Intent();
                intent1111.putExtra("name", "");
                intent1111.putExtra("url", parsingUrlRequest.getUrl());
                startActivity(BannerActivity.class, intent1111);
                break;

        }
        // Runs after every type, including ones with no case. flag stays true, so no second
        // request is sent before the activity closes.
        finish();
    }

    @Override
    public void ParsingUrlFailed(String message) {
        // Clearing the guard lets the next camera frame or picked image send a new request.
        flag = false;
        ToastUtils.showShort(message);
    }
}
