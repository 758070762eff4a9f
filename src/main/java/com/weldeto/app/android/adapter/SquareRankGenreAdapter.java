/*
 * Binds each genre ranking entry to a list row showing the genre's logo, name, rank and total
 * income, plus up to three top masters in a collapsible card. convert reads every view from the
 * holder, fills the header fields and colors the rank. It then fills one slot per master in list
 * order. Last, it installs a click listener on the expand button that flips the card's visibility
 * and arrow icon. Each bind starts with the card hidden and the dropdown arrow shown.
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
import com.weldeto.app.android.rxjava.response.RankGenreResponse;
import com.weldeto.app.android.utils.Utils;

import java.util.List;

public class SquareRankGenreAdapter extends BaseQuickAdapter<RankGenreResponse.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * Used for Glide image loads and drawable lookups; supplied by the caller.
     */
    Context context;

    public SquareRankGenreAdapter(List<RankGenreResponse.DataBean.ItemsBean> data, Context context) {
        // BaseQuickAdapter inflates this row layout for each item and then calls convert with the
        // item.
        super(R.layout.recyclerview_item_square_rank_genre, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, RankGenreResponse.DataBean.ItemsBean item) {
        // Marks the holder as not reusable, so RecyclerView does not hand these views, with their
        // click listener and card state, to another row.
        helper.setIsRecyclable(false);
        CardView cardView = helper.getView(R.id.content);
        ImageView icon = helper.getView(R.id.icon);
        TextView rank = helper.getView(R.id.rank);
        LinearLayout show_btn = helper.getView(R.id.show_btn);
        // Appending an empty string turns the numeric rank and income into text. Clicks on the row
        // and the three master avatars are only registered here and are delivered to the adapter's
        // item child click listener.
        helper
                .setText(R.id.name, item.getLabel().getName())
                .setText(R.id.rank, item.getRank() + "")
                .setText(R.id.incomeTotal, item.getIncomeTotal() + "")
                .addOnClickListener(R.id.parent)
                .addOnClickListener(R.id.img1)
                .addOnClickListener(R.id.img2)
                .addOnClickListener(R.id.img3);
        TextView acc_tv = helper.getView(R.id.acc_tv);
        ImageView img = helper.getView(R.id.head_img);
        Glide.with(context).load(item.getLabel().getLogoUrl()).into(img);
        // Collapsed is the starting state on every bind, and the toggle below expects the card and
        // arrow to agree with it.
        cardView.setVisibility(View.GONE);
        icon.setBackground(context.getResources().getDrawable(R.mipmap.list_dropdown_arrow));
        // Positions 0 to 2 get the highlight color, so the row at position 2 is orange and the row
        // at position 3 is gray.
        if (helper.getAdapterPosition() < 3) {
            rank.setTextColor(Color.parseColor("#FF6622"));
        } else {
            rank.setTextColor(Color.parseColor("#333333"));
        }
        TextView incomeTotal1 = helper.getView(R.id.incomeTotal1);
        TextView name1 = helper.getView(R.id.name1);
        TextView tag1 = helper.getView(R.id.tag1);
        ImageView img1 = helper.getView(R.id.img1);
        LinearLayout layout1 = helper.getView(R.id.layout1);
        TextView incomeTotal2 = helper.getView(R.id.incomeTotal2);
        TextView name2 = helper.getView(R.id.name2);
        TextView tag2 = helper.getView(R.id.tag2);
        ImageView img2 = helper.getView(R.id.img2);
        LinearLayout layout2 = helper.getView(R.id.layout2);
        TextView incomeTotal3 = helper.getView(R.id.incomeTotal3);
        TextView name3 = helper.getView(R.id.name3);
        TextView tag3 = helper.getView(R.id.tag3);
        ImageView img3 = helper.getView(R.id.img3);
        LinearLayout layout3 = helper.getView(R.id.layout3);
        // A slot is filled only when the masters list reaches its index. With two masters, slots
        // one and two are filled and shown and slot three is hidden. Only the first level name of
        // a master becomes its tag.
        if (item.getMasters().size() > 0) {
            incomeTotal1.setText(Utils.dou_format(item.getMasters().get(0).getIncomeTotal()));
            name1.setText(item.getMasters().get(0).getUser().getName());
            Glide.with(context).load(item.getMasters().get(0).getUser().getImageUrl()).into(img1);
            // Like slots two and three, this checks the level list for null before reading it.
            if (item.getMasters().get(0).getUser().getAttach().getLevelList() != null && item.getMasters().get(0).getUser().getAttach().getLevelList().size() > 0) {
                tag1.setText(item.getMasters().get(0).getUser().getAttach().getLevelList().get(0).getName());
                tag1.setVisibility(View.VISIBLE);
            } else {
                tag1.setVisibility(View.GONE);
            }
            layout1.setVisibility(View.VISIBLE);
        }
        if (item.getMasters().size() > 1) {
            incomeTotal2.setText(Utils.dou_format(item.getMasters().get(1).getIncomeTotal()));
            name2.setText(item.getMasters().get(1).getUser().getName());
            Glide.with(context).load(item.getMasters().get(1).getUser().getImageUrl()).into(img2);
            if (item.getMasters().get(1).getUser().getAttach().getLevelList() != null && item.getMasters().get(1).getUser().getAttach().getLevelList().size() > 0) {
                tag2.setText(item.getMasters().get(1).getUser().getAttach().getLevelList().get(0).getName());
                tag2.setVisibility(View.VISIBLE);
            } else {
                tag2.setVisibility(View.GONE);
            }
            layout2.setVisibility(View.VISIBLE);
        } else {
            layout2.setVisibility(View.GONE);
        }
        if (item.getMasters().size() > 2) {
            incomeTotal3.setText(Utils.dou_format(item.getMasters().get(2).getIncomeTotal()));
            name3.setText(item.getMasters().get(2).getUser().getName());
            Glide.with(context).load(item.getMasters().get(2).getUser().getImageUrl()).into(img3);
            if (item.getMasters().get(2).getUser().getAttach().getLevelList() != null && item.getMasters().get(2).getUser().getAttach().getLevelList().size() > 0) {
                tag3.setText(item.getMasters().get(2).getUser().getAttach().getLevelList().get(0).getName());
                tag3.setVisibility(View.VISIBLE);
            } else {
                tag3.setVisibility(View.GONE);
            }
            layout3.setVisibility(View.VISIBLE);
        } else {
            layout3.setVisibility(View.GONE);
        }
        // Toggles the expanded masters card and swaps the arrow icon
        show_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected flag records whether the card is open, so one tap opens it
                // and the next tap closes it.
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
