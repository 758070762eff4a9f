/*
 * Lists documents and lets the user pick several of those marked as having a dialog. Picks are
 * kept in the public itemsBeanList and matched by the id of each item's sharon info. Tapping a
 * pickable row toggles it, redraws the list and passes the whole current pick list to itemOnclick.
 * Rows without a dialog show fixed icons and ignore taps.
 */
package com.weldeto.app.android.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.LiveWordResponse;

import java.util.ArrayList;
import java.util.List;

public class LiveWordAdapter extends BaseQuickAdapter<LiveWordResponse.DataBean.ItemsBean, BaseViewHolder> {

    itemOnclick itemOnclick;
    /**
     * Stays null until the first pick. It is the same list instance that itemOnclick receives, so
     * a host that keeps the reference sees later toggles too.
     */
    public List<LiveWordResponse.DataBean.ItemsBean> itemsBeanList;

    public LiveWordAdapter(List<LiveWordResponse.DataBean.ItemsBean> data, itemOnclick itemOnclick) {
        super(R.layout.recyclerview_item_live_word, data);
        this.itemOnclick = itemOnclick;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveWordResponse.DataBean.ItemsBean item) {
        ImageView select_btn = helper.getView(R.id.select_btn);
        ConstraintLayout parent = helper.getView(R.id.parent);
        ImageView word_icon = helper.getView(R.id.word_icon);
        // Only items with a dialog can be picked, and their button image shows whether they are
        // picked. All other items get the none icon and the alternate word icon.
        if (item.isHasDialog()) {
            if (isSelect(item)) {
                select_btn.setBackground(mContext.getResources().getDrawable(R.drawable.select_blank_pre));
            } else {
                select_btn.setBackground(mContext.getResources().getDrawable(R.drawable.select_blank));

            }
            word_icon.setBackground(mContext.getResources().getDrawable(R.mipmap.live_word_icon));
        } else {
            select_btn.setBackground(mContext.getResources().getDrawable(R.mipmap.live_select_none_icon));
            word_icon.setBackground(mContext.getResources().getDrawable(R.mipmap.live_word_pre_icon));
        }
        helper.setText(R.id.title_tv, item.getSharon().getInfo().getName())
                .setText(R.id.time, item.getSharon().getLiveTime());
        parent.setOnClickListener(v -> {
            if (item.isHasDialog()) {
                selectItem(item);
                itemOnclick.itemOnclick(itemsBeanList);
            }
        });

    }

    /**
     * A linear scan that compares ids with equals, so a different object with the same id counts
     * as picked. A null or empty list means nothing is picked.
     */
    public boolean isSelect(LiveWordResponse.DataBean.ItemsBean word) {
        if (itemsBeanList != null && itemsBeanList.size() > 0) {
            for (LiveWordResponse.DataBean.ItemsBean selectWord : itemsBeanList) {
                if (selectWord.getSharon().getInfo().getId().equals(word.getSharon().getInfo().getId())) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    public void selectItem(LiveWordResponse.DataBean.ItemsBean word) {
        if (itemsBeanList == null) {
            itemsBeanList = new ArrayList<>();
        }
        // If the id is already picked, that entry is removed and the method returns at once, which
        // also stops the loop from continuing over a list it has just changed. Otherwise the item
        // is appended. In both cases the list redraws.
        for (LiveWordResponse.DataBean.ItemsBean selectWord : itemsBeanList) {
            if (selectWord.getSharon().getInfo().getId().equals(word.getSharon().getInfo().getId())) {
                itemsBeanList.remove(selectWord);
                notifyDataSetChanged();
                return;
            }
        }
        itemsBeanList.add(word);
        notifyDataSetChanged();

    }

    public interface itemOnclick {
        void itemOnclick(List<LiveWordResponse.DataBean.ItemsBean> itemsBeanList);
    }
}
