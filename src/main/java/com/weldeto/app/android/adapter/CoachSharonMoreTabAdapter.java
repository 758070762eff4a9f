/*
 * Binds a list of tab labels and highlights one selected index. When a row is bound, it gets the
 * highlight color and background if its adapter position equals selectPosition, and the plain
 * style otherwise. Tapping a label reports its position to the onclick callback, stores that
 * position and rebinds every row.
 */
package com.weldeto.app.android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;

import java.util.List;

public class CoachSharonMoreTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the highlighted tab. It starts at 0, so the first label is highlighted before any
     * tap.
     */
    int selectPosition = 0;
    onclick onclick;

    public CoachSharonMoreTabAdapter(List<String> data, onclick onclick) {
        super(R.layout.recyclerview_item_coach_sharon_more, data);
        this.onclick = onclick;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        TextView title = ((TextView) helper.getView(R.id.title));
        if (selectPosition == helper.getAdapterPosition()) {
            title.setTextColor(Color.parseColor("#FFFF6622"));
            title.setBackground(mContext.getResources().getDrawable(R.drawable.coach_sharon_more_tab_bg));
        } else {
            title.setTextColor(Color.parseColor("#FF666666"));
            title.setBackground(mContext.getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        }


        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the tapped position before selectPosition is updated.
                onclick.onclick(helper.getPosition());
                selectPosition = helper.getPosition();
                // A full rebind is needed because two rows change: the tapped one gains the
                // highlight and the previous one loses it.
                notifyDataSetChanged();
            }
        });
    }

    public interface onclick {
        void onclick(int position);
    }

    /**
     * Sets the selection from code and reports it through the same callback a tap uses. It does
     * not call notifyDataSetChanged, so rows keep their current colors until they are next bound.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        onclick.onclick(selectPosition);
    }
}
