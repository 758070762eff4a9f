/*
 * Lists audience members who sent link requests. Each row shows an avatar, a name cut to nine
 * characters, the time the row was bound, and a button whose icon and callback depend on pkUserId.
 * Button presses go out through SendLinkRequestAdapterOperation, which must be set before any
 * press. NameFilter searches the list given to setOriginalList by name and passes the matches to
 * the base adapter's replace, so setOriginalList must run before the first search.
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
import com.weldeto.live_room.util.DateUtil;
import com.weldeto.live_room.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SendLinkRequestAdapter extends BaseAdapter<AudienceInfo, SendLinkRequestAdapter.AudienceInfoAdapterViewHolder> {
    /**
     * An empty string means no member is linked. Each row id is compared with this value when
     * binding.
     */
    private String pkUserId = "";

    public void setPkUserId(String pkUserId) {
        this.pkUserId = pkUserId;
    }

    public void setOriginalList(List<AudienceInfo> originalList) {
        this.originalList = originalList;
    }

    private NameFilter nameFilter;
    /**
     * Source list for searches. An empty search republishes this same object.
     */
    private List<AudienceInfo> originalList;
    private List<AudienceInfo> searchList;


    public void setAudienceInfoAdapterOperation(SendLinkRequestAdapterOperation audienceInfoAdapterOperation) {
        this.audienceInfoAdapterOperation = audienceInfoAdapterOperation;
    }

    private SendLinkRequestAdapterOperation audienceInfoAdapterOperation;

    public interface SendLinkRequestAdapterOperation {
        void linkMic(AudienceInfo audienceInfo);

        void offLinkMic(AudienceInfo audienceInfo);

    }

    @Override
    protected AudienceInfoAdapterViewHolder initRecyclerViewHolder(ViewGroup viewGroup) {
        return new AudienceInfoAdapterViewHolder(viewGroup, this);
    }

    /**
     * The holder is a static nested class, so it reaches the adapter's private pkUserId and
     * operation only through the reference passed to its constructor.
     */
    public static final class AudienceInfoAdapterViewHolder extends BaseRecyclerViewBox<AudienceInfo> {
        private ImageView ivHeadImage;
        private TextView tvNickName;
        private ImageView ivPK;
        private TextView tv_time;

        private SendLinkRequestAdapter audienceInfoAdapter;

        public AudienceInfoAdapterViewHolder(ViewGroup root, SendLinkRequestAdapter audienceInfoAdapter) {
            super(root);
            this.audienceInfoAdapter = audienceInfoAdapter;
        }

        @Override
        public void initView(final AudienceInfo audienceInfo, final int position) {
            init();
            ImageLoader.loadImageCircleCrop(getContext(), audienceInfo.imageUrl, ivHeadImage);
            String name = audienceInfo.name;
            // Names longer than nine characters keep their first nine plus "...". A 12-character
            // name shows 9 characters and the dots, while a 9-character name shows unchanged.
            if (audienceInfo.name.length() > 9) {
                name = audienceInfo.name.substring(0, 9) + "...";
            }
            tvNickName.setText(name);
            // Shows the clock time at the moment the row binds, not a time taken from the
            // AudienceInfo, so a rebind after scrolling shows a newer time.
            String time = DateUtil.get_current_time(System.currentTimeMillis());
            tv_time.setText(time);
            // An empty pkUserId or a different linked member gives the call icon and linkMic. Only
            // the row whose id equals pkUserId gets the hang-up icon and offLinkMic.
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

        }

        @Override
        public int getViewId() {
            return R.layout.item_link_request;
        }

        /**
         * Fetches the four views again on every bind, since initView calls this first.
         */
        public void init() {
            ivHeadImage = getRootView().findViewById(R.id.ivHeadImage);
            tvNickName = getRootView().findViewById(R.id.tvNickName);
            ivPK = getRootView().findViewById(R.id.ivPK);
            tv_time=getRootView().findViewById(R.id.tv_time);
        }
    }


    /**
     * Builds a single NameFilter on first use and returns that same instance afterwards.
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
            // Filter runs this method off the main thread and runs publishResults on it.
            FilterResults results = new FilterResults();

            // 如果搜索框内容为空，就恢复原始数据
            if (prefix == null || prefix.length() == 0) {
                results.values = originalList;
                results.count = originalList.size();
            } else {
                // 非空
                String prefixString = prefix.toString();
                // Case-sensitive substring match that keeps the original order. With the names
                // Anna, Hannah and Bob and the search "ann", only Hannah is kept.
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
            // Passes the result list, or the original list after an empty search, to the base
            // adapter's replace.
            replace(searchList);
        }
    }
}
