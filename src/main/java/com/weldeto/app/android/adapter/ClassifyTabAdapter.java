/*
 * Renders label tabs and tracks a single selected index: the selected title is drawn bold in
 * orange and the others normal in grey. A tap reports the tapped position to the onclick callback,
 * stores it as selectPosition and rebinds the whole list so the highlight moves. setSelectPosition
 * stores an index and reports it without rebinding.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.OriginLabelsResponse;

import java.util.List;

public class ClassifyTabAdapter extends BaseQuickAdapter<OriginLabelsResponse.DataBean, BaseViewHolder> {
    onclick onclick;
    /**
     * Starts at 0, so the first tab is highlighted before any tap. It is compared with the
     * holder's adapter position on each bind.
     */
    int selectPosition = 0;

    public ClassifyTabAdapter(List<OriginLabelsResponse.DataBean> data, Context context, onclick onclick) {
        super(R.layout.recyclerview_item_classify_tab, data);
        this.onclick=onclick;
    }

    @Override
    protected void convert(BaseViewHolder helper, OriginLabelsResponse.DataBean item) {
        helper.setText(R.id.title, item.getName());
        TextView title = helper.getView(R.id.title);
        //判断当前显示的是哪一个下标
        if (selectPosition == helper.getAdapterPosition()) {
            //设置当前 选中的是哪一个
            title.setTextColor(Color.parseColor("#FF6622"));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            title.setTextColor(Color.parseColor("#666666"));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //抛出当前数据 的下标
                onclick.onclick(helper.getPosition());
                // The callback runs before this assignment, so the host learns of the tap before
                // the highlight changes.
                selectPosition=helper.getPosition();
                notifyDataSetChanged();
            }
        });


    }

    public void setSelectPosition(int selectPosition) {
        // No notify call is made here, so the highlight moves only when the list is next rebound.
        this.selectPosition = selectPosition;

        onclick.onclick(selectPosition);


    }

    public interface onclick {
        void onclick(int position);
    }
}
