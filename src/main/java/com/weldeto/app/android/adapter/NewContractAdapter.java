/*
 * Lists target names as rows labeled by their position. Delete and edit taps are forwarded to the
 * OnClickItem callback with the row's position. Changing the list after a tap is left to the
 * callback.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;

import java.util.List;

public class NewContractAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private OnClickItem onClickItem;

    public NewContractAdapter(Context context, List<String> data, OnClickItem onClickItem) {
        super(R.layout.item_newcontract, data);
        this.context = context;
        this.onClickItem = onClickItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView text_target_view = helper.itemView.findViewById(R.id.text_target_view);
        // Labels are one-based: the row at position 0 reads "目标1". They are set at bind time, so
        // after a delete other rows keep their old numbers until rebound.
        text_target_view.setText("目标" + (helper.getPosition() + 1));
        ImageView delete_image = helper.itemView.findViewById(R.id.delete_image);
        TextView text_name = helper.itemView.findViewById(R.id.text_name);
        text_name.setText(item);
        delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the icon is tapped rather than captured at bind, so it
                // reflects where the row sits at that moment.
                onClickItem.delete(helper.getPosition());
            }
        });
        ImageView edit_image = helper.itemView.findViewById(R.id.edit_image);
        edit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem.edit(helper.getPosition());
            }
        });
    }

    public interface OnClickItem {
        void delete(int position);

        void edit(int position);

    }
}
