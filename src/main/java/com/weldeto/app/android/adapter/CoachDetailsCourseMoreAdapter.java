/*
 * Binds a coach's course entries into a fuller list row than CoachDetailsCourseAdapter: cover
 * image, title, creator name, type tag, sign-up count, a divider, and a price block. The price
 * block picks a currency label from the coin type, then compares original, VIP and activity prices
 * to decide which of three price areas to show and what each holds. Tapping a row goes to
 * CourseDetailsActivity the same way as in the simpler course adapter, with an "offline" type
 * extra for type 9. Every visibility is set explicitly on each bind, because rows are recycled and
 * would otherwise keep the previous item's state.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.rxjava.response.CoachDetailsContentResponse;

import java.util.List;

public class CoachDetailsCourseMoreAdapter extends BaseQuickAdapter<CoachDetailsContentResponse.DataBean.CourseListBean.ItemsBean, BaseViewHolder> {

    /**
     * Used for Glide image loading and for starting CourseDetailsActivity on tap.
     */
    Context context;

    public CoachDetailsCourseMoreAdapter(List<CoachDetailsContentResponse.DataBean.CourseListBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_coach_details_course_more, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, CoachDetailsContentResponse.DataBean.CourseListBean.ItemsBean item) {

        TextView tag_tv = helper.getView(R.id.tag_tv);

        Glide.with(context).load(item.getInfo().getImageUrl()).into((ImageView) helper.getView(R.id.image));

        TextView sign_count = helper.getView(R.id.sign_count);


        switch (item.getInfo().getType().getValue()) {
            case 4:

                tag_tv.setText("精品课程");

                break;
            case 9:
                tag_tv.setText("能力训练");

                break;

        }


        // Divider under the row; hidden only for the last item.
        View line = helper.getView(R.id.line);

        TextView price = helper.getView(R.id.price);
        TextView price_tv = helper.getView(R.id.price_tv);

        LinearLayout vip_price_layout = helper.getView(R.id.vip_price_layout);
        TextView vip_price = helper.getView(R.id.vip_price);
        TextView vip_price_tv = helper.getView(R.id.vip_price_tv);


        ConstraintLayout activity_price_layout = helper.getView(R.id.activity_price_layout);
        TextView activity_price = helper.getView(R.id.activity_price);
        TextView activity_price_tv = helper.getView(R.id.activity_price_tv);


        Glide.with(context).load(item.getInfo().getImageUrl()).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.title, item.getInfo().getName())
                .setText(R.id.name, item.getCreator().getName())

                .addOnClickListener(R.id.parent);


        // Compares the holder's adapter position with the last index of the data list; the else
        // branch restores the divider because a recycled last-row view may have had it hidden.
        if (helper.getAdapterPosition() == getData().size() - 1) {

            line.setVisibility(View.GONE);
        } else {

            line.setVisibility(View.VISIBLE);
        }


        //商品价格
        if (item.getInfo().getPrice().getCoinType().getValue() == 1) {

            // Coin type 1 selects one currency label for all three price areas; any other coin
            // type value selects the other label.
            price_tv.setText("教练币");
            vip_price_tv.setText("教练币");
            activity_price_tv.setText("教练币");


        } else {

            price_tv.setText("云豆");
            vip_price_tv.setText("云豆");
            activity_price_tv.setText("云豆");
        }


        // An original price of 0 shows the main price as the free label and hides the currency
        // text and both extra price areas, whatever the VIP and activity prices are.
        if (item.getInfo().getPrice().getOriginalPrice() == 0) {

            price.setText("免费");
            price_tv.setVisibility(View.GONE);
            vip_price_layout.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.GONE);


        } else {

            // VIP free, no activity discount. Example original 50, VIP 0, activity 50: main price
            // shows 50 with currency, the VIP area shows the free label without currency, and the
            // activity area is hidden.
            if (item.getInfo().getPrice().getOriginalPrice() > 0 && item.getInfo().getPrice().getVipPrice() == 0 && item.getInfo().getPrice().getActivityPrice() == item.getInfo().getPrice().getOriginalPrice()) {

                price.setText(item.getInfo().getPrice().getOriginalPrice() + "");
                price_tv.setVisibility(View.VISIBLE);

                vip_price.setText("免费");
                vip_price_tv.setVisibility(View.GONE);
                vip_price_layout.setVisibility(View.VISIBLE);
                activity_price_layout.setVisibility(View.GONE);


            } else if (item.getInfo().getPrice().getOriginalPrice() > 0 && item.getInfo().getPrice().getVipPrice() == item.getInfo().getPrice().getOriginalPrice() && item.getInfo().getPrice().getActivityPrice() == 0) {

                // VIP equals original and activity is 0. Example 30, 30, 0: main price shows the
                // free label, and the activity area shows 30, the VIP price, which here equals the
                // original.
                price.setText("免费");
                price_tv.setVisibility(View.GONE);

                activity_price.setText(item.getInfo().getPrice().getVipPrice() + "");
                activity_price_tv.setVisibility(View.VISIBLE);

                vip_price_layout.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.VISIBLE);


            } else if (item.getInfo().getPrice().getOriginalPrice() > 0 && item.getInfo().getPrice().getVipPrice() == item.getInfo().getPrice().getOriginalPrice() && item.getInfo().getPrice().getActivityPrice() != item.getInfo().getPrice().getOriginalPrice() && item.getInfo().getPrice().getActivityPrice() > 0) {


                // Activity discount only. Example original 100, VIP 100, activity 80: main price
                // shows 80 and the activity area shows the original 100.
                price.setText(item.getInfo().getPrice().getActivityPrice() + "");
                price_tv.setVisibility(View.VISIBLE);

                activity_price.setText(item.getInfo().getPrice().getOriginalPrice() + "");
                activity_price_tv.setVisibility(View.VISIBLE);


                vip_price_layout.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.VISIBLE);


            } else if (item.getInfo().getPrice().getOriginalPrice() > 0 && item.getInfo().getPrice().getVipPrice() > 0 && item.getInfo().getPrice().getVipPrice() != item.getInfo().getPrice().getOriginalPrice() && item.getInfo().getPrice().getActivityPrice() == item.getInfo().getPrice().getOriginalPrice()) {

                // VIP discount only. Example original 100, VIP 60, activity 100: main price shows
                // 100 and the VIP area shows 60.
                price.setText(item.getInfo().getPrice().getOriginalPrice() + "");
                price_tv.setVisibility(View.VISIBLE);

                vip_price.setText(item.getInfo().getPrice().getVipPrice() + "");
                vip_price_tv.setVisibility(View.VISIBLE);

                vip_price_layout.setVisibility(View.VISIBLE);
                activity_price_layout.setVisibility(View.GONE);
            } else {

                // Any other combination, such as 100, 60, 80 with both discounts, shows only the
                // original price and hides both extra areas.
                price.setText(item.getInfo().getPrice().getOriginalPrice() + "");
                price_tv.setVisibility(View.VISIBLE);
                vip_price_layout.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.GONE);

            }


        }


        switch (item.getInfo().getType().getValue()) {
            case 4:

                tag_tv.setText("精品课程");

                break;
            case 9:
                tag_tv.setText("能力训练");

                break;

        }

        // On tap the type is read again: 4 opens course details with the id, 9 adds the "offline"
        // type extra, and other values do nothing.
        helper.getView(R.id.parent).setOnClickListener(v -> {

            switch (item.getInfo().getType().getValue()) {
                case 4:
                    Intent intent = new Intent(context, CourseDetailsActivity.class);
                    intent.putExtra("courseId", item.getInfo().getId());
                    context.startActivity(intent);

                    break;
                case 9:
                    Intent intent1 = new Intent(context, CourseDetailsActivity.class);
                    intent1.putExtra("courseId", item.getInfo().getId());
                    intent1.putExtra("type", "offline");
                    context.startActivity(intent1);

                    break;
            }
        });


        // Unlike the simpler course adapter, the count is followed by two spaces before the
        // suffix, so 12 shows as "12  人报名".
        sign_count.setText(item.getBuyNum() + "  人报名");

    }

}
