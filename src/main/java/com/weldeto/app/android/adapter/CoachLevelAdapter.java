/*
 * Shows the children of one level group as single-choice chips. levelListBeans holds the current
 * choice: it is set by the parent adapter, or by addSelectAll, which leaves it empty or with one
 * bean. Each tap first tells the listener and then toggles the local choice. When showOrder is on,
 * the chip with an empty id gets an edit icon, and its rename dialog writes the new name onto the
 * chip and onto the list's last element.
 */
package com.weldeto.app.android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.AttachLabelsResponse;
import com.weldeto.app.android.widget.DialogUI;

import java.util.ArrayList;
import java.util.List;

public class CoachLevelAdapter extends BaseQuickAdapter<AttachLabelsResponse.DataBean.LevelListBean, BaseViewHolder> {
    Context context;

    /**
     * showOrder decides whether the edit icon can appear. The listener is told about taps so the
     * parent can record the choice.
     */
    public CoachLevelAdapter(List<AttachLabelsResponse.DataBean.LevelListBean> data, Context context, Boolean showOrder, onclick_listener onclick_listener) {
        super(R.layout.recyclerview_item_coach_level, data);
        this.context = context;
        this.showOrder = showOrder;
        this.onclick_listener = onclick_listener;
    }

    /**
     * Holds the current choice, with at most one bean after addSelectAll. It stays null until the
     * parent presets it or a chip is tapped.
     */
    public List<AttachLabelsResponse.DataBean.LevelListBean> levelListBeans;
    onclick_listener onclick_listener;
    boolean showOrder = false;

    @Override
    protected void convert(BaseViewHolder helper, AttachLabelsResponse.DataBean.LevelListBean item) {
        RelativeLayout view = helper.getView(R.id.parent);
        LinearLayout text_layout = helper.getView(R.id.text_layout);
        TextView text = helper.getView(R.id.text);
        ImageView text_icon = helper.getView(R.id.text_icon);
        boolean flag = false;
        if (levelListBeans != null) {
            for (AttachLabelsResponse.DataBean.LevelListBean levelListBean : levelListBeans) {

                // When the chosen bean is also the list's last element, its name is copied onto
                // that element. A restored choice with custom text then shows that text on the
                // last chip.
                if (levelListBean.getId().equals(item.getId())) {

                    if (getData().get(getData().size() - 1).getId().equals(item.getId())) {
                        getData().get(getData().size() - 1).setName(levelListBean.getName());
                    }
                    flag = true;
                }
            }
        }

        if (flag) {
            text_layout.setBackground(context.getResources().getDrawable(R.drawable.personal_bg));
            text.setTextColor(Color.parseColor("#FF6622"));
        } else {
            text_layout.setBackground(context.getResources().getDrawable(R.drawable.personal_pre_bg));
            text.setTextColor(Color.parseColor("#666666"));
        }

        // The edit icon appears only when showOrder is on and this chip's id is empty.
        if (showOrder) {
            if (item.getId().equals("")) {
                text_icon.setVisibility(View.VISIBLE);
            } else {
                text_icon.setVisibility(View.GONE);
            }
        } else {
            text_icon.setVisibility(View.GONE);
        }

        text_icon.setOnClickListener(v->{
            // When the name equals that two-character literal, substring(2) gives an empty string,
            // so the dialog opens blank. Any other name is shown for editing.
            DialogUI.getInstance().LabelModifyDialog(context, new DialogUI.CheckSecretListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {

                }

                @Override
                public void onNagtiveListener(Dialog dialog, String content) {
                    // The entered text goes onto this item and onto the last element, which are
                    // the same bean when the edit chip is last. requestOnclick = true then selects
                    // it without notifying the listener when it is already selected.
                    item.setName(content);
                    getData().get(getData().size() - 1).setName(content);
                    addSelectAll(item, true);
                    dialog.dismiss();
                }
            }, item.getName().equals("其他") ? item.getName().substring(2) : item.getName()).show();
        });

        helper.setText(R.id.text, item.getName());

        // A plain tap toggles this chip through the listener path.
        helper.getView(R.id.parent).setOnClickListener(v->{
            addSelectAll(item, false);
        });
    }

    AttachLabelsResponse.DataBean.LevelListBean levelListBeanSingle;

    private void addSelectSingle(AttachLabelsResponse.DataBean.LevelListBean label){
        levelListBeanSingle = label;
    }

    /**
     * The listener is notified first, even when the tap deselects. Tapping the selected bean
     * clears the selection; tapping any other bean replaces it. Renaming (requestOnclick) the
     * selected bean keeps it selected and does not tell the listener, which would toggle it off.
     */
    final void addSelectAll(AttachLabelsResponse.DataBean.LevelListBean levelListBeans, boolean requestOnclick) {
        // The tapped bean counts as selected only when its id matches the first stored bean. For
        // example, with B stored, tapping B clears the choice and tapping C replaces B with C.
        boolean selected = this.levelListBeans != null && this.levelListBeans.size() > 0 && this.levelListBeans.get(0).getId().equals(levelListBeans.getId());
        if (requestOnclick && selected) {
            notifyDataSetChanged();
            return;
        }
        onclick_listener.onclick_listener(levelListBeans);
        if (selected) {
            // A fresh list is assigned rather than clearing the old one, so a list passed in by
            // the parent adapter is left unmodified.
            this.levelListBeans = new ArrayList<>();
            notifyDataSetChanged();
        } else {
            this.levelListBeans = new ArrayList<>();
            this.levelListBeans.add(levelListBeans);
            notifyDataSetChanged();
        }
    }

    public interface onclick_listener {
        void onclick_listener(AttachLabelsResponse.DataBean.LevelListBean levelListBeans);

        void onclick_modify(String name);
    }
}
