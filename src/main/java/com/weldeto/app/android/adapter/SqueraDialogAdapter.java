/*
 * Shows a list of time status labels for a dialog and highlights the selected one. The selection
 * is held in the adapter. Tapping a row stores it and redraws the list so only that row is
 * highlighted. It then passes the item to the caller's listener.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.SquareMainResponse;

import java.util.List;

public class SqueraDialogAdapter extends BaseQuickAdapter<SquareMainResponse.DataBean.TimeStatusBean, BaseViewHolder> {
    Context context;
    /**
     * The selected entry, which may be null at first. Rows are matched to it by label, not by
     * object identity.
     */
    SquareMainResponse.DataBean.TimeStatusBean levelListBeanSingle;
    SqueraDialogAdapter.onclick_listener onclick_listener;

    public SqueraDialogAdapter(List<SquareMainResponse.DataBean.TimeStatusBean> data, Context context, SqueraDialogAdapter.onclick_listener onclick_listener, SquareMainResponse.DataBean.TimeStatusBean select) {
        super(R.layout.recyclerview_item_square_dialog, data);
        this.context = context;
        this.onclick_listener = onclick_listener;
        this.levelListBeanSingle = select;
    }


    @Override
    protected void convert(BaseViewHolder helper, SquareMainResponse.DataBean.TimeStatusBean item) {
        LinearLayout text_layout = helper.getView(R.id.text_layout);
        TextView text = helper.getView(R.id.text);
        RelativeLayout parent = helper.getView(R.id.parent);
        // With no selection, every row is drawn gray.
        if (levelListBeanSingle != null && levelListBeanSingle.getLabel().equals(item.getLabel())) {
            text.setTextColor(Color.parseColor("#FF6622"));
        } else {
            text.setTextColor(Color.parseColor("#333333"));
        }
        text.setText(item.getLabel());
        // The selection is stored before the listener runs, so the adapter already holds the
        // tapped item when the caller handles it.
        parent.setOnClickListener(v -> {
            addSelectSingle(item);
            onclick_listener.onclick_listener(item);
        });
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the previous row's highlight and
     * applies it to the new one.
     */
    public void addSelectSingle(SquareMainResponse.DataBean.TimeStatusBean item) {
        this.levelListBeanSingle = item;
        notifyDataSetChanged();
    }

    /**
     * Callback that receives the item the user tapped.
     */
    public interface onclick_listener {
        void onclick_listener(SquareMainResponse.DataBean.TimeStatusBean item);

    }

}
