/*
 * Shows a row of label chips with single selection. The selected label is kept in one field. Each
 * bind compares a row's id with it to choose the highlighted or plain background and text colour.
 * A tap stores the new selection, redraws every row and reports the label id to the listener.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.SquareMainResponse;
import com.weldeto.app.android.rxjava.response.SquareMainResponse.DataBean.LabelsBean;

import java.util.List;

public class GroundLabelAdapter extends BaseQuickAdapter<SquareMainResponse.DataBean.LabelsBean, BaseViewHolder> {

    /**
     * This listener must be non-null, because every chip tap calls it with no check.
     */
    onclick_listener onclick_listener;

    public interface onclick_listener {
        void onclick_listener(String labelId);
    }

    Context context;
    /**
     * The selected label, or null when nothing is selected. It is shared by all rows and only
     * changed through addSelectSingle.
     */
    LabelsBean levelListBeanSingle;

    public GroundLabelAdapter(@Nullable List<LabelsBean> data, Context context, onclick_listener onclick_listener) {
        super(R.layout.recyclerview_item_ground_label, data);
        this.context = context;
        this.onclick_listener = onclick_listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelsBean item) {
        LinearLayout text_layout = helper.getView(R.id.text_layout);
        TextView text = helper.getView(R.id.text);
        RelativeLayout parent = helper.getView(R.id.parent);

        // With no selection every chip takes the plain style. Setting both branches keeps a
        // recycled view from keeping an earlier highlight.
        if (null != levelListBeanSingle) {
            // Labels are matched by id rather than by object, so a reloaded list with equal ids
            // still shows the selection. The selected label's id must be non-null.
            if (levelListBeanSingle.getId().equals(item.getId())) {
                text_layout.setBackground(context.getResources().getDrawable(R.drawable.ground_label_bg_pre));
                text.setTextColor(Color.parseColor("#FF6622"));
            } else {
                text_layout.setBackground(context.getResources().getDrawable(R.drawable.ground_label_bg));
                text.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            //未选中样式
            text_layout.setBackground(context.getResources().getDrawable(R.drawable.ground_label_bg));
            text.setTextColor(Color.parseColor("#333333"));
        }

        text.setText(item.getName());

        parent.setOnClickListener(v -> {
            // The selection is stored before the listener runs, so a caller that reads the adapter
            // inside the callback already sees the new choice.
            addSelectSingle(item);
            onclick_listener.onclick_listener(item.getId());
        });

    }

    /**
     * Passing null clears the selection. The old and new selected positions are not tracked, so
     * the whole list is rebound and both the old and new chips restyle.
     */
    public void addSelectSingle(LabelsBean levelListBeanSingle) {
        this.levelListBeanSingle = levelListBeanSingle;
        notifyDataSetChanged();
    }
}
