/*
 * Binds one row of a course or salon list from a ClassifyContentResponse item: cover image, title,
 * coach name, a price block, a first-tag badge and a status area. The price block picks one of six
 * layouts by comparing the item's price, VIP price and activity price. The coin type decides the
 * unit on every amount. The objectType picks the click target: 3 opens the salon detail screen and
 * also drives the live-status badge, 4 and 9 open the course detail screen, and 9 adds an offline
 * flag. Views are shown and hidden explicitly because BaseQuickAdapter recycles rows, and a
 * rebound row keeps whatever the previous item set.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;

import java.util.List;

public class MainNewAdapter extends BaseQuickAdapter<ClassifyContentResponse.DataBean.ItemsBean, BaseViewHolder> {
    //objectType  3 云沙龙   4  视频课程
    // status 1 未开播  2 直播中  3 已经结束  4 已过期
    Context context;

    public MainNewAdapter(List<ClassifyContentResponse.DataBean.ItemsBean> data, Context context) {
        // The row layout is fixed, and the data list is handed straight to BaseQuickAdapter as the
        // list it displays.
        super(R.layout.recyclerview_item_main_new, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyContentResponse.DataBean.ItemsBean item) {

        // tags is only ever hidden below, while tag_vip carries the first tag's name.
        RelativeLayout tags = helper.getView(R.id.tags);
        RelativeLayout tag_vip = helper.getView(R.id.tag_vip);
        TextView tag_tv = helper.getView(R.id.tag_tv);
        TextView tag_vip_tv = helper.getView(R.id.tag_vip_tv);

        TextView price = helper.getView(R.id.price);
        TextView price_tv = helper.getView(R.id.price_tv);
        LinearLayout vip_price_layout = helper.getView(R.id.vip_price_layout);
        TextView vip_price = helper.getView(R.id.vip_price);
        TextView vip_price_tv = helper.getView(R.id.vip_price_tv);
        ConstraintLayout activity_price_layout = helper.getView(R.id.activity_price_layout);
        TextView activity_price = helper.getView(R.id.activity_price);
        TextView activity_price_tv = helper.getView(R.id.activity_price_tv);
        LinearLayout end_start_layout = helper.getView(R.id.end_start);
        TextView duration_tv = helper.getView(R.id.tv_duration);

        // Glide ties the request to the target ImageView, so a load still pending from the item
        // this row showed before is replaced by this one.
        Glide.with(context).load(item.getObjectImageUrl()).into((ImageView) helper.getView(R.id.image));
        TextView sign_count = helper.getView(R.id.sign_count);
        // Price 0 shows 免费 (free), otherwise the number; the branch block below rewrites the price
        // text again. R.id.parent is registered as a child-click view, but the objectType switch
        // may later replace its listener.
        helper.setText(R.id.title, item.getObjectName())
                .setText(R.id.name, item.getCoachName())
                .setText(R.id.price, item.getPrice() == 0 ? "免费" : "" + item.getPrice())
                .addOnClickListener(R.id.parent);

        // Coin type 1 gives the unit 教练币 and any other value gives 云豆. The same choice is copied
        // onto the VIP and activity unit labels, so all three amounts read in one unit.
        helper.getView(R.id.price_tv).setVisibility(item.getPrice() == 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.price_tv, item.getCoinType() == 1 ? "教练币" : "云豆");
        if (item.getCoinType() == 1) {
            price_tv.setText("教练币");
            vip_price_tv.setText("教练币");
            activity_price_tv.setText("教练币");
        } else {
            price_tv.setText("云豆");
            vip_price_tv.setText("云豆");
            activity_price_tv.setText("云豆");
        }

        // Logs the three prices at error level for every bound row.
        Log.e(TAG, "price: " + item.getPrice() + "vip_price:" + item.getVipPrice()+"activity_price"+item.getActivityPrice());


        // Price 0 wins over everything: the VIP and activity rows are hidden whatever their
        // values. The remaining branches need price > 0 and are tried in order, so the first match
        // decides.
        if (item.getPrice() == 0) {//price 为0，全部显示免费
            price.setText("免费");
            price_tv.setVisibility(View.GONE);
            vip_price_layout.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.GONE);

        } else if (item.getPrice() > 0 && item.getVipPrice() == 0 && item.getActivityPrice() == item.getPrice()){
            // Example: price 100, VIP 0, activity 100. The main slot shows 100 with its unit, and
            // the VIP row shows 免费 without a unit.
            price.setText("" + item.getPrice());
            price_tv.setVisibility(View.VISIBLE);
            vip_price.setText("免费");
            vip_price_tv.setVisibility(View.GONE);
            vip_price_layout.setVisibility(View.VISIBLE);
            activity_price_layout.setVisibility(View.GONE);

        } else if (item.getPrice() > 0 && item.getVipPrice() == item.getPrice() && item.getActivityPrice() == 0) {
            // Example: price 100, VIP 100, activity 0. The main slot reads 免费, and the activity
            // row shows the original 100 with its unit.
            price.setText("免费");
            price_tv.setVisibility(View.GONE);
            activity_price.setText("" + item.getPrice());
            activity_price_tv.setVisibility(View.VISIBLE);
            vip_price_layout.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.VISIBLE);

        } else if (item.getPrice() > 0 && item.getVipPrice() == item.getPrice() && item.getActivityPrice() != item.getPrice()
                && item.getActivityPrice() > 0) {
            // Example: price 100, VIP 100, activity 80. The main slot shows 80, and the activity
            // row keeps the original 100 beside it.
            price.setText("" + item.getActivityPrice());
            price_tv.setVisibility(View.VISIBLE);
            activity_price.setText("" + item.getPrice());
            activity_price_tv.setVisibility(View.VISIBLE);
            vip_price_layout.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.VISIBLE);

        } else if (item.getPrice() > 0 && item.getVipPrice() > 0 && item.getVipPrice() != item.getPrice()&& item.getActivityPrice() == item.getPrice()) {
            // Example: price 100, VIP 80, activity 100. The main slot shows 100 and the VIP row
            // shows 80.
            price.setText("" + item.getPrice());
            price_tv.setVisibility(View.VISIBLE);
            vip_price.setText("" + item.getVipPrice());
            vip_price_tv.setVisibility(View.VISIBLE);
            vip_price_layout.setVisibility(View.VISIBLE);
            activity_price_layout.setVisibility(View.GONE);

        } else{
            // Any other mix, such as price 100, VIP 80, activity 60, or a negative price, shows
            // only the plain price with both extra rows hidden.
            price.setText("" + item.getPrice());
            price_tv.setVisibility(View.VISIBLE);
            vip_price_layout.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.GONE);
        }

        // The tags container is hidden on every bind; only tag_vip shows tag data.
        tags.setVisibility(View.GONE);

        // Only the first tag's name is shown. With no tags the badge becomes INVISIBLE rather than
        // GONE, so it keeps its space and the row does not shift.
        if (item.getTags() != null && item.getTags().size() > 0) {
            tag_vip.setVisibility(View.VISIBLE);
            tag_vip_tv.setText(item.getTags().get(0).getName());
        } else {
            tag_vip.setVisibility(View.INVISIBLE);
        }

        // Any objectType other than 3, 4 or 9 sets no listener and no status views here.
        switch (item.getObjectType()) {
            case 3:
                // A view keeps only one click listener, so this lambda replaces whatever parent
                // had. It captures item, so the tap opens this row's object.
                helper.getView(R.id.parent).setOnClickListener(v -> {
                    Intent intent = new Intent(context, SharonDetailsActivity.class);
                    intent.putExtra("sharon_id", item.getObjectId());
                    context.startActivity(intent);
                });
                // Each status sets the badge background, the live GIF and whether live_time or
                // end_start is shown; a status outside 1 to 4 leaves them as they were.
                switch (item.getStatus()) {  // 1 未开播  2 直播中  3 已经结束  4 已过期
                    case 1:
                        // Not started: plain badge, no GIF, and live_time shows the scheduled time
                        // after a label.
                        helper.getView(R.id.type_start).setBackground(context.getResources().getDrawable(R.drawable.classify_content_live_shadow_bg1));
                        helper.getView(R.id.live_gif).setVisibility(View.GONE);
                        helper.getView(R.id.type_start).setVisibility(View.VISIBLE);
                        helper.getView(R.id.end_start).setVisibility(View.GONE);
                        ((TextView) helper.getView(R.id.live_time)).setText("直播时间: " + item.getLiveTime());
                        helper.getView(R.id.live_time).setVisibility(View.VISIBLE);
                        sign_count.setText(item.getBuyNum() + "  人报名");

                        break;
                    case 2:
                        // Live: highlighted badge background with the animated GIF, and live_time
                        // reads 正在直播 in place of a time.
                        helper.getView(R.id.type_start).setBackground(context.getResources().getDrawable(R.drawable.classify_content_live_bg));
                        helper.getView(R.id.live_gif).setVisibility(View.VISIBLE);
                        helper.getView(R.id.type_start).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.live_time)).setText("正在直播");
                        helper.getView(R.id.live_time).setVisibility(View.VISIBLE);
                        helper.getView(R.id.end_start).setVisibility(View.GONE);
                        sign_count.setText(item.getBuyNum() + "  人报名");
                        break;
                    // Ended: the duration line replaces the badge and the live time, and the count
                    // reads as viewers rather than sign-ups.
                    case 3:
                        helper.getView(R.id.type_start).setBackground(context.getResources().getDrawable(R.drawable.classify_content_live_shadow_bg));
                        helper.getView(R.id.live_gif).setVisibility(View.GONE);
                        helper.getView(R.id.type_start).setVisibility(View.GONE);
                        ((TextView) helper.getView(R.id.tv_duration)).setText("已结束：" + item.getLiveTime());
                        helper.getView(R.id.live_time).setVisibility(View.GONE);
                        helper.getView(R.id.end_start).setVisibility(View.VISIBLE);
                        sign_count.setText(item.getBuyNum() + "  观看");
                        break;
                    // Expired hides live_time as well, as ended does. The not-started and live
                    // statuses set it back to VISIBLE.
                    case 4:
                        helper.getView(R.id.type_start).setBackground(context.getResources().getDrawable(R.drawable.classify_content_live_shadow_bg));
                        helper.getView(R.id.live_gif).setVisibility(View.GONE);
                        helper.getView(R.id.type_start).setVisibility(View.GONE);
                        ((TextView) helper.getView(R.id.live_time)).setText("已过期");
                        helper.getView(R.id.end_start).setVisibility(View.GONE);
                        helper.getView(R.id.live_time).setVisibility(View.GONE);
                        sign_count.setText(item.getBuyNum() + "  人报名");
                        break;
                }
                break;

            case 4:
                // Course rows hide both the live badge and the ended line and open the detail
                // screen by courseId.
                helper.getView(R.id.type_start).setVisibility(View.GONE);
                helper.getView(R.id.end_start).setVisibility(View.GONE);
                helper.getView(R.id.parent).setOnClickListener(v -> {
                    Intent intent = new Intent(context, CourseDetailsActivity.class);
                    intent.putExtra("courseId", item.getObjectId());
                    context.startActivity(intent);
                });
                sign_count.setText(item.getBuyNum() + "  人报名");
                break;

            case 9:
                helper.getView(R.id.type_start).setVisibility(View.GONE);
                helper.getView(R.id.end_start).setVisibility(View.GONE);
                // Same target as type 4, plus a "type" extra of "offline" passed to the detail
                // screen.
                helper.getView(R.id.parent).setOnClickListener(v -> {
                    Intent intent = new Intent(context, CourseDetailsActivity.class);
                    intent.putExtra("courseId", item.getObjectId());
                    intent.putExtra("type", "offline");
                    context.startActivity(intent);
                });
                sign_count.setText(item.getBuyNum() + "  人报名");
                break;
        }

    }
}
