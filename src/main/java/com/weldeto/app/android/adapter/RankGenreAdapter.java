/*
 * Renders a ranking of labels with a logo, name and total income per row. Rows flagged isShow are
 * kept as invisible placeholders that still take up space. In other rows, ranks 1 to 3 get a badge
 * background. The row at adapter position 1 uses a different layout from the others, unless the
 * list holds a single row. Taps on the row go through the base adapter's child-click mechanism.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.RankGenreResponse;

import java.util.List;

public class RankGenreAdapter extends BaseQuickAdapter<RankGenreResponse.DataBean.ItemsBean, BaseViewHolder> {
    Context context;

    public RankGenreAdapter(List<RankGenreResponse.DataBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_rank_genre, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, RankGenreResponse.DataBean.ItemsBean item) {
        RelativeLayout rank_layout = helper.getView(R.id.rank_layout);
        RelativeLayout rank_layout1 = helper.getView(R.id.rank_layout1);
        LinearLayout parent = helper.getView(R.id.parent);
        ImageView view = helper.getView(R.id.head_bg);
        ImageView head_bg1 = helper.getView(R.id.head_bg1);
        ImageView head_img = helper.getView(R.id.head_img);
        ImageView head_img1 = helper.getView(R.id.head_img1);
        // INVISIBLE keeps the placeholder's height. No text or images are bound here, so a
        // recycled view keeps its old content behind it.
        if (item.isShow()) {
            rank_layout.setVisibility(View.GONE);
            rank_layout1.setVisibility(View.VISIBLE);
            parent.setVisibility(View.INVISIBLE);
        } else {
            parent.setVisibility(View.VISIBLE);

            // Only ranks 1 to 3 get a badge; other ranks have the background of the recycled
            // view cleared.
            switch (item.getRank()) {
                case 1:
                    head_bg1.setBackground(context.getResources().getDrawable(R.mipmap.rank_one));
                    break;
                case 2:
                    head_bg1.setBackground(context.getResources().getDrawable(R.mipmap.rank_two));
                    break;
                case 3:
                    head_bg1.setBackground(context.getResources().getDrawable(R.mipmap.rank_three));
                    break;
                default:
                    head_bg1.setBackground(null);
                    break;
            }


            // With 3 rows at positions 0, 1 and 2, only position 1 shows rank_layout and the rest
            // show rank_layout1. With a single row, that row shows rank_layout.
            if (getData().size() > 1) {
                if (helper.getPosition() == 1) {
                    rank_layout.setVisibility(View.VISIBLE);
                    rank_layout1.setVisibility(View.GONE);
                } else {
                    rank_layout.setVisibility(View.GONE);
                    rank_layout1.setVisibility(View.VISIBLE);
                }
            } else {
                rank_layout.setVisibility(View.VISIBLE);
                rank_layout1.setVisibility(View.GONE);
            }
            // Both layouts get the same logo, so whichever one is visible shows it.
            Glide.with(context).load(item.getLabel().getLogoUrl()).into(head_img);
            Glide.with(context).load(item.getLabel().getLogoUrl()).into(head_img1);
            // The income total is shown as its plain string form. R.id.parent is registered so row
            // taps reach the owner's child-click listener.
            helper.setText(R.id.name, item.getLabel().getName()).
                    setText(R.id.money_tv, item.getIncomeTotal() + "")
                    .addOnClickListener(R.id.parent);
        }
    }
}
