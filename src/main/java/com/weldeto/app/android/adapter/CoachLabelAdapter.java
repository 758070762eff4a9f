/*
 * Draws coach labels as toggleable chips, where selection is a list of label ids held in
 * levelListBeans. Tapping a chip goes through addSelect, which adds or removes the id and redraws
 * every row, with at most three ids allowed. addSelectAll swaps in a whole selection list at once.
 * canSelect can turn taps off without changing what is highlighted.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.AttachLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachLabelsResponse;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CoachLabelAdapter extends BaseQuickAdapter<GetCoachLabelsResponse.DataBean,BaseViewHolder> {
    Context context;

    public CoachLabelAdapter(List<GetCoachLabelsResponse.DataBean> data, Context context) {
        super(R.layout.recyclerview_item_coach_label, data);
        this.context = context;
    }

    /**
     * Holds the ids of the selected labels and stays null until addSelectAll or the first tap.
     * addSelectAll stores the caller's list itself, so later taps change that same list.
     */
    public List<String> levelListBeans;

    /**
     * When false, taps do nothing, but chips are still drawn selected or unselected from
     * levelListBeans.
     */
    public boolean canSelect = true;

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoachLabelsResponse.DataBean item) {
        // The flag is set when this item's id appears anywhere in the selection. The loop variable
        // shadows the field of the same name.
        boolean flag = false;
        if (levelListBeans != null && levelListBeans.size() > 0) {
            for (String levelListBeans : levelListBeans) {
                if (item.getId().equals(levelListBeans)) {
                    flag = true;
                }
            }
        }
        TextView label_tv = helper.getView(R.id.label);
        label_tv.setText(item.getName());
        if (flag) {
            label_tv.setBackground(context.getResources().getDrawable(R.drawable.coach_label_bg));
            label_tv.setTextColor(Color.parseColor("#FFFF6622"));
        } else {
            label_tv.setBackground(context.getResources().getDrawable(R.drawable.coach_label_pre_bg));
            label_tv.setTextColor(Color.parseColor("#FF666666"));
        }

        helper.getView(R.id.parent).setOnClickListener(v->{
            if (!canSelect) {
                return;
            }

            addSelect(item.getId());
        });
    }

    public interface onclick_listener {
        void onclick_listener(AttachLabelsResponse.DataBean.LevelListBean labelsResponse);

        void onclick_modify(String name);
    }

    /**
     * Replaces the selection wholesale and rebinds all rows so highlights match.
     */
    public void addSelectAll(List<String> label){
        levelListBeans = label;
        notifyDataSetChanged();
    }

    /**
     * Toggles one id. If the id is present it is removed, and the method returns at once, so the
     * loop never continues over the changed list. Otherwise the id is added only while fewer than
     * three are selected. For example, with ids a, b and c selected, tapping d shows a toast and
     * changes nothing, while tapping b removes it.
     */
    private void addSelect(String id){
        if (levelListBeans == null) {
            levelListBeans = new ArrayList<>();
        }
        for (String levelListBean : levelListBeans) {
            if (id.equals(levelListBean)) {
                levelListBeans.remove(levelListBean);
                notifyDataSetChanged();
                return;
            }
        }

        if (levelListBeans.size() >= 3) {
            ToastUtils.showToast("最多选择三个标签");
        } else {
            levelListBeans.add(id);
            notifyDataSetChanged();
        }
    }
}
