/*
 * Shows coach labels as toggleable chips. The public data field holds the selected labels, kept
 * apart from the list the base adapter displays. A tap toggles that label in the selection by id,
 * redraws every row, then passes the whole selection to the BenefitCoachLabelPopwindow callback.
 * Hosts can preset the selection with setSelectDate.
 */
package com.weldeto.app.android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.GetCoachLabelsResponse;
import com.weldeto.app.android.widget.BenefitCoachLabelPopwindow;

import java.util.ArrayList;
import java.util.List;

public class CoachTabelAdapter extends BaseQuickAdapter<GetCoachLabelsResponse.DataBean, BaseViewHolder> {
    int selectPosition = 0;
BenefitCoachLabelPopwindow.onClickListener onClickListener;
    /**
     * Holds the selected labels, not the displayed rows; it starts null and is created lazily by
     * addSelectDate or isSelect.
     */
    public List<GetCoachLabelsResponse.DataBean> data;

    public CoachTabelAdapter(List<GetCoachLabelsResponse.DataBean> data, BenefitCoachLabelPopwindow.onClickListener onClickListener) {
        super(R.layout.recyclerview_item_coach_tabel, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoachLabelsResponse.DataBean item) {
        helper.setText(R.id.title, item.getName());
        TextView view = helper.getView(R.id.title);
        // Selection is matched by id, so a label object from a different response still shows as
        // selected if its id matches.
        if (isSelect(item)) {
            view.setTextColor(Color.parseColor("#FFFF6622"));
            view.setBackground(mContext.getResources().getDrawable(R.drawable.coach_table_pre_bg));
        } else {
            view.setTextColor(Color.parseColor("#FF666666"));
            view.setBackground(mContext.getResources().getDrawable(R.drawable.coach_table_bg));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSelectDate(item);
          // The list passed out is this adapter's live selection list, not a copy.
          onClickListener.onclick_listener(data);
            }
        });
    }

    /**
     * Toggles one label. The first entry with the same id is removed and the method returns at
     * once, so the for-each loop never continues over the changed list; if no entry matches, the
     * item is appended.
     */
    public void addSelectDate(GetCoachLabelsResponse.DataBean item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        for (GetCoachLabelsResponse.DataBean item1: data) {
            if (item1.getId().equals(item.getId())) {
                data.remove(item1);
                notifyDataSetChanged();
                return;
            }

        }
        data.add(item);
        notifyDataSetChanged();

    }

    /**
     * Scans the whole selection and returns true when any entry's id equals the item's id; equals
     * is called on each stored id, so stored ids must be non-null.
     */
    public boolean isSelect(GetCoachLabelsResponse.DataBean item) {
        boolean flag = false;
        if (data == null) {
            data = new ArrayList<>();
        }
        for (GetCoachLabelsResponse.DataBean item1: data) {
            if (item1.getId().equals(item.getId())) {
                flag = true;
            }

        }
        return flag;
    }

    /**
     * Keeps the given list itself, so later toggles change the caller's list.
     */
    public void setSelectDate(List<GetCoachLabelsResponse.DataBean> dateList) {
        this.data = dateList;
        notifyDataSetChanged();
    }

    public interface onclick {
        void onclick(int position);
    }
}
