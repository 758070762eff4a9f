/*
 * Lists the audience members who sent link-mic requests. Each row has an avatar, a nickname cut to
 * nine characters, a formatted request time and a button whose icon and action depend on pkUserId.
 * When pkUserId is empty, every row offers linkMic. Otherwise, rows whose id is in the list offer
 * offLinkMic and the rest offer linkMic, and both go to the SendLinkRequestAdapterOperation set by
 * the caller. NameFilter searches originalList by name substring and passes the matches to
 * replace. The operation and originalList must be set before rows are clicked or filtered.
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
import com.weldeto.android.newliveroom.util.DateUtil;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.app.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * SendLinkRequestAdapter(发送连麦请求的列表)
 */
public class SendLinkRequestAdapter  extends BaseAdapter<AudienceInfo, SendLinkRequestAdapter.AudienceInfoAdapterViewHolder>{
    private SendLinkRequestAdapterOperation audienceInfoAdapterOperation;
    /**
     * Ids currently on the mic; binding calls size() on it without a null check, so setPkUserId
     * needs a non-null list.
     */
    public  List<String> pkUserId = new ArrayList<>();
    private List<AudienceInfo> originalList;
    private NameFilter nameFilter;
    private List<AudienceInfo> searchList;
    public void setPkUserId(List<String> pkUserId1) {
        pkUserId = pkUserId1;
    }
    public void setOriginalList(List<AudienceInfo> originalList1) {
        originalList = originalList1;
    }
    public void setAudienceInfoAdapterOperation(SendLinkRequestAdapterOperation audienceInfoAdapterOperation) {
        this.audienceInfoAdapterOperation = audienceInfoAdapterOperation;
    }
    @Override
    protected AudienceInfoAdapterViewHolder initRecyclerViewHolder(ViewGroup parent) {
        return new AudienceInfoAdapterViewHolder(parent,this);
    }


    public final class AudienceInfoAdapterViewHolder extends BaseRecyclerViewBox<AudienceInfo> {

        private ImageView ivHeadImage;
        private ImageView ivPK;
        private TextView tvNickName;
        private TextView tv_time;

        private SendLinkRequestAdapter audienceInfoAdapter;
        public AudienceInfoAdapterViewHolder(ViewGroup parent, SendLinkRequestAdapter audienceInfoAdapter) {
            super(parent);
            this.audienceInfoAdapter = audienceInfoAdapter;
        }

        @Override
        public void initView(final AudienceInfo audienceInfo,int position) {
               init();

            ImageLoader.loadImageCircleCrop(getContext(),audienceInfo.imageUrl,ivHeadImage);
            String text = audienceInfo.name;
            // Long names are shortened. For example, the 11-character name "abcdefghijk" becomes
            // "abcdefghi...", while names of nine characters or fewer are shown as they are.
            if (audienceInfo.name.length()>9){
                text=audienceInfo.name.substring(0,9)+"...";
            }
             tvNickName.setText(text);
            String s;
            // A time of zero means none was recorded, so the current time is shown instead.
            if (audienceInfo.getTime()!=0){
              // a 10-digit time is in seconds, convert it to milliseconds
              if (String.valueOf(audienceInfo.getTime()).length()==10){
                  // Appending "000" to the digits multiplies by 1000 as text. For example,
                  // 1234567890 becomes 1234567890000. Any other length is passed through as
                  // milliseconds.
                  String time = audienceInfo.getTime()+"000";
                  s = DateUtil.get_current_time(Long.valueOf(time));


              }else {
                  s = DateUtil.get_current_time(audienceInfo.getTime());
              }
            }else {
               s = DateUtil.get_current_time(System.currentTimeMillis());
            }
            tv_time.setText(s);
            // With an empty id list no one is on the mic, so the row goes straight to the linkMic
            // icon without calling getFlag.
            if (audienceInfoAdapter.pkUserId.size()==0){
                ivPK.setImageResource(R.drawable.communicate_ico);
                // The listener is reassigned on every bind because holders are recycled; otherwise
                // a handler left from an earlier item could fire for the wrong audience entry.
                ivPK.setOnClickListener(v -> {
                    audienceInfoAdapterOperation.linkMic(audienceInfo);
                });
            }else {
                // This getFlag resolves to the adapter's method through the outer instance and
                // checks the same pkUserId list.
                if (getFlag(audienceInfo.getId())){
                    ivPK.setImageResource(R.drawable.off_call);
                    ivPK.setOnClickListener(v -> {
                        audienceInfoAdapterOperation.offLinkMic(audienceInfo);

                    });
                }else {
                    ivPK.setImageResource(R.drawable.communicate_ico);
                    ivPK.setOnClickListener(v -> {
                        audienceInfoAdapterOperation.linkMic(audienceInfo);
                    });
                }
            }

        }

        @Override
        public int getViewId() {
            return R.layout.item_link_request;
        }
        /**
         * Resolves the child views of item_link_request from the row root.
         */
        public void init(){
            ivHeadImage = (ImageView) getRootView().findViewById(R.id.ivHeadImage);
            tvNickName = (TextView) getRootView().findViewById(R.id.tvNickName);
            ivPK = (ImageView) getRootView().findViewById(R.id.ivPK);
            tv_time = (TextView) getRootView().findViewById(R.id.tv_time);
        }

    }

    /**
     * Caller-supplied actions for starting or ending a link-mic with the given audience entry.
     */
    public  interface SendLinkRequestAdapterOperation {
        void linkMic(AudienceInfo audienceInfo);
        void offLinkMic(AudienceInfo audienceInfo);
    }
    /**
     * Linear membership test of Id in pkUserId; Id must be non-null because equals is called on
     * it.
     */
    public Boolean getFlag(String Id){
        for (String s : pkUserId) {
            if (Id.equals(s)){
                return true;
            }
        }
        return false;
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
     * Creates the filter once, so repeated searches reuse the same instance.
     */
    public NameFilter getFilter() {

        if (nameFilter == null) {
            nameFilter = new NameFilter();
        }

        return nameFilter;
    }
}
