/*
 * Binds each coach-studio item to a row card showing its cover, title, live time, sign-up count,
 * access label, price block and report-state views. Tapping the row opens a details screen chosen
 * by the item's info type. The more button opens a CoachStudioPopwindow, whose edit and delete
 * actions are forwarded to the onclick_listener given to the constructor, together with the item
 * id and either its type value or its current row position. Taps on the edit, delete, report,
 * word, mp3 and generate-report views are registered with the base adapter, so the host's
 * child-click listener receives them.
 */
package com.weldeto.app.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.rxjava.response.CoachStudioV2Response;
import com.weldeto.app.android.utils.Utils;
import com.weldeto.app.android.widget.CoachStudioPopwindow;

import java.util.List;

/**
 *教练工作室专栏
 */
public class CoachStudioV2ChildAdapter extends BaseQuickAdapter<CoachStudioV2Response.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * Receives the popup's edit and delete actions; it is set once in the constructor and called
     * without a null check when a popup action fires.
     */
    onclick_listener onclick_listener;


    public CoachStudioV2ChildAdapter(List<CoachStudioV2Response.DataBean.ItemsBean> data, CoachStudioV2ChildAdapter.onclick_listener onclick_listener) {
        super(R.layout.recyclerview_item_coach_studio_v2_child, data);
        this.onclick_listener = onclick_listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachStudioV2Response.DataBean.ItemsBean item) {
        ImageView img = helper.getConvertView().findViewById(R.id.img);
        ImageView more_btn = helper.getConvertView().findViewById(R.id.more_btn);
        // Each bind replaces the click listener on the recycled more button, so the popup always
        // acts on the item currently in this row.
        More_btn(helper, item, more_btn);
        TextView tag = helper.getConvertView().findViewById(R.id.tag);
        // If the load fails, Glide shows the default drawable rather than leaving the previous
        // row's picture in the recycled view.
        Glide.with(mContext).load(item.getInfo().getImageUrl()).error(R.drawable.item_sharon_default).into(img);
        TextView price_tv = helper.getConvertView().findViewById(R.id.price_tv);
        TextView count = helper.getConvertView().findViewById(R.id.count);
        count.setText(item.getBuyNum() + "人报名");
        helper.setText(R.id.title_tv, item.getInfo().getName());
        helper.setText(R.id.date, item.getLiveTime());
        // These calls only register view ids; the clicks reach the host through the adapter's
        // child-click listener, not through onclick_listener.
        helper.addOnClickListener(R.id.edit_btn);
        helper.addOnClickListener(R.id.delete_btn);
        helper.addOnClickListener(R.id.notice_view_btn);
        helper.addOnClickListener(R.id.report_view_btn);
        helper.addOnClickListener(R.id.word_btn);
        helper.addOnClickListener(R.id.mp3_btn);
        helper.addOnClickListener(R.id.generate_report);
        LinearLayout price_layout = helper.getConvertView().findViewById(R.id.price_layout);
        LinearLayout layout = helper.getConvertView().findViewById(R.id.generate_report);
        TextView price_free = helper.getConvertView().findViewById(R.id.price_free);
        TextView view = helper.getConvertView().findViewById(R.id.time_type);
        // The report status value chooses which report view is visible: 0 hides all three, 1 shows
        // have_no_report, 2 shows have_report and 10 shows generate_report. Any other value leaves
        // their visibility unchanged, so a recycled row keeps the previous item's state.
        switch (item.getReportStatus().getValue()) {
            case 0:
                helper.getView(R.id.have_no_report).setVisibility(View.GONE);
                helper.getView(R.id.have_report).setVisibility(View.GONE);
                helper.getView(R.id.generate_report).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.have_no_report).setVisibility(View.VISIBLE);
                helper.getView(R.id.have_report).setVisibility(View.GONE);
                helper.getView(R.id.generate_report).setVisibility(View.GONE);
                break;
            case 2:
                helper.getView(R.id.have_no_report).setVisibility(View.GONE);
                helper.getView(R.id.have_report).setVisibility(View.VISIBLE);
                helper.getView(R.id.generate_report).setVisibility(View.GONE);
                break;
            case 10:
                helper.getView(R.id.have_no_report).setVisibility(View.GONE);
                helper.getView(R.id.have_report).setVisibility(View.GONE);
                helper.getView(R.id.generate_report).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Access types 1, 2 and 3 each pick a label background. Other values keep the background
        // the recycled view already had, while the label text below is set for every value.
        switch (item.getAccessType().getValue()) {
            case 1:
                tag.setBackground(mContext.getResources().getDrawable(R.mipmap.live_lable02));
                break;
            case 2:
                tag.setBackground(mContext.getResources().getDrawable(R.mipmap.live_lable03));

                break;
            case 3:
                tag.setBackground(mContext.getResources().getDrawable(R.mipmap.live_lable01));
                break;
            default:
                break;
        }
        tag.setText(item.getAccessType().getLabel());
        // A zero original price shows the free view in place of the price block. For example, 0
        // hides price_layout, while 12.5 shows it with both price fields formatted through
        // Utils.dou_format.
        if (item.getInfo().getPrice().getOriginalPrice() == 0) {
            price_layout.setVisibility(View.GONE);
            price_free.setVisibility(View.VISIBLE);
        } else {
            price_layout.setVisibility(View.VISIBLE);
            price_free.setVisibility(View.GONE);
            helper.setText(R.id.price, "" + Utils.dou_format(item.getInfo().getPrice().getOriginalPrice()));
            helper.setText(R.id.vipPirce, "" + Utils.dou_format(item.getInfo().getPrice().getOriginalPrice()));
            if (item.getInfo().getPrice().getOriginalPrice() == item.getInfo().getPrice().getOriginalPrice()) {
                helper.getView(R.id.vipPirce).setVisibility(View.GONE);
                helper.getView(R.id.vipPirce_icon).setVisibility(View.GONE);
            }
            if (item.getInfo().getPrice().getOriginalPrice() == 0) {
                helper.setText(R.id.vipPirce, "免费");
            }
        }

        // The currency label is set after either price branch, so it is filled even when the item
        // is free.
        price_tv.setText(item.getInfo().getPrice().getCoinType().getLabel());
        // Info type 3 opens SharonDetailsActivity and any other type opens SquareDetailsActivity;
        // both get the info id under the "sharon_id" extra. The cast that follows requires
        // mContext to be an Activity so the slide transition can be applied.
        helper.getView(R.id.parents).setOnClickListener(v -> {
            if (item.getInfo().getType().getValue() == 3) {
                Intent intent1 = new Intent(mContext, SharonDetailsActivity.class);
                intent1.putExtra("sharon_id", item.getInfo().getId());
                mContext.startActivity(intent1);
            } else {
                Intent intent1 = new Intent(mContext, SquareDetailsActivity.class);
                intent1.putExtra("sharon_id", item.getInfo().getId());
                mContext.startActivity(intent1);
            }
            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    /**
     * The popup is built anew on every tap, using the item and holder captured at the latest bind.
     */
    private void More_btn(BaseViewHolder helper, CoachStudioV2Response.DataBean.ItemsBean item, ImageView more_btn) {
        more_btn.setOnClickListener(v -> {
            CoachStudioPopwindow mWindow = new CoachStudioPopwindow(mContext, new CoachStudioPopwindow.onClickListener() {
                @Override
                public void edit_listener() {
                    onclick_listener.edit_listener(item.getInfo().getId(),
                            item.getInfo().getType().getValue());
                }

                @Override
                public void delete_listener() {
                    // getAdapterPosition is read when delete is tapped, not at bind time, so it
                    // reflects any inserts or removals made since then; it is -1 (NO_POSITION) if
                    // the row is no longer bound.
                    onclick_listener.delete_listener(item.getInfo().getId(), helper.getAdapterPosition());
                }
            });
            // Measuring with 0,0 (unspecified specs) gives the popup content its natural width
            // before it is shown, and the offset below depends on that width.
            more_btn.measure(0, 0);
            mWindow.getContentView().measure(0, 0);
            // Shifts the popup left by five sevenths of its width, so it opens mostly to the left
            // of the button; for example, content 280px wide gives offsetX = -(280*5/7) = -200.
            int offsetX = -(mWindow.getContentView().getMeasuredWidth() * 5 / 7);
            mWindow.showAsDropDown(more_btn, offsetX, 0, Gravity.START);

        });
    }


    /**
     * Host callback: edit receives the item id and its info type value, and delete receives the id
     * and the row position to remove.
     */
    public interface onclick_listener {
        //编辑
        void edit_listener(String id, int status);

        //删除
        void delete_listener(String id, int position);

        void onclick_listener(String id);
    }
}
