/*
 * Shows label items as a tappable list in which each row's check icon and text color follow the
 * item's checked flag. Taps change the flags in the shared data list and then redraw every row.
 * Single mode leaves only the tapped item checked. Multi mode allows up to three checked items and
 * keeps a running count, which setSingle seeds and each change reports to the listener.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.SharonLabelsResponse;

import java.util.List;

/**
 *通用popwindow
 */
public class AddPopClassifyAdapter extends BaseQuickAdapter<SharonLabelsResponse.DataBean, BaseViewHolder> {

    Context context;

    /**
     * Receives the new count after each multi-mode check or uncheck, and select_failed when an
     * unchecked row is tapped while three are already checked.
     */
    add_pop_classify_listener add_pop_classify_listener;

    /**
     * Counts checked items in multi mode. Only taps and setSingle change it, so it must start at
     * the number already checked for the limit of three to hold.
     */
    public int count = 0 ;
    private Boolean isSingle = true ;

    public interface add_pop_classify_listener {
        void select_success(int size);

        void select_failed();
    }

    /**
     * This is the same list handed to the superclass, so flags written here are what convert reads
     * on the next bind.
     */
    public List<SharonLabelsResponse.DataBean> data;

    public AddPopClassifyAdapter(List<SharonLabelsResponse.DataBean> data, Context context, add_pop_classify_listener add_pop_classify_listener) {
        super(R.layout.recyclerview_item_add_pop_classify, data);
        this.context = context;
        this.add_pop_classify_listener = add_pop_classify_listener;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SharonLabelsResponse.DataBean item) {
        helper.setText(R.id.item, item.getName());
        ImageView imageView = helper.getConvertView().findViewById(R.id.intimacy_img);
        RelativeLayout item_layout = helper.getConvertView().findViewById(R.id.item_layout);
        // Rows are recycled, so both branches set the icon and the color from the item's flag on
        // every bind.
        if (item.isIschecked()){
            imageView.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.item,context.getResources().getColor(R.color.add_classify_text_pre_color));
        }else {
            helper.setTextColor(R.id.item,context.getResources().getColor(R.color.add_classify_text_color));
            imageView.setVisibility(View.INVISIBLE);
        }
        item_layout.setOnClickListener(v -> {
            if(isSingle){
                for (SharonLabelsResponse.DataBean dataBean : data){
                    dataBean.setIschecked(false);
                }
                data.get(helper.getPosition()).setIschecked(true);
            }else {
                if (!item.isIschecked()) {
                    // Example: with count 3, tapping an unchecked row calls select_failed and
                    // changes nothing. Unchecking a row first drops count to 2, so the next check
                    // succeeds.
                    if (count < 3) {
                        count += 1;
                        imageView.setVisibility(View.VISIBLE);
                        helper.setTextColor(R.id.item, context.getResources().getColor(R.color.add_classify_text_pre_color));
                        add_pop_classify_listener.select_success(count);

                        data.get(helper.getPosition()).setIschecked(true);
                    } else {
                        add_pop_classify_listener.select_failed();
                    }
                } else {
                    count -= 1;
                    add_pop_classify_listener.select_success(count);
                    imageView.setVisibility(View.INVISIBLE);
                    helper.setTextColor(R.id.item, context.getResources().getColor(R.color.add_classify_text_color));

                    data.get(helper.getPosition()).setIschecked(false);
                }
            }
            // In single mode only flags change, so this full redraw is what removes the highlight
            // from the previously checked row.
            notifyDataSetChanged();
        });
    }

    /**
     * Sets the mode and overwrites count with the position argument.
     */
    public void setSingle(Boolean single,int position){
        isSingle = single;
        count = position;
    }
}
