/*
 * Binds benefit entries into cells that show a cover image, the coach name, a level tag, joined
 * labels, a price, and total and remaining counts. Divider lines are switched by whether the
 * position is even or odd. Clicks on the layout view go to the base adapter's child-click
 * listener.
 */
package com.weldeto.app.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.manager.DateManager;
import com.weldeto.app.android.rxjava.response.BenefitListResponse;
import com.weldeto.app.android.utils.Utils;

import java.util.List;

public class BenefitAdapter extends BaseQuickAdapter<BenefitListResponse.DataBean.ItemsBean,BaseViewHolder> {


    public BenefitAdapter(List<BenefitListResponse.DataBean.ItemsBean> data){
        super(R.layout.item_benefit,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BenefitListResponse.DataBean.ItemsBean item) {
        ImageView imageView = helper.getView(R.id.img);
        TextView tab = helper.getView(R.id.tab);
        TextView money_tv = helper.getView(R.id.money_tv);
        TextView coach_tag = helper.getView(R.id.coach_tag);
        View bottom_line1 = helper.getView(R.id.bottom_line1);
        View bottom_line2 = helper.getView(R.id.bottom_line2);

        View right_line1 = helper.getView(R.id.right_line1);
        View right_line2 = helper.getView(R.id.right_line2);

        // (position+1)%2 > 0 is true for even positions. Example: position 0 shows right_line1 and
        // bottom_line1, position 2 shows right_line2 and bottom_line1, and position 1 shows only
        // bottom_line2.
        if (((helper.getAdapterPosition()+1)%2) > 0 ){
            if (helper.getAdapterPosition() == 0)
            {
                right_line1.setVisibility(View.VISIBLE);
                right_line2.setVisibility(View.GONE);
            }else {
                right_line1.setVisibility(View.GONE);
                right_line2.setVisibility(View.VISIBLE);
            }
            bottom_line1.setVisibility(View.VISIBLE);
            bottom_line2.setVisibility(View.GONE);
        }else {
            right_line2.setVisibility(View.GONE);
            right_line1.setVisibility(View.GONE);
            bottom_line2.setVisibility(View.VISIBLE);
            bottom_line1.setVisibility(View.GONE);
        }


        // The tag shows getAcc's result without its last character. An empty result hides the tag.
        // A null result would throw at isEmpty.
        String coachLevel = DateManager.getInstance().getAcc(item.getUser().getAttach());
        if(coachLevel.isEmpty())
        {
            coach_tag.setVisibility(View.GONE);
        }else {
            coach_tag.setVisibility(View.VISIBLE);
            coach_tag.setText(coachLevel.substring(0,coachLevel.length()-1));
        }

        // Labels are joined with " | " and the trailing separator is cut; with no labels the tab
        // text is cleared.
        String coachTabel = "";
        for (String labels : item.getCoach().getLabels()){
            coachTabel = coachTabel +labels+" | ";
        }
        // Example: labels "A" and "B" build "A | B | ", which is 8 characters. Cutting 3 leaves "A
        // | B".
        if(coachTabel.length()>3){
            tab.setText(coachTabel.substring(0,coachTabel.length()-3));
        }else {
            tab.setText("");
        }

        // The price is a string parsed as a double, so a non-numeric value throws
        // NumberFormatException. Zero hides money_tv, and further down it replaces the amount with
        // a fixed label.
        if(Double.parseDouble(item.getCoach().getPrice())==0){
            money_tv.setVisibility(View.GONE);
        }else {
            money_tv.setVisibility(View.VISIBLE);
        }
        // Uses the base adapter's mContext rather than a context passed in.
        Glide.with(mContext).load(item.getCoach().getCoverUrl()).into(imageView);
        // Both the money text and the visibility above parse the same price string, so they agree
        // on whether the item is free.
        helper.addOnClickListener(R.id.layout)
                .setText(R.id.name,item.getUser().getInfo().getName())
                .setText(R.id.money,Double.parseDouble(item.getCoach().getPrice())==0?"免费":Utils.changTVsize(item.getCoach().getPrice()))
                .setText(R.id.coach_count,""+item.getPublicBenefit().getTotalNum())
                .setText(R.id.count,""+item.getPublicBenefit().getRemainNum());
    }
}
