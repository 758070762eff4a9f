/*
 * Shows recommended notice texts as rows. Tapping a row's text publishes that text on the event
 * bus inside a NoticeResultEvent, so the receiving screen gets the chosen content without a direct
 * reference to this adapter.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.entity.event.NoticeResultEvent;
import com.weldeto.app.android.rxjava.response.NoticeRecommendResponse;
import com.weldeto.app.android.utils.EventBusUtils;

import java.util.List;

public class RecommendNoticeAdapter extends BaseQuickAdapter<NoticeRecommendResponse.DataBean, BaseViewHolder> {
    Context context;
    public RecommendNoticeAdapter(List<NoticeRecommendResponse.DataBean> data, Context context) {
        super(R.layout.recyclerview_item_my_notice, data);
        this.context =context;
    }
    @Override
    protected void convert(BaseViewHolder helper, NoticeRecommendResponse.DataBean item) {
        helper.setText(R.id.item_tv,item.getContent());
        TextView item_tv = helper.getView(R.id.item_tv);
        // Each tap builds a new NoticeResultEvent constructed with 1, attaches the row content and
        // sends it wrapped in a BaseEvent with code 65295 through EventBusUtils.
        item_tv.setOnClickListener(v->{
            NoticeResultEvent noticeResultEvent =new NoticeResultEvent(1);
            noticeResultEvent.setContext(item.getContent());
            EventBusUtils.sendEvent(new BaseEvent<NoticeResultEvent>(65295,noticeResultEvent));
        });
    }
}
