/*
 * Binds salon items into single-choice rows with image, name and live time. The chosen item is
 * kept in itemsBean, and each bind marks a row selected when its info id equals that item's. A row
 * tap stores the item through selectDate, which rebinds all rows, and then reports the item to the
 * listener.
 */
package com.weldeto.app.android.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.GetSelectSharonResponse;

import java.util.List;

public class SelectSharonAdapter extends BaseQuickAdapter<GetSelectSharonResponse.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * Currently chosen item. It is null until the first tap or selectDate call, and while it is
     * null no row shows as selected.
     */
    GetSelectSharonResponse.DataBean.ItemsBean itemsBean;

    public SelectSharonAdapter(List<GetSelectSharonResponse.DataBean.ItemsBean> data, SelectSharonAdapter.onSelectListener onSelectListener) {
        super(R.layout.recyclerview_item_select_sharon, data);
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSelectSharonResponse.DataBean.ItemsBean item) {
        Glide.with(mContext).load(item.getInfo().getImageUrl()).into((ImageView) helper.getView(R.id.sharon_img));
        helper.setText(R.id.name, item.getInfo().getName())
                .setText(R.id.time_tv, item.getLiveTime());
        LinearLayout item_layout = (LinearLayout) helper.getView(R.id.item_layout);
        ImageView select_btn = (ImageView) helper.getView(R.id.select_btn);
        // Matching uses info ids rather than object identity, so the selection still shows after
        // the list is refilled with new objects for the same salon.
        if (itemsBean != null && itemsBean.getInfo().getId().equals(item.getInfo().getId())) {
            select_btn.setSelected(true);
        } else {
            select_btn.setSelected(false);
        }
        item_layout.setOnClickListener(v -> {
            selectDate(item);
            onSelectListener.onSelectListener(item);
        });
    }


    public void selectDate(GetSelectSharonResponse.DataBean.ItemsBean item) {
        this.itemsBean = item;
        // A full refresh is needed because the previously selected row must be rebound too, to
        // clear its selected state.
        notifyDataSetChanged();
    }

    onSelectListener onSelectListener;

    public interface onSelectListener {
        void onSelectListener(GetSelectSharonResponse.DataBean.ItemsBean item);
    }
}
