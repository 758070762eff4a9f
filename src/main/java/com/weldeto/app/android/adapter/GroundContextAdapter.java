/*
 * Binds each square-page item into a card row, styling the card by the item's appointment status
 * and filling three participant slots (coach, feedback and customer) with an avatar, a name and
 * tags. convert looks up every view, labels the appointment day relative to today, then a status
 * switch picks the colour scheme, the title area and the summary line; afterwards it wires avatar
 * taps to a user dialog. For status 1 a DigitalTimer counts down from the item's left time and,
 * when it fires, passes the item and its current position to the Listener. Because rows are marked
 * non-recyclable, the attach, detach and recycle hooks stop and restart that countdown as rows
 * leave and re-enter the window.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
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
import com.weldeto.android.newliveroom.util.DateUtil;
import com.weldeto.android.newliveroom.widget.DigitalTimer;
import com.weldeto.app.android.R;
import com.weldeto.app.android.manager.DateManager;
import com.weldeto.app.android.manager.UserDialogManager;
import com.weldeto.app.android.rxjava.response.SquarePageResponse;
import com.weldeto.app.android.utils.SpanUtils;
import com.weldeto.app.android.utils.TimerUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each row inflates R.layout.item_ground_context, and BaseQuickAdapter calls convert with the
 * matching item from the list passed to the constructor.
 */
