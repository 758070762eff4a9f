/*
 * Binds each certificate item into a row: Glide loads the poster URL into the image, the text
 * fields get the receive time, receive type and object name, and more_btn taps go to the adapter's
 * child-click listener.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.GetCertListResponse;

import java.util.List;

public class CertificateAdapter extends BaseQuickAdapter<GetCertListResponse.DataBean.ItemsBean, BaseViewHolder> {

    Context context;

    public CertificateAdapter(List<GetCertListResponse.DataBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_certificate, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCertListResponse.DataBean.ItemsBean item) {
        Glide.with(context).
                load(item.getPosterUrl())
                .into(((ImageView) helper.getView(R.id.img)));
        // Receive time and receive type share one text view, joined by two spaces.
        helper.setText(R.id.time, item.getReceiveTime() + "  " + item.getReceiveType())
                .setText(R.id.content, item.getObjectName())
                .addOnClickListener(R.id.more_btn);
    }

}
