/*
 * Shows the income ranking in the square view. Each row shows a name, avatar, rank, total income
 * and three parts of that income, plus a text from DateManager. A hidden detail card opens and
 * closes through a toggle button. The top three positions get a highlighted rank colour. Avatar
 * and row taps reach the host as item-child clicks.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.manager.DateManager;
import com.weldeto.app.android.rxjava.response.SquareRankMasterResponse;
import com.weldeto.app.android.utils.Utils;

import java.util.List;

public class SquareRankAdapter extends BaseQuickAdapter<SquareRankMasterResponse.DataBean.ItemsBean, BaseViewHolder> {
    Context context;

    public SquareRankAdapter(List<SquareRankMasterResponse.DataBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_square_rank, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SquareRankMasterResponse.DataBean.ItemsBean item) {
        CardView cardView = (CardView) helper.getView(R.id.content);
        ImageView icon = (ImageView) helper.getView(R.id.icon);

        TextView rank = (TextView) helper.getView(R.id.rank);

        LinearLayout show_btn = (LinearLayout) helper.getView(R.id.show_btn);
        // The third part is whatever remains after feedback and coach income are taken from the
        // total; for example total 100, feedback 30 and coach 50 give 20. Only this value goes
        // through Utils.dou_format.
        helper.setText(R.id.name, item.getUser().getName())
                .setText(R.id.coach_income, item.getIncomeCoach() + "")
                .setText(R.id.feed_income,  item.getIncomeFeedback() + "")
                .setText(R.id.feed_incomes, Utils.dou_format(item.getIncomeTotal() -  item.getIncomeFeedback() - item.getIncomeCoach()) + "")
                .setText(R.id.rank, item.getRank() + "")
                .setText(R.id.incomeTotal, item.getIncomeTotal() + "")
                .addOnClickListener(R.id.head_img).addOnClickListener(R.id.parent);

        TextView acc_tv = (TextView) helper.getView(R.id.acc_tv);
        acc_tv.setText(DateManager.getInstance().getAcc(item));
        Glide.with(context).load(item.getUser().getImageUrl()).into((ImageView) helper.getView(R.id.head_img));
        // Every bind starts with the detail card hidden and the down arrow showing.
        cardView.setVisibility(View.GONE);
        icon.setBackground(context.getResources().getDrawable(R.mipmap.list_dropdown_arrow));


        // Positions 0, 1 and 2 get the orange rank colour and every later position grey. The
        // position comes from the holder during binding.
        if (helper.getAdapterPosition() < 3) {
            rank.setTextColor(Color.parseColor("#FF6622"));
        } else {
            rank.setTextColor(Color.parseColor("#333333"));

        }
        // The button's selected state records whether the card is open: a tap on a selected button
        // hides the card, and a tap on an unselected one shows it and swaps the arrow.
        show_btn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (show_btn.isSelected()) {
                    cardView.setVisibility(View.GONE);
                    icon.setBackground(context.getResources().getDrawable(R.mipmap.list_dropdown_arrow));
                    show_btn.setSelected(false);

                } else {
                    cardView.setVisibility(View.VISIBLE);
                    show_btn.setSelected(true);
                    icon.setBackground(context.getResources().getDrawable(R.mipmap.list_away_arrow));
                }
            }
        });
    }
}