public class GroundContextAdapter extends BaseQuickAdapter<SquarePageResponse.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Used for resources, drawables, Glide requests and the user dialog, so it must stay valid for
     * as long as rows are bound.
     */
    Context context;

    /**
     * Receives the countdown callback from status-1 rows; it is dereferenced without a null check
     * when the timer fires, so a null listener would throw at that point.
     */
    Listener listener;

    /**
     * The data list is handed to the base adapter, which keeps it and indexes it when binding
     * rows.
     */
    public GroundContextAdapter(List<SquarePageResponse.DataBean.ItemsBean> data, Context context, Listener listener) {
        // Each row is inflated from this single layout, so every view id looked up in convert must
        // exist in it.
        super(R.layout.item_ground_context, data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SquarePageResponse.DataBean.ItemsBean item) {
        // Turning recycling off keeps each holder tied to its own row, so a running countdown or a
        // view hidden for one item never carries over into another item's row; RecyclerView
        // creates new holders instead.
        helper.setIsRecyclable(false);
        final RelativeLayout relativeLayout;
        final LinearLayout user_name_layout, coach_name_layout, feedback_name_layout;
        final TextView title_tv, time, time_day, feedback_name, feedback_attach, feedback_tag,
                user_name, user_attach, user_tag, coach_name, coach_attach, coach_tag, cloud_content, cloud_name, btn;
        final ConstraintLayout table_layout;
        final ImageView table;
        CircleImageView feedback_img, user_img, coach_img;
        GifImageView gif;
        DigitalTimer timer;
        LinearLayout title_digital_timer;
        // Every view is fetched up front because the status branches below reuse the same widgets
        // and only change their colours, texts and visibility.
        relativeLayout = helper.getView(R.id.title_layout);
        title_tv = helper.getView(R.id.title_tv);
        table_layout = helper.getView(R.id.table_layout);
        table = helper.getView(R.id.table);
        coach_img = helper.getView(R.id.coach_img);
        feedback_img = helper.getView(R.id.feedback_img);
        user_img = helper.getView(R.id.user_img);
        gif = helper.getView(R.id.gif);
        cloud_content = helper.getView(R.id.cloud_content);
        cloud_name = helper.getView(R.id.cloud_name);
        btn = helper.getView(R.id.btn);
        time = helper.getView(R.id.time);
        time_day = helper.getView(R.id.time_day);
        timer = helper.getView(R.id.timer);
        title_digital_timer = helper.getView(R.id.title_digital_timer);
        // The item name is set before the switch, so it shows for every status, including statuses
        // that no case handles.
        cloud_name.setText(item.getName());
        feedback_name_layout = helper.getView(R.id.feedback_name_layout);
        feedback_name = helper.getView(R.id.feedback_name);
        feedback_attach = helper.getView(R.id.feedback_attach);
        feedback_tag = helper.getView(R.id.feedback_tag);
        user_name_layout = helper.getView(R.id.user_name_layout);
        user_name = helper.getView(R.id.user_name);
        user_attach = helper.getView(R.id.user_attach);
        user_tag = helper.getView(R.id.user_tag);
        coach_name_layout = helper.getView(R.id.coach_name_layout);
        coach_name = helper.getView(R.id.coach_name);
        coach_attach = helper.getView(R.id.coach_attach);
        coach_tag = helper.getView(R.id.coach_tag);

        // The appointment time is scaled by 1000 (the code treats it as seconds) and the L suffix
        // makes the product long arithmetic, so an int value such as 3,000,000 gives 3,000,000,000
        // instead of wrapping past 2,147,483,647. The checks run today, then tomorrow, then
        // yesterday, each on the string from getDateByMyDateStr3.
        if (TimerUtils.IsToday(DateUtil.getDateByMyDateStr3(item.getAppointTime() * 1000L))) {
            // "今天" means today; the time label keeps the getDateByMyDateStr1 format in every
            // branch, and only the day label changes.
            time_day.setText("今天");
            time.setText(DateUtil.getDateByMyDateStr1(item.getAppointTime() * 1000L));
            Log.e("time", "今天convert: " + item.getAppointTime() * 1000L);
            Log.e("time", "今天Date: " + DateUtil.getDateByMyDateStr1(item.getAppointTime() * 1000L));
        } else if (TimerUtils.IsTomorrowDay(DateUtil.getDateByMyDateStr3(item.getAppointTime() * 1000L))) {
            time_day.setText("明天");
            time.setText(DateUtil.getDateByMyDateStr1(item.getAppointTime() * 1000L));
        } else if (TimerUtils.IsYesterday(DateUtil.getDateByMyDateStr3(item.getAppointTime() * 1000L))) {
            time_day.setText("昨天");
            time.setText(DateUtil.getDateByMyDateStr1(item.getAppointTime() * 1000L));
        } else {
            time_day.setText(DateUtil.getDateByMyDateStr3(item.getAppointTime() * 1000L));
            time.setText(DateUtil.getDateByMyDateStr1(item.getAppointTime() * 1000L));
        }

        // Counts the missing participants, from 0 to 3; only status 1 displays it. For example, a
        // coach and a customer with no feedback person gives 1.
        int isNull = 0;

        // Statuses 1, 2, 3, 4 and 10 each get a styling branch. Any other value matches no case,
        // so the card keeps its layout defaults apart from the fields set above and the click
        // handlers below.
        switch (item.getAppointStatus()) {
            // Status 1 (waiting to start): the button reads "去报名" (sign up), the title area shows
            // the countdown instead of title text, and the styling is blue.
            case 1://待开始
                btn.setText("去报名");
                gif.setVisibility(View.GONE);
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.ground_context_title_blue));
                title_digital_timer.setVisibility(View.VISIBLE);
                title_tv.setVisibility(View.GONE);
                // The timer is started only for status 1; the other statuses hide its container
                // instead.
                timer.setDate(item.getLeftTime());
                // The countdown starts from item.getLeftTime(); onViewDetachedFromWindow stops it
                // and onViewAttachedToWindow restarts it.
                timer.startT();
                // A fresh listener is set on every bind, so the callback always refers to the item
                // bound most recently.
                timer.setListener(new DigitalTimer.TimeListener() {
                    @Override
                    public void listeners() {
                        // The position is read when the timer fires, not at bind time, so it
                        // reflects the row's current index; if the holder is no longer bound,
                        // RecyclerView reports NO_POSITION (-1).
                        listener.notifySingle(item, helper.getAdapterPosition());
                    }
                });
                // The table colour, table image and title background together form the blue theme;
                // the other statuses swap in the yellow, orange and gray equivalents.
                table_layout.setBackgroundColor(Color.parseColor("#E8EEFB"));
                table.setImageDrawable(context.getDrawable(R.mipmap.blue_table));
                // With a coach present, the avatar loads asynchronously through Glide while the
                // name, the DateManager-derived attach text and the tag are styled in blue.
                if (item.getCoach() != null) {
                    Glide.with(context).load(item.getCoach().getImageUrl()).into((ImageView) helper.getView(R.id.coach_img));
                    coach_name.setText(item.getCoach().getName());
                    coach_name.setTextColor(Color.parseColor("#20416B"));
                    coach_attach.setText(DateManager.getInstance().getAccCoach(item));
                    // An eight-digit colour string is AARRGGBB, so "#ff6f8db1" is fully opaque
                    // (alpha ff) with RGB 6f8db1.
                    coach_attach.setTextColor(Color.parseColor("#ff6f8db1"));
                    coach_attach.setBackground(context.getResources().getDrawable(R.drawable.ground_context_text_blue));
                    coach_tag.setTextColor(Color.parseColor("#415F88"));
                    coach_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_blue));
                } else {
                    // INVISIBLE rather than GONE keeps the slot's space, so the three participant
                    // columns stay aligned when someone is missing; the tag turns orange with the
                    // empty-slot background to mark the vacancy.
                    coach_name_layout.setVisibility(View.INVISIBLE);
                    coach_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    coach_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_null));
                    isNull++;
                }
                // Only the feedback slot is explicitly set VISIBLE when filled; the coach and
                // customer slots rely on their layout defaults.
                if (item.getFeedback() != null) {
                    Glide.with(context).load(item.getFeedback().getImageUrl()).into((ImageView) helper.getView(R.id.feedback_img));
                    feedback_name.setText(item.getFeedback().getName());
                    feedback_name.setTextColor(Color.parseColor("#20416B"));
                    feedback_attach.setText(DateManager.getInstance().getAccFeedback(item));
                    feedback_attach.setTextColor(Color.parseColor("#ff6f8db1"));
                    feedback_attach.setBackground(context.getResources().getDrawable(R.drawable.ground_context_text_blue));
                    feedback_tag.setTextColor(Color.parseColor("#415F88"));
                    feedback_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_blue));
                    feedback_name_layout.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the Glide request for the feedback avatar cancels any pending load
                    // and removes an image set earlier, and the name is blanked so nothing stale
                    // shows in the hidden slot.
                    feedback_name_layout.setVisibility(View.INVISIBLE);
                    feedback_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    feedback_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_null));
                    feedback_name.setText("");
                    Glide.with(context).clear((ImageView) helper.getView(R.id.feedback_img));
                    isNull++;
                }
                // The customer slot follows the same filled and empty pattern as the coach slot,
                // and it also adds to the missing count.
                if (item.getCustomer() != null) {
                    Glide.with(context).load(item.getCustomer().getImageUrl()).into((ImageView) helper.getView(R.id.user_img));
                    user_name.setText(item.getCustomer().getName());
                    user_name.setTextColor(Color.parseColor("#20416B"));
                    user_attach.setText(DateManager.getInstance().getAccUser(item));
                    user_attach.setTextColor(Color.parseColor("#ff6f8db1"));
                    user_attach.setBackground(context.getResources().getDrawable(R.drawable.ground_context_text_blue));
                    user_tag.setTextColor(Color.parseColor("#415F88"));
                    user_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_blue));
                } else {
                    user_name_layout.setVisibility(View.INVISIBLE);
                    user_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    user_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_null));
                    isNull++;
                }
                // Builds "还差 N 人" (N more needed) from three coloured segments, with the count in
                // orange. For example, isNull = 2 renders as "还差 2 人".
                SpannableStringBuilder spannableStringBuilder = SpanUtils.getBuilder("")
                        .append(context, "还差 ").setForegroundColor(Color.parseColor("#989898"))
                        .append(context, isNull + "").setForegroundColor(Color.parseColor("#FF6622"))
                        .append(context, " 人").setForegroundColor(Color.parseColor("#687380"))
                        .create(context);
                // In status 1 the summary line shows the missing-participant count, while the
                // other statuses show the number of sign-ups instead.
                cloud_content.setText(spannableStringBuilder);

                // The day and time colours are set after the slots, matching the blue theme; every
                // other branch sets its own colours for them.
                time.setTextColor(Color.parseColor("#20416B"));
                time_day.setTextColor(Color.parseColor("#20416B"));
                break;
            // Status 2 (waiting for class): the button reads "去看看" (take a look), the countdown
            // container is hidden, title text appears instead, and the styling is yellow.
            case 2://待上课
                btn.setText("去看看");
                gif.setVisibility(View.GONE);
                table_layout.setBackgroundColor(Color.parseColor("#FBFAE8"));
                table.setImageDrawable(context.getDrawable(R.mipmap.yellow_table));
                title_digital_timer.setVisibility(View.GONE);
                title_tv.setVisibility(View.VISIBLE);
                time.setTextColor(Color.parseColor("#5D2E19"));
                time_day.setTextColor(Color.parseColor("#5D2E19"));
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.ground_context_title_yellow));
                // The title shows "开始时间:" (start time) followed by the appointment time in the
                // getDateByMyDateStr4 format, using the same seconds-to-milliseconds scaling as
                // the day label.
                title_tv.setText("开始时间: " + DateUtil.getDateByMyDateStr4(item.getAppointTime() * 1000L));
                title_tv.setTextColor(Color.parseColor("#5D4F19"));

                if (item.getCoach() != null) {
                    Glide.with(context).load(item.getCoach().getImageUrl()).into((ImageView) helper.getView(R.id.coach_img));
                    coach_name.setText(item.getCoach().getName());
                    coach_name.setTextColor(Color.parseColor("#5D5619"));
                    coach_attach.setText(DateManager.getInstance().getAccCoach(item));
                    coach_attach.setTextColor(Color.parseColor("#D2B863"));
                    coach_attach.setBackground(context.getResources().getDrawable(R.drawable.ground_context_text_yellow));
                    coach_tag.setTextColor(Color.parseColor("#C7BF61"));
                    coach_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_yellow));
                } else {
                    coach_name_layout.setVisibility(View.INVISIBLE);
                    coach_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    coach_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_null));
                    isNull++;
                }
                // Here an empty feedback slot gets the default user drawable as the avatar's
                // background, instead of the Glide clear used in status 1.
                if (item.getFeedback() != null) {
                    Glide.with(context).load(item.getFeedback().getImageUrl()).into((ImageView) helper.getView(R.id.feedback_img));
                    feedback_name.setText(item.getFeedback().getName());
                    feedback_name.setTextColor(Color.parseColor("#5D5619"));
                    feedback_attach.setText(DateManager.getInstance().getAccFeedback(item));
                    feedback_attach.setTextColor(Color.parseColor("#D2B863"));
                    feedback_attach.setBackground(context.getResources().getDrawable(R.drawable.ground_context_text_yellow));
                    feedback_tag.setTextColor(Color.parseColor("#C7BF61"));
                    feedback_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_yellow));
                } else {
                    feedback_name_layout.setVisibility(View.INVISIBLE);
                    feedback_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    feedback_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_null));
                    feedback_name.setText("");
                    feedback_img.setBackground(context.getResources().getDrawable(R.mipmap.cloud_default_user));
                    isNull++;
                }
                if (item.getCustomer() != null) {
                    Glide.with(context).load(item.getCustomer().getImageUrl()).into((ImageView) helper.getView(R.id.user_img));
                    user_name.setText(item.getCustomer().getName());
                    user_name.setTextColor(Color.parseColor("#5D5619"));
                    user_attach.setText(DateManager.getInstance().getAccUser(item));
                    user_attach.setTextColor(Color.parseColor("#D2B863"));
                    user_attach.setBackground(context.getResources().getDrawable(R.drawable.ground_context_text_yellow));
                    user_tag.setTextColor(Color.parseColor("#C7BF61"));
                    user_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_yellow));
                } else {
                    user_name_layout.setVisibility(View.INVISIBLE);
                    user_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    user_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_null));
                    isNull++;
                }
                // The summary reads "N 人报名" (N signed up) from getBuyNum. For example, 5 gives "5
                // 人报名". The missing count gathered in this branch is not shown.
                cloud_content.setText(item.getBuyNum() + " 人报名");
                cloud_content.setTextColor(Color.parseColor("#989898"));
                break;
            // Status 3 (in progress): the animated gif is shown, the title reads "正在直播" (live
            // now), and the styling is orange.
            case 3://进行中
                btn.setText("去看看");
                // Status 3 is the only branch that makes the gif visible; every other status sets
                // it GONE.
                gif.setVisibility(View.VISIBLE);
                table_layout.setBackgroundColor(Color.parseColor("#FBEEE8"));
                table.setImageDrawable(context.getDrawable(R.mipmap.orange_table));
                title_digital_timer.setVisibility(View.GONE);
                title_tv.setVisibility(View.VISIBLE);
                time.setTextColor(Color.parseColor("#5D2E19"));
                time_day.setTextColor(Color.parseColor("#5D2E19"));
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.ground_context_title_orange));
                title_tv.setText("正在直播");
                title_tv.setTextColor(Color.parseColor("#FF6D2C"));

                if (item.getCoach() != null) {
                    Glide.with(context).load(item.getCoach().getImageUrl()).into((ImageView) helper.getView(R.id.coach_img));
                    coach_name.setText(item.getCoach().getName());
                    coach_name.setTextColor(Color.parseColor("#5D2E19"));
                    coach_attach.setText(DateManager.getInstance().getAccCoach(item));
                    coach_attach.setTextColor(Color.parseColor("#D29063"));
                    coach_attach.setBackground(context.getResources().getDrawable(R.drawable.ground_context_text_orange));
                    coach_tag.setTextColor(Color.parseColor("#FF6A28"));
                    coach_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_orange));
                } else {
                    coach_name_layout.setVisibility(View.INVISIBLE);
                    coach_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    coach_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_null));
                    isNull++;
                }
                if (item.getFeedback() != null) {
                    Glide.with(context).load(item.getFeedback().getImageUrl()).into((ImageView) helper.getView(R.id.feedback_img));
                    feedback_name.setText(item.getFeedback().getName());
                    feedback_name.setTextColor(Color.parseColor("#5D2E19"));
                    feedback_attach.setText(DateManager.getInstance().getAccFeedback(item));
                    feedback_attach.setTextColor(Color.parseColor("#D29063"));
                    feedback_attach.setBackground(context.getResources().getDrawable(R.drawable.ground_context_text_orange));
                    feedback_tag.setTextColor(Color.parseColor("#FF6A28"));
                    feedback_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_orange));
                } else {
                    feedback_name_layout.setVisibility(View.INVISIBLE);
                    feedback_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    feedback_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_null));
                    feedback_name.setText("");
                    feedback_img.setBackground(context.getResources().getDrawable(R.mipmap.cloud_default_user));
                    isNull++;
                }
                if (item.getCustomer() != null) {
                    Glide.with(context).load(item.getCustomer().getImageUrl()).into((ImageView) helper.getView(R.id.user_img));
                    user_name.setText(item.getCustomer().getName());
                    user_name.setTextColor(Color.parseColor("#5D2E19"));
                    user_attach.setText(DateManager.getInstance().getAccUser(item));
                    user_attach.setTextColor(Color.parseColor("#D29063"));
                    user_attach.setBackground(context.getResources().getDrawable(R.drawable.ground_context_text_orange));
                    user_tag.setTextColor(Color.parseColor("#FF6A28"));
                    user_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_orange));
                } else {
                    user_name_layout.setVisibility(View.INVISIBLE);
                    user_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    user_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_null));
                    isNull++;
                }
                cloud_content.setText(item.getBuyNum() + " 人报名");
                cloud_content.setTextColor(Color.parseColor("#989898"));
                break;
            // Statuses 4 (ended) and 10 share the gray finished style, with the title "已结束"
            // (ended).
            case 4://已结束
            case 10:
                btn.setText("去看看");
                gif.setVisibility(View.GONE);
                table.setImageDrawable(context.getDrawable(R.mipmap.gray_table));
                table_layout.setBackgroundColor(Color.parseColor("#F1F1F1"));
                time.setTextColor(Color.parseColor("#333333"));
                // The day label here uses the brown #5D2E19 while the time uses dark gray #333333,
                // so the two labels differ in colour only in this branch.
                time_day.setTextColor(Color.parseColor("#5D2E19"));
                title_digital_timer.setVisibility(View.GONE);
                title_tv.setVisibility(View.VISIBLE);
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.ground_context_title_gray));
                title_tv.setText("已结束");
                title_tv.setTextColor(Color.parseColor("#666666"));

                if (item.getCoach() != null) {
                    Glide.with(context).load(item.getCoach().getImageUrl()).into((ImageView) helper.getView(R.id.coach_img));
                    coach_name.setText(item.getCoach().getName());
                    coach_name.setTextColor(Color.parseColor("#333333"));
                    coach_attach.setText(DateManager.getInstance().getAccCoach(item));
                    coach_attach.setTextColor(Color.parseColor("#979797"));
                    coach_attach.setBackground(context.getResources().getDrawable(R.drawable.ground_context_text_gray));
                    coach_tag.setTextColor(Color.parseColor("#989898"));
                    coach_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_gray));
                } else {
                    coach_name_layout.setVisibility(View.INVISIBLE);
                    coach_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    coach_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_null));
                    isNull++;
                }
                if (item.getFeedback() != null) {
                    Glide.with(context).load(item.getFeedback().getImageUrl()).into((ImageView) helper.getView(R.id.feedback_img));
                    feedback_name.setText(item.getFeedback().getName());
                    feedback_name.setTextColor(Color.parseColor("#333333"));
                    feedback_attach.setText(DateManager.getInstance().getAccFeedback(item));
                    feedback_attach.setTextColor(Color.parseColor("#979797"));
                    feedback_attach.setBackground(context.getResources().getDrawable(R.drawable.ground_context_text_gray));
                    // In this gray branch, the tag of a present feedback or customer keeps the
                    // orange #FF6D2C text colour on the gray tag background.
                    feedback_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    feedback_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_gray));
                } else {
                    feedback_name_layout.setVisibility(View.INVISIBLE);
                    feedback_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    feedback_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_null));
                    isNull++;
                }
                if (item.getCustomer() != null) {
                    Glide.with(context).load(item.getCustomer().getImageUrl()).into((ImageView) helper.getView(R.id.user_img));
                    user_name.setText(item.getCustomer().getName());
                    user_name.setTextColor(Color.parseColor("#333333"));
                    user_attach.setText(DateManager.getInstance().getAccUser(item));
                    user_attach.setTextColor(Color.parseColor("#979797"));
                    user_attach.setBackground(context.getResources().getDrawable(R.drawable.ground_context_text_gray));
                    user_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    user_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_gray));
                } else {
                    user_name_layout.setVisibility(View.INVISIBLE);
                    user_tag.setTextColor(Color.parseColor("#FF6D2C"));
                    user_tag.setBackground(context.getResources().getDrawable(R.drawable.ground_context_tag_null));
                    isNull++;
                }
                cloud_content.setText(item.getBuyNum() + " 人报名");
                cloud_content.setTextColor(Color.parseColor("#989898"));
                break;
        }

        // Avatar taps are wired only for participants who are present, and each tap opens the user
        // dialog with that participant's id. An empty slot gets no new handler.
        if (item.getCoach() != null) {
            coach_img.setOnClickListener(v -> UserDialogManager.getInstance().showUserDialog(context, item.getCoach().getId()));
        }
        if (item.getFeedback() != null) {
            feedback_img.setOnClickListener(v -> UserDialogManager.getInstance().showUserDialog(context, item.getFeedback().getId()));
        }

        if (item.getCustomer() != null) {
            user_img.setOnClickListener(v -> UserDialogManager.getInstance().showUserDialog(context, item.getCustomer().getId()));
        }
        // Registers the child view R.id.layout with BaseQuickAdapter, so taps on it go to the
        // adapter's item-child click listener and not to a handler set here.
        helper.addOnClickListener(R.id.layout);
    }

    /**
     * Pairs with onViewAttachedToWindow: the Boolean tag on the timer records that this hook
     * stopped it.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Holders are non-recyclable, so a row leaving the list is not recycled; the countdown is
        // stopped here instead and marked so it can resume if the same view is attached again.
        super.onViewDetachedFromWindow(holder);
        // getView returns null if the id is absent from the row, hence the guard; the view id
        // R.id.timer is also reused as the tag key, which setTag requires to be a resource id.
        DigitalTimer timer = holder.getView(R.id.timer);
        if (timer != null) {
            timer.stop();
            timer.setTag(R.id.timer, Boolean.TRUE);
        }
    }

    /**
     * Restarts a countdown only if detaching stopped it, so rows whose timer never ran are left
     * alone.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        DigitalTimer timer = holder.getView(R.id.timer);
        View timerLayout = holder.getView(R.id.title_digital_timer);
        // Boolean.TRUE.equals accepts a null tag without throwing, so a timer that was never
        // detached is skipped.
        if (timer != null && Boolean.TRUE.equals(timer.getTag(R.id.timer))) {
            // The marker is cleared before restarting, so a second attach without a detach in
            // between does not call startT again.
            timer.setTag(R.id.timer, null);
            // The container is VISIBLE only for status-1 rows, so statuses 2, 3, 4 and 10, which
            // hide it, never restart a timer.
            if (timerLayout != null && timerLayout.getVisibility() == View.VISIBLE) {
                // startT resumes with whatever time state the timer kept after stop; setDate is
                // not called again here.
                timer.startT();
            }
        }
    }

    /**
     * When a holder does reach the recycled state, its timer is stopped so no countdown keeps
     * running for a row that is no longer shown.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        DigitalTimer timer = holder.getView(R.id.timer);
        if (timer != null) {
            timer.stop();
        }
    }

    /**
     * Implemented by the owner of the adapter to react when a status-1 row's countdown fires.
     */
    public interface Listener {
        /**
         * Receives the bound item and the adapter position read at the moment the timer fired.
         */
        void notifySingle(SquarePageResponse.DataBean.ItemsBean item, int position);
    }

}
