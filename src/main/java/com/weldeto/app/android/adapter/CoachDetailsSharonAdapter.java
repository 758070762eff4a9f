/*
 * Binds a coach's sharon entries into list rows showing cover image, title, live time, a divider,
 * a price block, a sign-up or view count, and one of three status tags. The price block uses the
 * same five-case comparison of original, VIP and activity prices as the course-more adapter, with
 * the currency label chosen by coin type. The item's status value decides which of two time views,
 * which tag and whether the end_start view are visible, and which count suffix is used. A tap
 * routes by type value to either SharonDetailsActivity or SquareDetailsActivity, passing the id as
 * "sharon_id".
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
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.rxjava.response.CoachDetailsContentResponse;
import com.weldeto.app.android.utils.Utils;

import java.util.List;

public class CoachDetailsSharonAdapter extends BaseQuickAdapter<CoachDetailsContentResponse.DataBean.SharonListBean.ItemsBeanX, BaseViewHolder> {

    /**
     * Used for Glide image loading and for starting the detail activities from the click listener.
     */
    Context context;

    public CoachDetailsSharonAdapter(List<CoachDetailsContentResponse.DataBean.SharonListBean.ItemsBeanX> data, Context context) {
        super(R.layout.recyclerview_item_coach_details_sharon, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, CoachDetailsContentResponse.DataBean.SharonListBean.ItemsBeanX item) {


        // Three mutually exclusive status tags; the status switch below shows at most one of them.
        LinearLayout review_tag = helper.getView(R.id.review_tag);
        LinearLayout end_tag = helper.getView(R.id.end_tag);
        LinearLayout live_tag = helper.getView(R.id.live_tag);


        // Divider under the row; hidden only for the last item.
        View line = helper.getView(R.id.line);


        TextView price = helper.getView(R.id.price);

        // Two time views hold the same live time, one plain and one with a label prefix; the
        // status switch shows exactly one of them.
        TextView time = helper.getView(R.id.time);
        TextView time1 = helper.getView(R.id.time1);
        TextView price_tv = helper.getView(R.id.price_tv);


        LinearLayout vip_price_layout = helper.getView(R.id.vip_price_layout);

        TextView vip_price = helper.getView(R.id.vip_price);
        TextView vip_price_tv = helper.getView(R.id.vip_price_tv);


        ConstraintLayout activity_price_layout = helper.getView(R.id.activity_price_layout);
        TextView activity_price = helper.getView(R.id.activity_price);
        TextView activity_price_tv = helper.getView(R.id.activity_price_tv);


        Glide.with(context)
                .load(item.getInfo().getImageUrl())
                .into((ImageView) helper.getView(R.id.image));


        TextView sign_count = helper.getView(R.id.sign_count);


        // Both time texts are filled on every bind; only their visibility depends on status.
        helper.setText(R.id.title, item.getInfo().getName())
                .setText(R.id.time, item.getLiveTime())
                .setText(R.id.time1, "直播时间：" + item.getLiveTime())
                .addOnClickListener(R.id.parent);


        // Compares the adapter position with the last data index; the else branch restores the
        // divider on recycled views that last showed the final item.
        if (helper.getAdapterPosition() == getData().size() - 1) {

            line.setVisibility(View.GONE);
        } else {

            line.setVisibility(View.VISIBLE);
        }


        //商品价格
        if (item.getInfo().getPrice().getCoinType().getValue() == 1) {

            // Coin type 1 gives one currency label to all three price areas; any other value gives
            // the other label.
            price_tv.setText("教练币");
            vip_price_tv.setText("教练币");
            activity_price_tv.setText("教练币");


        } else {

            price_tv.setText("云豆");
            vip_price_tv.setText("云豆");
            activity_price_tv.setText("云豆");
        }


        // An original price of 0 shows the free label and hides the currency text and both extra
        // price areas, regardless of the other two prices.
        if (item.getInfo().getPrice().getOriginalPrice() == 0) {

            price.setText("免费");
            price_tv.setVisibility(View.GONE);
            vip_price_layout.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.GONE);


        } else {

            // VIP free, no activity discount, for example original 50, VIP 0, activity 50: the VIP
            // area shows the free label without currency and the activity area is hidden.
            if (item.getInfo().getPrice().getOriginalPrice() > 0 && item.getInfo().getPrice().getVipPrice() == 0 && item.getInfo().getPrice().getActivityPrice() == item.getInfo().getPrice().getOriginalPrice()) {

                // This case alone passes the original price through Utils.dou_format and then
                // Utils.changTVsize before display; the other cases use plain string
                // concatenation.
                price.setText(Utils.changTVsize(Utils.dou_format(item.getInfo().getPrice().getOriginalPrice())));
                price_tv.setVisibility(View.VISIBLE);

                vip_price.setText("免费");
                vip_price_tv.setVisibility(View.GONE);
                vip_price_layout.setVisibility(View.VISIBLE);
                activity_price_layout.setVisibility(View.GONE);


            } else if (item.getInfo().getPrice().getOriginalPrice() > 0 && item.getInfo().getPrice().getVipPrice() == item.getInfo().getPrice().getOriginalPrice() && item.getInfo().getPrice().getActivityPrice() == 0) {

                // VIP equals original and activity is 0, for example 30, 30, 0: main price shows
                // the free label and the activity area shows the original 30.
                price.setText("免费");
                price_tv.setVisibility(View.GONE);

                activity_price.setText(item.getInfo().getPrice().getOriginalPrice() + "");
                activity_price_tv.setVisibility(View.VISIBLE);

                vip_price_layout.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.VISIBLE);


            } else if (item.getInfo().getPrice().getOriginalPrice() > 0 && item.getInfo().getPrice().getVipPrice() == item.getInfo().getPrice().getOriginalPrice() && item.getInfo().getPrice().getActivityPrice() != item.getInfo().getPrice().getOriginalPrice() && item.getInfo().getPrice().getActivityPrice() > 0) {


                // Activity discount only, for example original 100, VIP 100, activity 80: main
                // price shows 80 and the activity area shows 100.
                price.setText(item.getInfo().getPrice().getActivityPrice() + "");
                price_tv.setVisibility(View.VISIBLE);

                activity_price.setText(item.getInfo().getPrice().getOriginalPrice() + "");
                activity_price_tv.setVisibility(View.VISIBLE);


                vip_price_layout.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.VISIBLE);


            } else if (item.getInfo().getPrice().getOriginalPrice() > 0 && item.getInfo().getPrice().getVipPrice() > 0 && item.getInfo().getPrice().getVipPrice() != item.getInfo().getPrice().getOriginalPrice() && item.getInfo().getPrice().getActivityPrice() == item.getInfo().getPrice().getOriginalPrice()) {

                // VIP discount only, for example original 100, VIP 60, activity 100: main price
                // shows 100 and the VIP area shows 60.
                price.setText(item.getInfo().getPrice().getOriginalPrice() + "");
                price_tv.setVisibility(View.VISIBLE);

                vip_price.setText(item.getInfo().getPrice().getVipPrice() + "");
                vip_price_tv.setVisibility(View.VISIBLE);

                vip_price_layout.setVisibility(View.VISIBLE);
                activity_price_layout.setVisibility(View.GONE);
            } else {

                // Any other combination, such as 100, 60, 80, shows only the original price and
                // hides both extra areas.
                price.setText(item.getInfo().getPrice().getOriginalPrice() + "");
                price_tv.setVisibility(View.VISIBLE);
                vip_price_layout.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.GONE);

            }


        }


        helper.getView(R.id.parent).setOnClickListener(v -> {

            // The type is read when tapped: 3 opens SharonDetailsActivity and 401 opens
            // SquareDetailsActivity, both with the same "sharon_id" extra; other values start
            // nothing.
            switch (item.getInfo().getType().getValue()) {

                case 3:


                    Intent intent = new Intent(context, SharonDetailsActivity.class);
                    intent.putExtra("sharon_id", item.getInfo().getId());
                    context.startActivity(intent);


                    break;

                case 401:

                    Intent intent1 = new Intent(context, SquareDetailsActivity.class);
                    intent1.putExtra("sharon_id", item.getInfo().getId());
                    context.startActivity(intent1);


                    break;


            }


        });


        // Status values 1, 2, 3 and 10 each set every tag, both time views and the count text; any
        // other value leaves them as the recycled row last had them.
        switch (item.getStatus().getValue()) {

            case 1:

                // Status 1 shows the prefixed time and hides the plain time and all three tags.
                time1.setVisibility(View.VISIBLE);
                time.setVisibility(View.GONE);
                helper.getView(R.id.end_start).setVisibility(View.GONE);

                review_tag.setVisibility(View.GONE);
                end_tag.setVisibility(View.GONE);
                live_tag.setVisibility(View.GONE);

                sign_count.setText(item.getBuyNum() + "人报名");


                break;

            case 2:
                //直播中
                review_tag.setVisibility(View.GONE);
                end_tag.setVisibility(View.GONE);
                // Status 2 shows the live tag with the plain time.
                live_tag.setVisibility(View.VISIBLE);

                time.setVisibility(View.VISIBLE);
                time1.setVisibility(View.GONE);

                // end_start is shown only for status 3. Statuses 1, 2 and 10 hide it.
                helper.getView(R.id.end_start).setVisibility(View.GONE);

                sign_count.setText(item.getBuyNum() + "人报名");


                break;


            case 3:

                time.setVisibility(View.VISIBLE);
                time1.setVisibility(View.GONE);


                review_tag.setVisibility(View.GONE);
                end_tag.setVisibility(View.VISIBLE);
                live_tag.setVisibility(View.GONE);

                // Status 3 shows the end tag and end_start, and switches the count suffix, so 40
                // shows as "40观看".
                helper.getView(R.id.end_start).setVisibility(View.VISIBLE);
                sign_count.setText(item.getBuyNum() + "观看");

                break;
            case 10:

                time.setVisibility(View.VISIBLE);
                time1.setVisibility(View.GONE);


                // Status 10 shows the review tag with the plain time and the sign-up count suffix.
                review_tag.setVisibility(View.VISIBLE);
                helper.getView(R.id.end_start).setVisibility(View.GONE);
                end_tag.setVisibility(View.GONE);
                live_tag.setVisibility(View.GONE);
                sign_count.setText(item.getBuyNum() + "人报名");


                break;


        }


    }
}
