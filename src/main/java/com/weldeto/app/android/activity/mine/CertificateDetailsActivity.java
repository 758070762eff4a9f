/*
 * Decodes the list item from the intent with Gson and shows its poster, name and receive time;
 * back closes the screen.
 */
package com.weldeto.app.android.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.response.GetCertListResponse;

/**
 * One certificate of the user's certificate list, opened from its "more" button: the certificate
 * poster with what it was awarded for and when. The extra "id" carries the whole list item as
 * JSON.
 */
public class CertificateDetailsActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_certificate_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        // Gson returns null when the extra is missing, which the check below catches.
        GetCertListResponse.DataBean.ItemsBean item = new Gson().fromJson(getIntent().getStringExtra("id"), GetCertListResponse.DataBean.ItemsBean.class);
        // The back button is wired before the null check, so it works even when no item arrived
        // and the page stays empty.
        findViewById(R.id.back).setOnClickListener(v -> finished());
        if (item == null) {
            return;
        }
        // Poster, object name and receive time come straight from the item with no formatting.
        Glide.with(this).load(item.getPosterUrl()).into((ImageView) findViewById(R.id.poster));
        ((TextView) findViewById(R.id.name)).setText(item.getObjectName());
        ((TextView) findViewById(R.id.time)).setText(item.getReceiveTime());
    }
}
