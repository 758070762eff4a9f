/*
 * Shows a row of string tabs and highlights the selected one with a text color and a background.
 * Only the last tab carries an icon, and that icon switches between an up drawable and a down
 * drawable depending on selection. A tap notifies the callback, stores the new selection and
 * redraws. setSelectPosition stores a selection and notifies the callback without redrawing.
 */
package com.weldeto.app.android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;

import java.util.List;

public class BenefitTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    onclick onclick;

    public interface onclick {
        void onclick(int position);
    }

    /**
     * Holds the index of the highlighted tab. It starts at 0, so the first tab is highlighted
     * until something changes it.
     */
    int selectPosition = 0;

    public BenefitTabAdapter(List<String> data, onclick onclick) {
        super(R.layout.recyclerview_item_benefit_tab, data);
        this.onclick = onclick;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);

        TextView title = helper.getView(R.id.title);
        ImageView title_icon = helper.getView(R.id.title_icon);
        LinearLayout layout = helper.getView(R.id.layout);
        if (selectPosition == helper.getAdapterPosition()) {

            // The last tab shows benefit_tab_up when it is selected and benefit_tab_down
            // otherwise. Every other tab hides the icon.
            if (selectPosition == getData().size()-1){
                title_icon.setVisibility(View.VISIBLE);
                title_icon.setBackground(mContext.getResources().getDrawable(R.mipmap.benefit_tab_up));
            }else {
                title_icon.setVisibility(View.GONE);
            }

            title.setTextColor(Color.parseColor("#FFFF6622"));
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.coach_sharon_more_tab_bg));
        } else {
            if (helper.getAdapterPosition() == getData().size()-1){
                title_icon.setVisibility(View.VISIBLE);
                title_icon.setBackground(mContext.getResources().getDrawable(R.mipmap.benefit_tab_down));

            }else {
                title_icon.setVisibility(View.GONE);
            }

            title.setTextColor(Color.parseColor("#FF666666"));
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        }
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first. Then the selection is stored and a full redraw removes
                // the highlight from the old tab.
                onclick.onclick(helper.getPosition());
                selectPosition = helper.getPosition();
                notifyDataSetChanged();
            }
        });

    }

    /**
     * There is no notifyDataSetChanged here, so rows already drawn keep their old highlight until
     * they are bound again.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        onclick.onclick(position);
    }
}
