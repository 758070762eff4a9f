/*
 * Binds one catalogue entry per list row: it loads the cover image, fills title, coach name and
 * first tag, picks one of six price layouts from the regular, VIP and activity prices, then, by
 * objectType, sets the live-session views and the row's click target. BaseQuickAdapter recycles
 * holders, so a view that a branch leaves untouched keeps the state the previous item gave it. The
 * context passed in is used for Glide, drawable lookups and starting the detail activities.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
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

public class ClassifyContentAdapter extends BaseQuickAdapter<ClassifyContentResponse.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * Held for the adapter's lifetime and used for Glide, resource lookups and startActivity.
     */
    Context context;

    public ClassifyContentAdapter(List<ClassifyContentResponse.DataBean.ItemsBean> data, Context context) {
        // Every row inflates the same layout, and data becomes the adapter's backing list.
        super(R.layout.recyclerview_item_classify_content, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyContentResponse.DataBean.ItemsBean item) {

        RelativeLayout tags = helper.getView(R.id.tags);
        TextView tags_tv = helper.getView(R.id.tag_tv);
        TextView view = helper.getView(R.id.tv_duration);
        // Glide loads the image asynchronously with the adapter's context, so the request follows
        // that context's lifecycle.
        Glide.with(context).load(item.getObjectImageUrl()).into((ImageView) helper.getView(R.id.image));
        //直播人数
        TextView sign_count = helper.getView(R.id.sign_count);
        // Price text here is only a first pass, because every branch of the price cascade below
        // overwrites R.id.price. The parent click registered here is routed to BaseQuickAdapter's
        // item-child click listener.
        helper.setText(R.id.title, item.getObjectName())
                .setText(R.id.name, item.getCoachName())
                .setText(R.id.price, item.getPrice() == 0 ? "免费" : item.getPrice() + "")
                .addOnClickListener(R.id.parent);
        // The unit label's visibility is also a first pass, because each price branch below sets
        // price_tv visibility again.
        if (item.getPrice() == 0) {
            helper.getView(R.id.price_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.price_tv).setVisibility(View.VISIBLE);
        }
        // coinType 1 selects the first unit label and any other value selects the second. The same
        // choice is repeated for all three unit views below.
        helper.setText(R.id.price_tv, item.getCoinType() == 1 ? "教练币" : "云豆");
        // Only the first tag's name is shown. A null or empty tag list hides the whole tag block.
        if (item.getTags() != null && item.getTags().size() > 0) {
            tags.setVisibility(View.VISIBLE);
            tags_tv.setText(item.getTags().get(0).getName());
        } else {
            tags.setVisibility(View.GONE);
        }
        TextView price = helper.getView(R.id.price);
        TextView price_tv = helper.getView(R.id.price_tv);
        LinearLayout vip_price_layout = helper.getView(R.id.vip_price_layout);
        TextView vip_price = helper.getView(R.id.vip_price);
        TextView vip_price_tv = helper.getView(R.id.vip_price_tv);
        //活动价格布局
        ConstraintLayout activity_price_layout = helper.getView(R.id.activity_price_layout);
        TextView activity_price = helper.getView(R.id.activity_price);
        TextView activity_price_tv = helper.getView(R.id.activity_price_tv);
        // All three unit labels follow coinType, so whichever price layouts end up visible show
        // the same unit.
        if (item.getCoinType() == 1) {
            price_tv.setText("教练币");
            vip_price_tv.setText("教练币");
            activity_price_tv.setText("教练币");
        } else {
            price_tv.setText("云豆");
            vip_price_tv.setText("云豆");
            activity_price_tv.setText("云豆");
        }
        // Branches are tried in order and the first match wins, so a free item (price 0) never
        // reaches the VIP or activity checks. Each branch sets the main unit label and both extra
        // layouts, so a recycled row keeps no stale price layout. Combinations that match no
        // condition fall to the last branch and show only the regular price. For example, price
        // 100, VIP 80 and activity 60 match nothing above it and show 100.
        if (item.getPrice() == 0) {
            price.setText("免费");
            price_tv.setVisibility(View.GONE);
            vip_price_layout.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.GONE);
        }
        //原价价格大于0 vip价格等于0   就说明   原价是 有价格的

        else if (item.getPrice() > 0 && item.getVipPrice() == 0 && item.getActivityPrice() == item.getPrice()) {
            price.setText(item.getPrice() + "");
            price_tv.setVisibility(View.VISIBLE);
            vip_price.setText("免费");
            vip_price_tv.setVisibility(View.GONE);
            vip_price_layout.setVisibility(View.VISIBLE);
            activity_price_layout.setVisibility(View.GONE);
        } else if (
                //原价大于0   VIP价格不等于0 但是原价是==vip价格  这时让vip 价格隐藏掉
                item.getPrice() > 0 && item.getVipPrice() == item.getPrice() && item.getActivityPrice() == 0
        ) {
            // The main price line shows the free text without a unit, and the original price moves
            // to the activity layout with its unit hidden. For example, price 30, VIP 30 and
            // activity 0 give the free text plus 30.
            price.setText("免费");
            price_tv.setVisibility(View.GONE);
            activity_price.setText(item.getPrice() + "");
            activity_price_tv.setVisibility(View.GONE);
            vip_price_layout.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.VISIBLE);
        } else if (
                //原价大于0   VIP价格不等于0 但是原价是==vip价格  这时让vip 价格隐藏掉
                item.getPrice() > 0 && item.getVipPrice() == item.getPrice() && item.getActivityPrice() != item.getPrice() && item.getActivityPrice() > 0
        ) {
            // Example: price 100, VIP 100 and activity 80 show 80 with its unit on the main line,
            // and the original 100 with its unit in the activity layout.
            price.setText(item.getActivityPrice() + "");
            price_tv.setVisibility(View.VISIBLE);
            activity_price.setText(item.getPrice() + "");
            activity_price_tv.setVisibility(View.VISIBLE);
            vip_price_layout.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.VISIBLE);

        } else if (
                //V会价格要显示   原价有价格    原价和活动价格相等
                item.getPrice() > 0 && item.getVipPrice() > 0 && item.getVipPrice() != item.getPrice() && item.getActivityPrice() == item.getPrice()
        ) {
            // Example: price 100, VIP 60 and activity 100 show 100 on the main line and 60 in the
            // VIP layout, both with units, while the activity layout stays hidden.
            price.setText(item.getPrice() + "");
            price_tv.setVisibility(View.VISIBLE);
            vip_price.setText(item.getVipPrice() + "");
            vip_price_tv.setVisibility(View.VISIBLE);
            vip_price_layout.setVisibility(View.VISIBLE);
            activity_price_layout.setVisibility(View.GONE);
        } else {
            price.setText(item.getPrice() + "");
            price_tv.setVisibility(View.VISIBLE);
            vip_price_layout.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.GONE);
        }

        // objectType picks the detail screen and which live-session views appear. Types other than
        // 3, 4 and 9 change neither, so those views and any directly set parent listener stay as a
        // recycled holder had them.
        switch (item.getObjectType()) {
            case 3:
                // Type 3 turns sign_count and live_time on before the status switch, which then
                // fills in their text.
                sign_count.setVisibility(View.VISIBLE);
                helper.getView(R.id.live_time).setVisibility(View.VISIBLE);
                // A new listener is attached on each bind and replaces the holder's previous one,
                // so the lambda captures the item currently shown.
                helper.getView(R.id.parent).setOnClickListener(v -> {
                    Intent intent = new Intent(context, SharonDetailsActivity.class);
                    intent.putExtra("sharon_id", item.getObjectId());
                    context.startActivity(intent);
                });
                // Statuses 1 to 4 set the live badge, gif, end marker and count text; sign_count
                // and live_time were shown above, so a row reused from type 4 or 9 shows them.
                switch (item.getStatus()) {
                    // Statuses 1 and 2 differ only in background drawable, gif visibility and the
                    // live_time text. Both keep the badge visible and the end marker hidden.
                    case 1:
                        helper.getView(R.id.type_start)
                                .setBackground(context.getResources().getDrawable(R.drawable.classify_content_live_shadow_bg));
                        helper.getView(R.id.live_gif).setVisibility(View.GONE);
                        helper.getView(R.id.type_start).setVisibility(View.VISIBLE);
                        helper.getView(R.id.end_start).setVisibility(View.GONE);
                        ((TextView) helper.getView(R.id.live_time)).setText("直播时间: " + item.getLiveTime());
                        sign_count.setText(item.getBuyNum() + "  人报名");
                        break;
                    case 2:
                        helper.getView(R.id.type_start)
                                .setBackground(context.getResources().getDrawable(R.drawable.classify_content_live_bg));
                        helper.getView(R.id.live_gif).setVisibility(View.VISIBLE);
                        helper.getView(R.id.type_start).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.live_time)).setText("正在直播");
                        helper.getView(R.id.end_start).setVisibility(View.GONE);
                        sign_count.setText(item.getBuyNum() + "人报名");
                        break;
                    // Status 3 swaps the badge for the end marker and switches the count wording
                    // from sign-ups to views.
                    case 3:
                        helper.getView(R.id.type_start)
                                .setBackground(context.getResources().getDrawable(R.drawable.classify_content_live_shadow_bg));
                        helper.getView(R.id.live_gif).setVisibility(View.GONE);
                        helper.getView(R.id.type_start).setVisibility(View.GONE);
                        ((TextView) helper.getView(R.id.live_time)).setText("已结束：" + item.getLiveTime());
                        helper.getView(R.id.end_start).setVisibility(View.VISIBLE);
                        sign_count.setText(item.getBuyNum() + "  人观看");
                        break;
                    case 4:
                        helper.getView(R.id.type_start)
                                .setBackground(context.getResources().getDrawable(R.drawable.classify_content_live_shadow_bg));
                        helper.getView(R.id.live_gif).setVisibility(View.GONE);
                        helper.getView(R.id.type_start).setVisibility(View.GONE);
                        ((TextView) helper.getView(R.id.live_time)).setText("已过期");
                        helper.getView(R.id.end_start).setVisibility(View.GONE);
                        // Only status 4 hides live_time; the other statuses show it again.
                        helper.getView(R.id.live_time).setVisibility(View.GONE);
                        sign_count.setText(item.getBuyNum() + "人报名");
                        break;
                    // An unrecognised status changes none of these views, leaving them as the
                    // holder's previous bind set them.
                    default:
                        break;
                }
                break;
            // Types 4 and 9 hide every live-session view because a recycled holder may come from a
            // type 3 row. Both open CourseDetailsActivity with the same courseId key.
            case 4:
                helper.getView(R.id.parent).setOnClickListener(v -> {
                    Intent intent = new Intent(context, CourseDetailsActivity.class);
                    intent.putExtra("courseId", item.getObjectId());
                    context.startActivity(intent);
                });
                helper.getView(R.id.type_start).setVisibility(View.GONE);
                helper.getView(R.id.live_gif).setVisibility(View.GONE);
                helper.getView(R.id.live_time).setVisibility(View.GONE);
                helper.getView(R.id.end_start).setVisibility(View.GONE);
                sign_count.setVisibility(View.GONE);
                break;
            case 9:
                helper.getView(R.id.type_start).setVisibility(View.GONE);
                helper.getView(R.id.live_gif).setVisibility(View.GONE);
                helper.getView(R.id.live_time).setVisibility(View.GONE);
                helper.getView(R.id.end_start).setVisibility(View.GONE);
                sign_count.setVisibility(View.GONE);
                // Type 9 adds a "type" extra set to "offline", which is the only difference from
                // type 4's intent.
                helper.getView(R.id.parent).setOnClickListener(v -> {
                    Intent intent = new Intent(context, CourseDetailsActivity.class);
                    intent.putExtra("courseId", item.getObjectId());
                    intent.putExtra("type", "offline");
                    context.startActivity(intent);
                });
                break;
            default:
                break;
        }
    }
}
