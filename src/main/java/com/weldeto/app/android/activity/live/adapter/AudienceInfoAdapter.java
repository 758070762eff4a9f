/*
 * Feeds a RecyclerView with audience rows, each showing an avatar and a name and, for a manager,
 * buttons to mute a user and to start or end a mic link. The list stored by setOriginalList is the
 * source that showlinkList, showNoLinkList and the name filter narrow and pass to replace.
 * pkUserId holds the linked user ids and decides both which list a user falls in and which link
 * icon a row shows. Row taps go to the AudienceInfoAdapterOperation callback, so it must be set
 * before rows are tapped, and PeopleOnclick is told when the linked ids change.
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

public class AudienceInfoAdapter extends BaseAdapter<AudienceInfo, AudienceInfoAdapter.AudienceInfoAdapterViewHolder> {

    private AudienceInfoAdapterOperation audienceInfoAdapterOperation;
    private PeopleOnclick peopleOnclick;
    /**
     * True while the linked-only list is shown, so rows hide the mute icon; it is read at bind
     * time, so only rows bound after a switch reflect it.
     */
    private Boolean isshowForbidden =false;

    /**
     * Ids of users on a mic link, matched by equals against AudienceInfo.getId.
     */
    public List<String> pkUserId = new ArrayList<>();

    /**
     * Stores the given list itself, so the removal done by a row's hang-up click acts on the
     * caller's list, then tells the PeopleOnclick listener, if set, that the linked ids changed.
     */
    public void setPkUserId(List<String> pkUserId) {
        this.pkUserId = pkUserId;
        if(peopleOnclick!=null){
            peopleOnclick.peopleOnclick();
        }
    }

    public void setIsManage(Boolean isManage) {
        this.isManage = isManage;
    }

    /**
     * When false, bound rows hide both the mute and the link icons.
     */
    public Boolean isManage = false;

    private List<AudienceInfo> originalList;
    private List<AudienceInfo> showList;

    public void setPeople(PeopleOnclick peopleOnclick){
        this.peopleOnclick = peopleOnclick;
    }

    /**
     * 设置源数据 originalList
     * <p>
     * 检索内容为空时显示全部 originalList
     */
    public void setOriginalList(List<AudienceInfo> originalList) {
        this.originalList = originalList;
    }

    public void setAudienceInfoAdapterOperation(AudienceInfoAdapterOperation audienceInfoAdapterOperation) {
        this.audienceInfoAdapterOperation = audienceInfoAdapterOperation;
    }

    public AudienceInfoAdapter() {
    }

    @Override
    protected AudienceInfoAdapterViewHolder initRecyclerViewHolder(ViewGroup parent) {
        return new AudienceInfoAdapterViewHolder(parent, this);
    }

    /**
     * Linear scan of pkUserId; with pkUserId ["7","9"], id "9" gives true and "8" gives false.
     */
    public Boolean getFlag(String ids) {
        for (String id:pkUserId
             ) {
            if(ids.equals(id)){
                return true;
            }
        }
        return false;
    }

    private NameFilter nameFilter;

    /**
     * Created on first use and then reused for every search.
     */
    public NameFilter getFilter() {
        if (nameFilter == null) {
            nameFilter = new NameFilter();
        }
        return nameFilter;
    }

    private List<AudienceInfo> searchList;

    /**
     * The mode flag is set before the null check, so it changes even with no data; with users id1,
     * id2, id3 and pkUserId ["2"], only the id2 user is shown.
     */
    public void showlinkList() {
        isshowForbidden = true;
        if(originalList==null){
            return;
        }

        showList = new ArrayList<>();
        for (AudienceInfo audienceInfo:originalList
             ) {
            if(getFlag(audienceInfo.getId())){
                showList.add(audienceInfo);
            }
        }
        replace(showList);

    }

    /**
     * The complement of showlinkList: the same example shows the id1 and id3 users, so the two
     * methods split originalList between them.
     */
    public void showNoLinkList() {
        isshowForbidden = false;
        if(originalList==null){
            return;
        }
        showList = new ArrayList<>();

        for (AudienceInfo audienceInfo:originalList
                ) {
            if(getFlag(audienceInfo.getId())){
                continue;
            }else {
                showList.add(audienceInfo);
            }
        }
        replace(showList);
    }

    public interface AudienceInfoAdapterOperation {
        void forbidden(AudienceInfo audienceInfo);

        void atLongClick(AudienceInfo audienceInfo);

        void linkMic(AudienceInfo audienceInfo);

        void offLinkMic(AudienceInfo audienceInfo);
    }

    public class AudienceInfoAdapterViewHolder extends BaseRecyclerViewBox<AudienceInfo> {

        private ImageView ivHeadImage;
        private ImageView ivForbidden;
        private ImageView ivPK;
        private TextView tvNickName;

        //点击事件
        public AudienceInfoAdapter audienceInfoAdapter;

        public AudienceInfoAdapterViewHolder(ViewGroup parent, AudienceInfoAdapter audienceInfoAdapter) {
            super(parent);
            this.audienceInfoAdapter = audienceInfoAdapter;
        }

        @Override
        public int getViewId() {
            return R.layout.item_audience;
        }

        @Override
        public void initView(AudienceInfo audienceInfo, int position) {
            // Looks the views up again on every bind, since the constructor does not fill these
            // fields.
            init();

            ImageLoader.loadImageCircleCrop(getContext(), audienceInfo.imageUrl, ivHeadImage);

            tvNickName.setText(audienceInfo.name);

            // A plain tap on the avatar reports atLongClick.
            ivHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    audienceInfoAdapter.audienceInfoAdapterOperation.atLongClick(audienceInfo);
                }
            });

            if (isManage) {
                if (audienceInfo.isForbidden) {
                    ivForbidden.setImageResource(R.drawable.ban_gray);
                } else {
                    ivForbidden.setImageResource(R.drawable.ban_green);
                }

                // With no linked users at all, every row offers the link action.
                if (audienceInfoAdapter.pkUserId.size()==0){
                    ivPK.setImageResource(R.drawable.communicate_ico);
                    ivPK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            audienceInfoAdapter.audienceInfoAdapterOperation.linkMic(audienceInfo);
                        }
                    });
                }else {
                    // A user already linked gets the hang-up icon instead.
                    if (getFlag(audienceInfo.getId())) {
                        ivPK.setImageResource(R.drawable.off_call);

                        ivPK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                audienceInfoAdapter.audienceInfoAdapterOperation.offLinkMic(audienceInfo);

                                // Removes the first matching id; the break is needed because
                                // continuing the for-each loop after a remove would make its
                                // iterator throw ConcurrentModificationException.
                                for (String pk : pkUserId
                                ) {
                                    if (audienceInfo.getId().equals(pk)) {
                                        pkUserId.remove(pk);
                                        break;
                                    }
                                }
                                if (peopleOnclick != null) {
                                    peopleOnclick.peopleOnclick();
                                }
                                // Rebuilds the linked-only list so the user just hung up drops
                                // out; this also sets isshowForbidden to true.
                                showlinkList();
                            }
                        });
                    } else {
                        ivPK.setImageResource(R.drawable.communicate_ico);
                        ivPK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                audienceInfoAdapter.audienceInfoAdapterOperation.linkMic(audienceInfo);
                            }
                        });

                    }
                }
                ivForbidden.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        audienceInfoAdapter.audienceInfoAdapterOperation.forbidden(audienceInfo);
                    }
                });
                // In the linked-only view the mute icon is hidden even for a manager.
                if (isshowForbidden) {
                    ivForbidden.setVisibility(View.GONE);
                } else {
                    ivForbidden.setVisibility(View.VISIBLE);
                }

            } else {
                // Rows for non-managers show only avatar and name.
                ivForbidden.setVisibility(View.GONE);
                ivPK.setVisibility(View.GONE);
            }
        }

        public void init() {
            ivHeadImage = (ImageView) getRootView().findViewById(R.id.ivHeadImage);
            tvNickName = (TextView) getRootView().findViewById(R.id.tvNickName);
            ivForbidden = (ImageView) getRootView().findViewById(R.id.ivForbidden);
            ivPK = (ImageView)getRootView().findViewById(R.id.ivPK);
        }
        public void nodify(){
            audienceInfoAdapter.notify();
        }
    }

    /**
     * Searches by name across all of originalList, whatever link mode is shown, so a search can
     * bring back users the link view had hidden.
     */
    public class NameFilter extends Filter {

        /**
         * 执行检索动作，charSequence 就是检索的内容
         */
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();

            // 检索的内容为空时，显示原始数据 originalList
            if (charSequence == null || charSequence.length() == 0) {
                // Hands back the originalList reference itself, not a copy; setOriginalList must
                // have been called before any search.
                results.values = originalList;
                results.count = originalList.size();
            } else {
                ArrayList<AudienceInfo> nameList = new ArrayList<AudienceInfo>();

                // Matching is a case-sensitive substring test, so "Li" keeps "Lily" and "Ali" but
                // not "lily".
                String maxMatch = charSequence.toString();
                for (AudienceInfo item : originalList) {
                    if (item.name.contains(maxMatch)) {
                        nameList.add(item);
                    }
                }
                results.values = nameList;
                results.count = nameList.size();
            }
            return results;
        }

        /**
         * 返回给 UI 层检索结果，并显示
         */
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Android's Filter calls this on the main thread after performFiltering, so replacing
            // the shown rows here is done on the UI thread.
            searchList = (List<AudienceInfo>) filterResults.values;
            replace(searchList);
        }
    }

    public interface PeopleOnclick{
        void peopleOnclick();

    }

}
