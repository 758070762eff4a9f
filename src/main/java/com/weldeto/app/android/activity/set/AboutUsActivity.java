/*
 * Shows the app's about screen: a version label plus rows that open the privacy policy or user
 * agreement screens, or that ask for the phone-call permission at runtime and then open the
 * dialer. ButterKnife annotations bind the click handlers to layout ids. The back control closes
 * the screen through the base class. A nested class exposes methods annotated for JavaScript
 * calls, and two of them open the same agreement screens.
 */
package com.weldeto.app.android.activity.set;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.android.newliveroom.util.ToastUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.login.PrivacyPolicyActivity;
import com.weldeto.app.android.activity.login.UserAgreementActivity;
import com.weldeto.app.android.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.verson_tv)
    TextView versonTv;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void initView() {

        // The label is "V" followed by the installed version name, so version name 1.2.0 shows as
        // V1.2.0.
        versonTv.setText("V"+ AppUtils.getAppVersionName());
    }

    @Override
    public boolean showTitleBar() {
        // Returning false turns off the base class title bar; a view with id back in this layout
        // handles leaving the screen instead.
        return false;
    }

    @OnClick({R.id.contact_us_layout, R.id.privacy_agreement_layout, R.id.user_agreement_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_us_layout:

                // RxPermissions emits one Boolean for the single requested permission, true when
                // granted and false when denied; only onNext acts on it.
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    callPhone("12300000000");
                                } else {
                                    // On denial nothing asks again, and the toast tells the user
                                    // to enable the permission in system settings.
                                    ToastUtil.showToast(AboutUsActivity.this, "需要拨打电话权限，请到【设置】【应用】打开");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                break;
            case R.id.privacy_agreement_layout:
                startActivity(PrivacyPolicyActivity.class, new Intent());
                break;
            case R.id.user_agreement_layout:
                startActivity(UserAgreementActivity.class, new Intent());
                break;
        }
    }


    /**
     * 根据拨打的电话号码进行拨打需要的电话号码
     *
     * @param phone 拨打的电话号码
     */
    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user; the tel: scheme is what lets the dialer read the number.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }






    @OnClick(R.id.back)
    public void back() {

        finished();

    }



    public class JavaFuckJSInterface {
        @JavascriptInterface
        public void callUs(String Name){

        }
        @JavascriptInterface
        public void user_protocol(){

            startActivity(UserAgreementActivity.class, new Intent());

        }

        @JavascriptInterface
        public void privacy_protocol(){

            startActivity(PrivacyPolicyActivity.class, new Intent());

        }
    }
}
