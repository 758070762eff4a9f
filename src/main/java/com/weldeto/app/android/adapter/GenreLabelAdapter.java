/*
 * Shows genre labels as selectable chips and keeps the chosen ones in genreListBeanList, matched
 * by id. Every tap toggles membership through addSelectAll and then hands the whole selected list
 * to onclick_listener. The last entry of the adapter data is treated as a free-text entry. While
 * it is named exactly "其他", tapping it opens LabelModifyDialog, and the remark entered there is
 * written into its name as "其他 " plus the remark. Each change calls notifyDataSetChanged, so every
 * chip is rebound and its selected colours are worked out again.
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

public class GenreLabelAdapter extends BaseQuickAdapter<AttachLabelsResponse.DataBean.GenreListBean, BaseViewHolder> {

    /**
     * Stays null until the first selection. It is public, so a caller can preset the chosen labels
     * before the list is shown.
     */
    public List<AttachLabelsResponse.DataBean.GenreListBean> genreListBeanList;
    onclick_listener onclick_listener;
    Context context;

    public GenreLabelAdapter(List<AttachLabelsResponse.DataBean.GenreListBean> data, Context context, onclick_listener onclick_listener) {
        super(R.layout.recyclerview_item_coach_level, data);
        this.context = context;
        this.onclick_listener = onclick_listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, AttachLabelsResponse.DataBean.GenreListBean item) {


        RelativeLayout view = helper.getView(R.id.parent);

        LinearLayout text_layout = helper.getView(R.id.text_layout);

        TextView text = helper.getView(R.id.text);

        ImageView text_icon = helper.getView(R.id.text_icon);

        boolean flag = false;

        // An item counts as selected when any entry in the selected list has the same id. When the
        // selected item is also the last data entry, its name is rewritten here to "其他 " followed
        // by the name held in the selected list.
        if (genreListBeanList != null && genreListBeanList.size() > 0) {
            for (AttachLabelsResponse.DataBean.GenreListBean item1 : genreListBeanList) {
                if (item1.getId().equals(item.getId())) {
                    if (getData().get(getData().size() - 1).getId().equals(item.getId())) {
                        getData().get(getData().size() - 1).setName("其他 " + item1.getName());
                    }
                    flag = true;
                }
            }
        }


        // Selected chips get personal_bg and orange text; unselected chips get personal_pre_bg and
        // grey text.
        if (flag) {
            text_layout.setBackground(context.getResources().getDrawable(R.drawable.personal_bg));
            text.setTextColor(Color.parseColor("#FF6622"));
        } else {
            text_layout.setBackground(context.getResources().getDrawable(R.drawable.personal_pre_bg));
            text.setTextColor(Color.parseColor("#666666"));
        }

        // The edit icon appears only on the last entry, and only once its name is no longer
        // exactly "其他", meaning a remark has been added.
        if (getData().size() > 0 && getData().get(getData().size() - 1).getId().equals(item.getId())){
            if (!item.getName().equals("其他")){
                text_icon.setVisibility(View.VISIBLE);
            }else {
                text_icon.setVisibility(View.GONE);
            }

        }else {
            text_icon.setVisibility(View.GONE);
        }


        // The dialog is prefilled with the name minus its first three characters, which is the
        // length of "其他 ". For example, "其他 abc" shows "abc". Because addSelectAll toggles,
        // confirming an edit on an entry that is already selected removes it from the selection.
        text_icon.setOnClickListener(v->{
            DialogUI.getInstance().LabelModifyDialog(context, new DialogUI.CheckSecretListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {

                }

                @Override
                public void onNagtiveListener(Dialog dialog, String remark) {
                    item.setName("其他 " + remark);
                    getData().get(getData().size() - 1).setName("其他 " + remark);
                    addSelectAll(item);
                    dialog.dismiss();
                    GenreLabelAdapter.this.onclick_listener.onclick_listener(genreListBeanList);
                }
            }, item.getName().substring(3)).show();

        });

        // This runs after the loop above, so the chip shows any name rewritten there.
        helper.setText(R.id.text, item.getName());


        // A plain "其他" last entry asks for a remark first; any other chip toggles at once. The
        // call below the branch always runs, so a plain toggle reports twice. The dialog path
        // reports once before the user confirms, when the list may still be null.
        helper.getView(R.id.parent).setOnClickListener(v -> {
            if (getData().get(getData().size() - 1).getId().equals(item.getId()) && item.getName().equals("其他")) {

                DialogUI.getInstance().LabelModifyDialog(context, new DialogUI.CheckSecretListener() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {

                    }

                    @Override
                    public void onNagtiveListener(Dialog dialog, String remark) {
                        item.setName("其他 " + remark);
                        getData().get(getData().size() - 1).setName("其他 " + remark);
                        addSelectAll(item);
                        dialog.dismiss();
                        GenreLabelAdapter.this.onclick_listener.onclick_listener(genreListBeanList);
                    }
                }, "").show();
            } else {
                addSelectAll(item);
                onclick_listener.onclick_listener(genreListBeanList);
            }
            onclick_listener.onclick_listener(genreListBeanList);
        });

    }

    /**
     * Toggles by id. Returning straight after remove keeps the for-each loop from stepping over a
     * list it has just modified. If no match is found, the item is appended.
     */
    void addSelectAll(AttachLabelsResponse.DataBean.GenreListBean item) {

        if (genreListBeanList == null) {
            genreListBeanList = new ArrayList<>();
        }

        for (AttachLabelsResponse.DataBean.GenreListBean item1 : genreListBeanList) {
            if (item1.getId().equals(item.getId())) {
                genreListBeanList.remove(item1);
                notifyDataSetChanged();
                return;
            }
        }
        genreListBeanList.add(item);
        notifyDataSetChanged();
    }

    /**
     * Receives the whole current selection, not just the changed label. It can be null if nothing
     * has been selected yet.
     */
    public interface onclick_listener {
        void onclick_listener(List<AttachLabelsResponse.DataBean.GenreListBean> selectedList);
    }

}
