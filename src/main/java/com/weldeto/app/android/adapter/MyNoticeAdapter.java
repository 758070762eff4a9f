/*
 * Shows notice texts in a list; tapping a row's text posts an event carrying that text instead of
 * calling back into the owner.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.entity.event.NoticeResultEvent;
import com.weldeto.app.android.rxjava.response.MyNoticeResponse;
import com.weldeto.app.android.utils.EventBusUtils;

import java.util.List;

public class MyNoticeAdapter extends BaseQuickAdapter<MyNoticeResponse.DataBean.ItemsBean, BaseViewHolder> {

    Context context;

    public MyNoticeAdapter(List<MyNoticeResponse.DataBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_my_notice, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNoticeResponse.DataBean.ItemsBean item) {
        helper.setText(R.id.item_tv, item.getContent());
        TextView item_tv = (TextView) helper.getView(R.id.item_tv);
        // The tap builds a NoticeResultEvent with value 1 and sets its context to the notice text.
        // It then sends the event through EventBusUtils, wrapped in a BaseEvent with code 65295.
        item_tv.setOnClickListener(v -> {
            NoticeResultEvent noticeResultEvent = new NoticeResultEvent(1);
            noticeResultEvent.setContext(item.getContent());
            EventBusUtils.sendEvent(new BaseEvent<>(65295, noticeResultEvent));
        });
    }
}
