/*
 * Binds audience entries into selectable rows through BaseQuickAdapter. Each row shows an avatar,
 * the nickname, a selected state on select_btn and a PK marker. PK membership is read fresh from
 * LiveSessionManager's link-mic user ids on each bind. The selection is kept in selectItem and
 * compared by id. setSelectItem toggles one entry and setAllSelectItem replaces the whole
 * selection, and both redraw every row. NameFilter searches originalList, which is taken from the
 * session's audience list at construction, and installs the matches as the new data.
 */
package com.weldeto.app.android.activity.live.adapter;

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

public class RewardInfosAdapter extends BaseQuickAdapter<AudienceInfo,BaseViewHolder> {

    public  List<String> pkUserId = new ArrayList<>();
    public  List<AudienceInfo> originalList;
    private NameFilter nameFilter;
    Context context;
    /**
     * Selected entries, matched by getId rather than by reference; the field stays null until the
     * first selection.
     */
    public List<AudienceInfo> selectItem;
    private List<AudienceInfo> searchList;


    public RewardInfosAdapter(List<AudienceInfo> data,Context context) {
        super(R.layout.item_reward,data);
        this.context = context;
        // The session's audience list becomes the search source for NameFilter, fetched once here.
        originalList = LiveSessionManager.getInstance().getAudienceInfoList();
    }

    @Override
    protected void convert(BaseViewHolder helper, AudienceInfo item) {
        ImageLoader.loadImageCircleCrop(context, item.imageUrl, (ImageView) helper.getView(R.id.ivHeadImage));
        ImageView ivPK = (ImageView) helper.getView(R.id.ivPK);
        ImageView select_btn = (ImageView) helper.getView(R.id.select_btn);

        Boolean select = isSelect(item);
        if (select){
            select_btn.setSelected(true);

        }else {
            select_btn.setSelected(false);
        }
        if (getFlag(item.getId())){
            ivPK.setVisibility(View.VISIBLE);
        }else {
            ivPK.setVisibility(View.GONE);
        }

        // Registers R.id.parent as a child-click target, so a tap on the row reaches the
        // item-child-click listener that the caller sets on the adapter.
        helper.setText(R.id.tvNickName,item.getName())
                .addOnClickListener(R.id.parent);
    }


    /**
     * 从Pk管理对象里面拿出正在连麦的人
     */
    public Boolean getFlag(String Id){
        // Overwrites the pkUserId field on each call. When the session returns null, no one is on
        // the mic, so the method returns false.
        pkUserId = LiveSessionManager.getInstance().getLinkMicuserId();
        if (pkUserId==null){
            return false;
        }
        for (String s : pkUserId) {
            if (Id.equals(s)){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前子项是否被选中
     */
    public Boolean isSelect(AudienceInfo audienceInfo){
        // Linear scan by id. For example, with the selected ids ["3","9"], an item with id "9"
        // returns true.
        if (selectItem!=null&&selectItem.size()>0){
            for (AudienceInfo info : selectItem) {
                if (audienceInfo.getId().equals(info.getId())){
                    return true;
                }
            }

        }
        return false;
    }
    /**
     * Toggles the entry by id. For example, with ["3"] selected, passing "3" empties the list and
     * passing "5" gives ["3","5"]. The removal inside the loop returns immediately, so iteration
     * never continues over the changed list.
     */
    public void setSelectItem(AudienceInfo audienceInfo){
        if (selectItem==null){
            selectItem = new ArrayList<>();
        }
        if (selectItem.size()>0){
            for (AudienceInfo item : selectItem) {
                if (item.getId().equals(audienceInfo.getId())){
                    selectItem.remove(item);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
        selectItem.add(audienceInfo);
        notifyDataSetChanged();
    }

    /**
     * Builds a new list and copies each element into it, so later edits to the argument do not
     * change the selection; then redraws all rows.
     */
    public void setAllSelectItem(List<AudienceInfo> allSelectItem){
        selectItem = new ArrayList<>();
        for (AudienceInfo item : allSelectItem) {
            selectItem.add(item);
        }
        notifyDataSetChanged();
    }





    public class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (prefix==null||prefix.length()==0){
                results.values = originalList;
                results.count = originalList.size();
            }else {
                String prefixString = prefix.toString();
                final List<AudienceInfo> values = new ArrayList<>();
                final List<AudienceInfo> value = originalList;

                for (AudienceInfo msg : value
                ) {
                    if (msg.name.contains(prefixString)){

                        values.add(msg);
                    }
                }

                results.values = values;
                results.count = values.size();

            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            searchList = (List<AudienceInfo>) results.values;
            setNewData(searchList);
            notifyDataSetChanged();
        }
    }

    /**
     * Creates the filter once and reuses it afterwards.
     */
    public NameFilter getFilter() {

        if (nameFilter == null) {
            nameFilter = new NameFilter();
        }

        return nameFilter;
    }




}
