/*
 * Binds audience entries into reward rows. Each row shows a circular avatar, the nickname, and a
 * PK marker that is visible only when the entry's id is in pkUserId. setPkUserId replaces that id
 * list and then notifies the PeopleOnclick listener, if one is set. NameFilter narrows the rows by
 * matching a substring against the names in originalList, which setOriginalList must supply before
 * any filtering, and hands the matches to replace. getFilter creates the filter lazily and reuses
 * it afterwards.
 */
package com.weldeto.app.android.activity.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldeto.android.newliveroom.base.BaseAdapter;
import com.weldeto.android.newliveroom.base.viewbox.BaseRecyclerViewBox;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.app.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RewardInfoAdapter(观众列表)
 */
public class RewardInfoAdapter extends BaseAdapter<AudienceInfo, RewardInfoAdapter.AudienceInfoAdapterViewHolder>{
    private AudienceInfoAdapterOperation audienceInfoAdapterOperation;
    /**
     * Ids of users currently in PK, read by getFlag on every bind; setPkUserId stores the caller's
     * list reference in place of this one.
     */
    public  List<String> pkUserId = new ArrayList<>();
    private PeopleOnclick peopleOnclick;
    /**
     * Unfiltered source list that NameFilter searches; performFiltering reads its size and
     * elements, so it must be set before filtering starts.
     */
    private List<AudienceInfo> originalList;
    private NameFilter nameFilter;
    private List<AudienceInfo> searchList;
    /**
     * Swaps in the new id list and then fires peopleOnclick, so the listener can react to the
     * change; this method does not refresh the rows itself.
     */
    public void setPkUserId(List<String> pkUserId1) {
        pkUserId = pkUserId1;
        if (peopleOnclick!=null){
            peopleOnclick.peopleOnclick();
        }
    }

    public void setPeople(PeopleOnclick peopleOnclick1) {
        peopleOnclick = peopleOnclick1;
    }


    public void setOriginalList(List<AudienceInfo> originalList1) {
        originalList = originalList1;
    }


    @Override
    protected AudienceInfoAdapterViewHolder initRecyclerViewHolder(ViewGroup parent) {
        return new AudienceInfoAdapterViewHolder(parent,this);
    }

    /**
     * Linear membership test. For example, Id "42" against the list ["7","42"] returns true on the
     * second element. Id must be non-null because equals is called on it.
     */
    public Boolean getFlag(String Id){
        for (String s : pkUserId) {
            if (Id.equals(s)){
                return true;
            }
        }
        return false;
    }
    public void setAudienceInfoAdapterOperation(AudienceInfoAdapterOperation audienceInfoAdapterOperation) {
        this.audienceInfoAdapterOperation = audienceInfoAdapterOperation;
    }

    /**
     * Row holder that keeps a back-reference to its adapter so that binding can ask getFlag about
     * PK membership.
     */
    public class AudienceInfoAdapterViewHolder extends BaseRecyclerViewBox<AudienceInfo> {

        private ImageView ivHeadImage;
        public RewardInfoAdapter audienceInfoAdapter;
        private TextView tvNickName;
        private ImageView ivPK;
        private TextView reward_btn;

        public AudienceInfoAdapterViewHolder(ViewGroup parent, RewardInfoAdapter audienceInfoAdapter) {
            super(parent);
            this.audienceInfoAdapter = audienceInfoAdapter;
        }

        @Override
        public void initView(AudienceInfo audienceInfo,int position) {
               init();
            ImageLoader.loadImageCircleCrop(getContext(), audienceInfo.imageUrl, ivHeadImage);
            tvNickName.setText(audienceInfo.name);
            if (audienceInfoAdapter.getFlag(audienceInfo.getId())){
                ivPK.setVisibility(View.VISIBLE);
            }else {
                ivPK.setVisibility(View.GONE);

            }





        }
        @Override
        public int getViewId() {
            return R.layout.item_reward;
        }

        /**
         * Resolves the child views from the inflated item_reward root; it is called at the start
         * of every bind.
         */
        public void init(){
            ivHeadImage = (ImageView) getRootView().findViewById(R.id.ivHeadImage);
            tvNickName = (TextView) getRootView().findViewById(R.id.tvNickName);
            reward_btn = (TextView) getRootView().findViewById(R.id.tvNickName);
            ivPK = (ImageView) getRootView().findViewById(R.id.ivPK);

        }

    }

   public interface AudienceInfoAdapterOperation{
        void reward(AudienceInfo audienceInfo);
    }

    /**
     * 每次操作直播间的人员监听
     */
    public interface PeopleOnclick{
        void peopleOnclick();
    }

    public class NameFilter extends Filter{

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
           replace(searchList);
        }
    }

    /**
     * Creates the filter once, so that repeated calls share one instance.
     */
    public NameFilter getFilter() {

        if (nameFilter == null) {
            nameFilter = new NameFilter();
        }

        return nameFilter;
    }
}
