/*
 * Renders each nested reply as a single line, "name: content", with the name and its following ":
 * " drawn bold in a dark colour while the content keeps the view's default style.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.DemandDetailsResponse;

import java.util.List;

public class DemandDetailsReplyListAdapter extends BaseQuickAdapter<DemandDetailsResponse.DataBean.RepliesBean.ReplyBean, BaseViewHolder> {
    Context context;

    public DemandDetailsReplyListAdapter(List<DemandDetailsResponse.DataBean.RepliesBean.ReplyBean> data, Context context) {
        super(R.layout.recyclerview_item_demand_details_reply, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandDetailsResponse.DataBean.RepliesBean.ReplyBean item) {
        TextView name = helper.getView(R.id.name);
        SpannableString spannableString = new SpannableString(item.getUserName() + ": " + item.getContent());
        // The span runs from 0 to the name's length plus 2, covering the ": " separator. For the
        // name "Ann" it covers indexes 0 to 5, which is "Ann: ". getUserName must be non-null.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#131211")), 0, item.getUserName().length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, item.getUserName().length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        name.setText(spannableString);
    }
}
