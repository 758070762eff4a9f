package com.weldeto.app.android.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;

/**
 * Change of the bound phone, opened from the account screen with extra "phone": shows the current
 * number masked and leads to the password check, then to binding the new number.
 */
public class ReplacePhoneActivity extends BaseActivity {
    TextView phone_num;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_replace_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        phone_num = findViewById(R.id.phone_num);
        String phone = getIntent().getStringExtra("phone");
        // 13812345678 shows as 138****5678; anything shorter than a phone number shows as given.
        if (phone != null && phone.length() >= 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        phone_num.setText(phone == null ? "" : phone);
        findViewById(R.id.back).setOnClickListener(v -> finished());
        findViewById(R.id.replace_phone).setOnClickListener(v -> startActivity(PwdVerifyCellphoneActivity.class, new Intent()));
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
}
