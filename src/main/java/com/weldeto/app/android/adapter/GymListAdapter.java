/*
 * Renders one row per schedule slot of a day, showing the start-end time and a button whose text,
 * background and accent colors reflect the slot's state. The slot can be booked by the user, taken
 * or expired, or free. Only free slots get a click handler, which passes the slot's start and end
 * strings to the onClickListener supplied by the host.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.ScheduleDayListResponse;

import java.util.List;

public class GymListAdapter extends BaseQuickAdapter<ScheduleDayListResponse.DataBean, BaseViewHolder> {

    Context context;
    onClickListener onClickListener;

    public GymListAdapter(List<ScheduleDayListResponse.DataBean> data, Context context, onClickListener onClickListener) {
        super(R.layout.recyclerview_item_gym_list, data);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleDayListResponse.DataBean item) {
        TextView btn = helper.getView(R.id.btn);
        ConstraintLayout child_view = helper.getView(R.id.child_view);
        View view_line = helper.getView(R.id.view_line);
        // Clearing the listener first matters because rows are recycled: a row that last showed a
        // free slot would otherwise keep its booking handler after being rebound to a taken one.
        btn.setOnClickListener(null);
        // The flags are checked in order. A slot the user booked wins over everything else. Any
        // other non-empty slot is shown grey-styled as full or expired, depending on isIsExpired.
        // Only an empty slot that is not the user's gets the booking button and handler.
        if (item.isIsMine()) {// 我预约的时间显示
            btn.setText("已预约");
            btn.setBackground(context.getDrawable(R.drawable.gym_list_green_bg));
            child_view.setBackgroundColor(Color.parseColor("#F5FDF9"));
            view_line.setBackgroundColor(Color.parseColor("#58DB99"));
        } else if (!item.isIsEmpty()) {//是否是空的
            if (!item.isIsExpired()) {//是否是过期
                btn.setText("约满");
            } else {
                btn.setText("已过期");
            }
            btn.setBackground(context.getDrawable(R.drawable.gym_list_gray_bg));
            child_view.setBackgroundColor(Color.parseColor("#F8F8F8"));
            view_line.setBackgroundColor(Color.parseColor("#989898"));
        } else {
            btn.setText("预约");
            btn.setBackground(context.getDrawable(R.drawable.gym_list_yellow_bg));
            btn.setOnClickListener(v -> {
                onClickListener.onClickListener(item.getStartAt(), item.getEndAt());
            });
            child_view.setBackgroundColor(Color.parseColor("#FFFAF7"));
            view_line.setBackgroundColor(Color.parseColor("#FFB08D"));
        }
        // The start and end strings are joined as they come; for example, 09:00 and 10:00 give
        // 09:00-10:00.
        helper.setText(R.id.time, item.getStartAt() + "-" + item.getEndAt());

    }

    /**
     * The lowercase name serves as both the interface and the field type; its single method
     * receives the slot bounds exactly as the response gives them.
     */
    public interface onClickListener {
        void onClickListener(String start_at, String end_at);
    }
}
