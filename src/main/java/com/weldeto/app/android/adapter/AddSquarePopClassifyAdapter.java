/*
 * Shows label items as a tappable list in which each row's check icon and text color mirror the
 * item's checked flag. Taps update the flags in the adapter's own data, read through getData(),
 * and then redraw all rows. In single mode a tap unchecks everything and checks only the tapped
 * row. In multi mode at most three rows can be checked, tracked by count, which setSingle seeds
 * and the listener receives after each change.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.SquareLabelListResponse;

import java.util.List;

/**
 * 添加精灵popwindow
 */
public class AddSquarePopClassifyAdapter extends BaseQuickAdapter<SquareLabelListResponse.DataBean, BaseViewHolder> {

    Context context;

    /**
     * Receives the count after each multi-mode check or uncheck, and select_failed when an
     * unchecked row is tapped while count is already 3.
     */
    add_pop_classify_listener add_pop_classify_listener;

    /**
     * Counts checked items in multi mode. It is not recomputed from the data, so callers pass the
     * number already checked through setSingle.
     */
    public int count = 0 ;
    private Boolean isSingle = true ;

    public interface add_pop_classify_listener {
        void select_success(int size);

        void select_failed();
    }


    public AddSquarePopClassifyAdapter(List<SquareLabelListResponse.DataBean> data, Context context, add_pop_classify_listener add_pop_classify_listener) {
        super(R.layout.recyclerview_item_add_pop_classify, data);
        this.context = context;
        this.add_pop_classify_listener = add_pop_classify_listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareLabelListResponse.DataBean item) {
        helper.setText(R.id.item, item.getName());
        ImageView imageView = helper.getConvertView().findViewById(R.id.intimacy_img);
        RelativeLayout item_layout = helper.getConvertView().findViewById(R.id.item_layout);
        // Rows are reused, so both the checked look and the unchecked look are applied on every
        // bind.
        if (item.isIschecked()){
            imageView.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.item,context.getResources().getColor(R.color.add_classify_text_pre_color));
        }else {
            helper.setTextColor(R.id.item,context.getResources().getColor(R.color.add_classify_text_color));
            imageView.setVisibility(View.INVISIBLE);
        }
        item_layout.setOnClickListener(v -> {
            if(isSingle){
                for (SquareLabelListResponse.DataBean dataBean : getData()){
                    dataBean.setIschecked(false);
                }
               getData().get(helper.getPosition()).setIschecked(true);
            }else {
                if (!item.isIschecked()) {
                    // Example: with count 2, a tap checks the row and reports 3. Any further
                    // unchecked tap then only calls select_failed.
                    if (count < 3) {
                        count += 1;
                        imageView.setVisibility(View.VISIBLE);
                        helper.setTextColor(R.id.item, context.getResources().getColor(R.color.add_classify_text_pre_color));
                        add_pop_classify_listener.select_success(count);

                        getData().get(helper.getPosition()).setIschecked(true);
                    } else {
                        add_pop_classify_listener.select_failed();
                    }
                } else {
                    count -= 1;
                    add_pop_classify_listener.select_success(count);
                    imageView.setVisibility(View.INVISIBLE);
                    helper.setTextColor(R.id.item, context.getResources().getColor(R.color.add_classify_text_color));

                    getData().get(helper.getPosition()).setIschecked(false);
                }
            }
            // Redraws all rows so that, in single mode, the row that was checked before is shown
            // unchecked.
            notifyDataSetChanged();
        });
    }

    public void setSingle(Boolean single,int position){
        isSingle = single;
        // The position argument becomes the starting value of count.
        count = position;
    }
}
