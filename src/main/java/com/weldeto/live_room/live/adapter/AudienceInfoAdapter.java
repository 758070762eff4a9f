/*
 * Binds AudienceInfo rows showing an avatar and a name, and in manage mode a ban button and a link
 * button. The link button's icon and callback depend on which audience id is stored in pkUserId.
 * Clicks are only reported out through the AudienceInfoAdapterOperation set by the owner.
 * NameFilter searches the list given to setOriginalList by name and hands the matches to the base
 * adapter's replace, so setOriginalList must run before the first search.
 */
package com.weldeto.live_room.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldeto.live_room.R;
import com.weldeto.live_room.base.BaseAdapter;
import com.weldeto.live_room.base.viewbox.BaseRecyclerViewBox;
import com.weldeto.live_room.bean.AudienceInfo;
import com.weldeto.live_room.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AudienceInfoAdapter extends BaseAdapter<AudienceInfo, AudienceInfoAdapter.AudienceInfoAdapterViewHolder> {
    /**
     * An empty string means no audience member is linked. Each row's id is compared against this
     * value during binding, so it must not be null.
     */
    public String pkUserId = "";
    /**
     * This is a boxed Boolean that is auto-unboxed in initView, so setting it to null would throw
     * there. When false, both action buttons are hidden.
     */
    public Boolean isManage = false;

    public void setPkUserId(String pkUserId) {
        this.pkUserId = pkUserId;
    }

    public void setIsManage(Boolean isManage) {
        this.isManage = isManage;
    }

    public void setOriginalList(List<AudienceInfo> originalList) {
        this.originalList = originalList;
    }

    private NameFilter nameFilter;
    /**
     * Source list for NameFilter. An empty search publishes this same list object, not a copy.
     */
    private List<AudienceInfo> originalList;
    private List<AudienceInfo> searchList;


    public void setAudienceInfoAdapterOperation(AudienceInfoAdapterOperation audienceInfoAdapterOperation) {
        this.audienceInfoAdapterOperation = audienceInfoAdapterOperation;
    }

    private AudienceInfoAdapterOperation audienceInfoAdapterOperation;

    /**
     * The holder calls these callbacks without a null check, so an implementation must be set
     * before any manage-mode button is clicked.
     */
    public interface AudienceInfoAdapterOperation {
        void linkMic(AudienceInfo audienceInfo);

        void offLinkMic(AudienceInfo audienceInfo);

        void forbidden(AudienceInfo audienceInfo);

    }

    @Override
    protected AudienceInfoAdapterViewHolder initRecyclerViewHolder(ViewGroup viewGroup) {
        return new AudienceInfoAdapterViewHolder(viewGroup, this);
    }

    public class AudienceInfoAdapterViewHolder extends BaseRecyclerViewBox<AudienceInfo> {
        private ImageView ivHeadImage;
        private TextView tvNickName;
        private ImageView ivForbidden;
        private ImageView ivPK;

        public AudienceInfoAdapter audienceInfoAdapter;

        public AudienceInfoAdapterViewHolder(ViewGroup root, AudienceInfoAdapter audienceInfoAdapter) {
            super(root);
            this.audienceInfoAdapter = audienceInfoAdapter;
        }

        @Override
        public void initView(final AudienceInfo audienceInfo, final int position) {
            init();
            ImageLoader.loadImageCircleCrop(getContext(), audienceInfo.imageUrl, ivHeadImage);
            tvNickName.setText(audienceInfo.name);
            if (AudienceInfoAdapter.this.isManage) {
                // The ban icon mirrors the current isForbidden flag: gray when forbidden, green
                // otherwise. The click handler further down only reports the row through
                // forbidden().
                if (audienceInfo.isForbidden) {
                    ivForbidden.setImageResource(R.drawable.ban_gray);
                } else {
                    ivForbidden.setImageResource(R.drawable.ban_green);
                }
                // The link button uses the call icon and linkMic when no one is linked (empty
                // pkUserId) or when another member is linked. Only the row whose id equals
                // pkUserId gets the hang-up icon and offLinkMic. For example, with pkUserId "42",
                // row "42" calls offLinkMic and row "7" calls linkMic.
                if (audienceInfoAdapter.pkUserId.isEmpty()) {
                    ivPK.setImageResource(R.drawable.communicate_ico);
                    ivPK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            audienceInfoAdapter.audienceInfoAdapterOperation.linkMic(audienceInfo);
                        }
                    });
                } else if (audienceInfo.getId().equals(audienceInfoAdapter.pkUserId)) {
                    ivPK.setImageResource(R.drawable.off_call);
                    ivPK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            audienceInfoAdapter.audienceInfoAdapterOperation.offLinkMic(audienceInfo);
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
                ivForbidden.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        audienceInfoAdapter.audienceInfoAdapterOperation.forbidden(audienceInfo);
                    }
                });
            } else {
                ivForbidden.setVisibility(View.GONE);
                ivPK.setVisibility(View.GONE);
            }


        }

        /**
         * Makes the owning adapter rebind every row, so changes to isManage or pkUserId show up in
         * the list.
         */
        public void nodify() {
            // Refreshes the adapter's list.
            audienceInfoAdapter.notifyDataSetChanged();
        }

        @Override
        public int getViewId() {
            return R.layout.item_audience;
        }

        public void init() {
            ivHeadImage = getRootView().findViewById(R.id.ivHeadImage);
            tvNickName = getRootView().findViewById(R.id.tvNickName);
            ivForbidden = getRootView().findViewById(R.id.ivForbidden);
            ivPK = getRootView().findViewById(R.id.ivPK);
        }
    }


    /**
     * Creates one NameFilter on first use and reuses it for every later search.
     */
    public NameFilter getFilter() {
        if (nameFilter == null) {
            nameFilter = new NameFilter();
        }
        return nameFilter;
    }

    public class NameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            // Android's Filter runs this method on a worker thread and runs publishResults on the
            // main thread.
            FilterResults results = new FilterResults();

            // 如果搜索框内容为空，就恢复原始数据
            if (prefix == null || prefix.length() == 0) {
                results.values = originalList;
                results.count = originalList.size();
            } else {
                // 非空
                String prefixString = prefix.toString();
                // Matching is a case-sensitive substring match, not a prefix match, and it keeps
                // the original order. With the names Anna, Hannah and Bob and the search "ann",
                // only Hannah is kept.
                ArrayList<AudienceInfo> newValues = new ArrayList<>();
                // 遍历原始数据集合中的所有观众，进行过滤
                for (AudienceInfo bean : originalList) {
                    // 如果名字包含搜索内容，则添加到新的集合中
                    if (bean.name.contains(prefixString)) {
                        newValues.add(bean);
                    }
                }
                // 回写FilterResults
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // 重新获得FilterResults中过滤的数据，更新列表
            searchList = ((List<AudienceInfo>) results.values);
            // Hands the filtered list, or the original list after an empty search, to the base
            // adapter's replace.
            replace(searchList);
        }
    }
}
