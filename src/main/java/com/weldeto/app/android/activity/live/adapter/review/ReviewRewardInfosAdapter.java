/*
 * Binds audience entries into a selectable list, showing each one's circular avatar, nickname and
 * a marker for users currently in the link-mic session, and narrows the list by a nickname
 * substring. Selection state lives in selectItem and is matched by id rather than by object
 * identity. Every change to it triggers a full redraw, so convert re-evaluates each row.
 * NameFilter always searches originalList, the list given at construction, and hands its matches
 * to setNewData, so clearing the keyword brings back the full list.
 */
package com.weldeto.app.android.activity.live.adapter.review;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.app.android.R;

import java.util.ArrayList;
import java.util.List;

public class ReviewRewardInfosAdapter extends BaseQuickAdapter<AudienceInfo,BaseViewHolder> {
    /**
     * Holds the reference from the constructor and is never narrowed by filtering, so each new
     * keyword searches all entries rather than the previous results.
     */
    private List<AudienceInfo> originalList;// 原始数据集合
    private List<AudienceInfo> searchList;  // 搜索出来的数据集合
    private NameFilter nameFilter; // 过滤器
    public List<AudienceInfo> selectItem;
    /**
     * Overwritten on every getFlag call with the session's current link-mic user ids.
     */
    public List<String> pkUserId = new ArrayList<>();

    Context context;
    public ReviewRewardInfosAdapter(List<AudienceInfo> data, Context context) {
        super(R.layout.item_review_reward, data);
        this.context = context;
        this.originalList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AudienceInfo item) {
        ImageLoader.loadImageCircleCrop(context, item.imageUrl,(ImageView) helper.getView(R.id.ivHeadImage));
        ImageView ivPK = (ImageView) helper.getView(R.id.ivPK);
        ImageView select_btn = (ImageView) helper.getView(R.id.select_btn);

        // Both branches set the state explicitly because row views are recycled and would
        // otherwise keep a previous item's selection or PK marker.
        if (isSelect(item)){
            select_btn.setSelected(true);
        } else {
            select_btn.setSelected(false);
        }

        if (getFlag(item.getId())){
            ivPK.setVisibility(View.VISIBLE);
        } else {
            ivPK.setVisibility(View.GONE);
        }

        // A tap on R.id.parent is reported through the adapter's child-click listener, not handled
        // in this class.
        helper.setText(R.id.tvNickName,item.getName()).addOnClickListener(R.id.parent);
    }

    /**
     * Linear scan of the link-mic user ids that returns false when the session reports none; ids
     * must be non-null because equals is called on it.
     */
    public Boolean getFlag(String ids){
        pkUserId = LiveSessionManager.getInstance().getLinkMicuserId();
        if (pkUserId == null)
            return false;

        for (String id : pkUserId) {
            if (ids.equals(id))
                return true;

        }

        return false;
    }

    public NameFilter getFilter() {
        if (nameFilter == null) {
            nameFilter = new NameFilter();
        }
        return nameFilter;
    }

    /**
     * 过滤器
     */
    public class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // A null or empty keyword returns originalList itself, showing every entry. Otherwise
            // it is a case-sensitive substring test, e.g. keyword "an" matches "Jane" but not
            // "Andy".
            if (prefix != null && prefix.length() != 0) {
                String prefixString = prefix.toString();  // 关键字
                ArrayList<AudienceInfo> filterList = new ArrayList<AudienceInfo>();
                // 循环遍历原始数据集合，筛选
                for (AudienceInfo item : originalList) {
                    if (item.name.contains(prefixString)) { // 包含关键字
                        filterList.add(item);
                    }
                }

                results.values = filterList;
                results.count = filterList.size();
            } else {
                results.values = originalList;
                results.count = originalList.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, so the adapter's data can be swapped for the result list
            // here.
            searchList = (List<AudienceInfo>)results.values;
            setNewData(searchList);
            notifyDataSetChanged();
        }

    }

    /**
     * Compares ids, so a different AudienceInfo instance with the same id counts as selected; a
     * null or empty selectItem means nothing is selected.
     */
    public Boolean isSelect(AudienceInfo audienceInfo){

        if (selectItem != null && selectItem.size() > 0) {

            for (AudienceInfo audienceInfoSelect : selectItem) {

                if (audienceInfo.getId().equals(audienceInfoSelect.getId())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Toggles the item: an entry with the same id is removed, otherwise the item is appended. E.g.
     * calling it twice with id "7" leaves that id unselected. Returning right after remove keeps
     * the for-each iterator from advancing over the modified list.
     */
    public void setSelectItem(AudienceInfo audienceInfo){
        if (selectItem == null){
            selectItem = new ArrayList<>();
        }

        if (selectItem.size() > 0){
            for (AudienceInfo audienceInfoSelect : selectItem) {
                if (audienceInfoSelect.getId().equals(audienceInfo.getId())){
                    selectItem.remove(audienceInfoSelect);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
        selectItem.add(audienceInfo);

        notifyDataSetChanged();
    }

    /**
     * Replaces the whole selection with a new list holding the given entries, so later toggles do
     * not change the caller's list.
     */
    public void setAllSelectItem(List<AudienceInfo> allSelectItem){
        selectItem = new ArrayList<>();
        for (AudienceInfo audienceInfo : allSelectItem) {
            selectItem.add(audienceInfo);
        }

        notifyDataSetChanged();
    }

}
