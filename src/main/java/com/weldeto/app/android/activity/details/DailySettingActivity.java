/*
 * Shows one switch for whether the calendar may be saved to, loads its stored value through
 * DailySettingPresenter when the view starts, and sends switch changes back through the same
 * presenter. A change is sent only while WRITE_CALENDAR is held. Otherwise fetchPermission asks
 * for the calendar permissions, and onRequestPermissionsResult either sends the switch's current
 * state or puts back savedChecked. ignoreSwitchChange lets that restore move the switch without
 * going through the listener again.
 */
package com.weldeto.app.android.activity.details;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.DailySettingPresenter;
import com.weldeto.app.android.rxjava.request.GetDailySettingRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetDailySettingResponse;
import com.weldeto.app.android.rxjava.view.GetDailySettingView;
import com.weldeto.app.android.utils.ToastUtils;

public class DailySettingActivity extends BaseActivity implements GetDailySettingView {
    @BindView(R.id.switch1)
    Switch switch1;

    /**
     * Created in initPresenter, which initView calls before the first request.
     */
    DailySettingPresenter dailySettingPresenter;

    /**
     * True only around the programmatic revert in onRequestPermissionsResult, so that setChecked
     * call is not treated as a user toggle.
     */
    private boolean ignoreSwitchChange;
    /** The value last loaded or sent; a denied calendar permission puts the switch back to it. */
    private boolean savedChecked;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_daily_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {

    }

    @Override
    public void initView() {
        initPresenter();
        // Starts loading the stored setting; GetDailySettingSuccess later moves the switch to it.
        dailySettingPresenter.get_daily_setting();
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without calendar write permission the toggle asks for it and sends nothing yet;
                // onRequestPermissionsResult sends the switch's state once it is granted, or puts
                // the switch back to the saved value when it is denied.
                if (ignoreSwitchChange) {
                    return;
                }
                // 123 is the request code that onRequestPermissionsResult matches. A false result
                // means the permission was missing and has been asked for, or the check threw.
                if(!fetchPermission(123)){
                    return;
                }
                // Recorded before sending, so a later denial restores the last value that went
                // through.
                savedChecked = isChecked;
                // The second argument is always the inverse of the new state: false when turning
                // on, true when turning off.
                if (isChecked) {
                    GetDailySettingRequest getDailySettingRequest = new GetDailySettingRequest();
                    getDailySettingRequest.setCanSaveCalendar(true);
                    dailySettingPresenter.set_daily_setting(getDailySettingRequest, false);
                } else {
                    GetDailySettingRequest getDailySettingRequest = new GetDailySettingRequest();
                    getDailySettingRequest.setCanSaveCalendar(false);
                    dailySettingPresenter.set_daily_setting(getDailySettingRequest, true);
                }
            }
        });


    }


    /**
     * Returns true only when WRITE_CALENDAR is already granted. Otherwise it asks for both
     * WRITE_CALENDAR and READ_CALENDAR under the given code and returns false, so the caller must
     * wait for onRequestPermissionsResult. If the check throws, it returns false without asking.
     */
    public boolean fetchPermission(int permissionRequsetCode) {
        int permission;
        try {
            //检查是否有暂无权限
            permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
        if (permission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            //提示用户打开权限

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, permissionRequsetCode);
            return false;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, which is WRITE_CALENDAR because fetchPermission lists
        // it first. An empty result array, as Android gives when the request is interrupted, takes
        // the denial branch.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            GetDailySettingRequest getDailySettingRequest = new GetDailySettingRequest();
            // Sends what the switch shows now, which is the toggle that triggered the request,
            // with the same inverted second argument as the listener.
            getDailySettingRequest.setCanSaveCalendar(switch1.isChecked());
            dailySettingPresenter.set_daily_setting(getDailySettingRequest, !switch1.isChecked());
            savedChecked = switch1.isChecked();
        } else if (requestCode == 123) {
            // The flag brackets setChecked so the listener returns at once instead of asking for
            // permission again.
            ignoreSwitchChange = true;
            switch1.setChecked(savedChecked);
            ignoreSwitchChange = false;
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    private void initPresenter() {
        dailySettingPresenter = new DailySettingPresenter();
        dailySettingPresenter.setGetDailySettingView(this);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void GetDailySettingSuccess(GetDailySettingResponse getDailySettingResponse) {
        // Kept so that a later denied permission can put the switch back to this value.
        savedChecked = getDailySettingResponse.getData().isIsCanSaveCalendar();
        if (getDailySettingResponse.getData().isIsCanSaveCalendar()) {
            switch1.setChecked(true);
        } else {
            switch1.setChecked(false);
        }
    }

    @Override
    public void GetDailySettingFailed(String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }

    @Override
    public void SetDailySettingSuccess(BaseResponse baseResponse, Boolean isFinished) {
    }

    @Override
    public void SetDailySettingFailed(String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }
}
