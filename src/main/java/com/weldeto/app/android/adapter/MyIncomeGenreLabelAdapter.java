/*
 * Shows genre labels as single-select chips and reports each selection's id to the callback. The
 * highlighted chip is the one stored in genreListBean, or the first row while nothing is stored.
 * addSelectSingle stores a new choice and rebinds every row, so only that chip stays highlighted.
 * Tapping the last chip while its name is exactly "其他" opens a text dialog, and the entered text
 * is appended to that chip's name.
 */
package com.weldeto.app.android.adapter;

import android.annotation.SuppressLint;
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

import java.util.List;

public class MyIncomeGenreLabelAdapter extends BaseQuickAdapter<AttachLabelsResponse.DataBean.GenreListBean, BaseViewHolder> {

    Context context;
    List<AttachLabelsResponse.DataBean.GenreListBean> genreListBeanList;
    /**
     * Public selection state: null means the first row is treated as selected, and setting it
     * before a refresh changes which chip is highlighted.
     */
    public AttachLabelsResponse.DataBean.GenreListBean genreListBean;
    onclick_listener onclick_listener;

    public MyIncomeGenreLabelAdapter(List<AttachLabelsResponse.DataBean.GenreListBean> data, Context context, onclick_listener onclick_listener){
        super(R.layout.recyclerview_item_coach_level, data);
        this.context = context;
        this.onclick_listener = onclick_listener;
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    protected void convert(BaseViewHolder helper, AttachLabelsResponse.DataBean.GenreListBean item) {
        RelativeLayout view = helper.getView(R.id.parent);
        LinearLayout text_layout = helper.getView(R.id.text_layout);
        TextView text = helper.getView(R.id.text);
        ImageView text_icon = helper.getView(R.id.text_icon);
        boolean flag = false;
        if (genreListBean != null) {
            // Matching is by id, so the stored bean need not be the same object as a row. A null
            // id on the stored bean would throw here.
            flag = genreListBean.getId().equals(item.getId());
        } else {
            if (helper.getAdapterPosition() == 0) {
                flag = true;
            }
        }
        // Selected chips get personal_bg and orange text, others personal_pre_bg and grey. Both
        // branches run on every bind, so recycled chips reset.
        if (flag) {
            text_layout.setBackground(context.getResources().getDrawable(R.drawable.personal_bg));
            text.setTextColor(Color.parseColor("#FF6622"));
        } else {
            text_layout.setBackground(context.getResources().getDrawable(R.drawable.personal_pre_bg));
            text.setTextColor(Color.parseColor("#666666"));
        }
        text_icon.setVisibility(View.GONE);
        // On click, this dialog is seeded with the name from index 3 on, which drops a "其他 "
        // prefix: "其他 abc" seeds "abc". A name shorter than three characters would throw at click
        // time.
        text_icon.setOnClickListener(v -> DialogUI.getInstance().LabelModifyDialog(context, new DialogUI.CheckSecretListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {

            }

            @Override
            public void onNagtiveListener(Dialog dialog, String s) {
                item.setName("其他 " + s);
                getData().get(getData().size() - 1).setName("其他 " + s);
                addSelectSingle(item);
                dialog.dismiss();
                onclick_listener.onclick_listener(item.getId());
            }
        }, item.getName().substring(3)).show());
        helper.setText(R.id.text, item.getName());
        helper.getView(R.id.parent).setOnClickListener(v -> {
            // The dialog branch applies only while the last chip is named exactly "其他". Once text
            // is entered, its name becomes "其他 " plus that text, so later taps just select it.
            if (getData().get(getData().size() - 1).getId().equals(item.getId()) && item.getName().equals("其他")) {
                DialogUI.getInstance().LabelModifyDialog(context, new DialogUI.CheckSecretListener() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {

                    }

                    @Override
                    public void onNagtiveListener(Dialog dialog, String s) {
                        // The text goes into both this item and the last list entry, which share
                        // its id in this branch. Then the chip is selected and its id reported.
                        item.setName("其他 " + s);
                        getData().get(getData().size() - 1).setName("其他 " + s);
                        addSelectSingle(item);
                        dialog.dismiss();
                        onclick_listener.onclick_listener(item.getId());
                    }
                }, "").show();
            } else {
                addSelectSingle(item);
            }
            // Runs on every tap, including one that opens the dialog before any text is entered. A
            // confirmed dialog then reports the same id a second time.
            onclick_listener.onclick_listener(item.getId());
        });
    }

    /**
     * Stores the choice and redraws the whole list, since the previous highlight could be on any
     * row.
     */
    final void addSelectSingle(AttachLabelsResponse.DataBean.GenreListBean genreListBean) {
        this.genreListBean = genreListBean;
        notifyDataSetChanged();
    }

    /**
     * Receives the selected chip's id, despite the parameter name.
     */
    public interface onclick_listener {
        void onclick_listener(String total);
    }
}
