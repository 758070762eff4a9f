/*
 * Connects a SharonDetailsActivity to its layout. It looks up every required view in the source
 * hierarchy, writes it into the activity's matching field, and attaches debounced click listeners
 * that call the activity's handlers. Eight views carry listeners. Four of them (start_room_btn,
 * write_comment_btn, review_audio, modify_btn) are also activity fields, while review_video,
 * copy_btn, share_btn and back are only click targets. This object remembers those eight so
 * unbind() can detach them. The constructor must run after the content view is set, and unbind()
 * may run once, clearing every field it set and every listener it added.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

import pl.droidsonroids.gif.GifImageView;

public class SharonDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings. unbind() nulls it first, so the null check there rejects
     * repeated calls.
     */
    private SharonDetailsActivity target;

    /**
     * References to the eight listener-bearing views, held only for unbind(). Their names stand as
     * they are.
     */
    private View view7f0906f4;
    private View view7f0908d7;
    private View view7f090623;
    private View view7f0904ad;
    private View view7f090627;
    private View view7f09020d;
    private View view7f0906b2;
    private View view7f0900c6;

    public SharonDetailsActivity_ViewBinding(SharonDetailsActivity target) {
        // The single-argument form uses the window's decor view as the search root, so it covers
        // the full window content and needs the layout already set.
        this(target, target.getWindow().getDecorView());
    }

    public SharonDetailsActivity_ViewBinding(SharonDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Plain field bindings. Each lookup throws an exception quoting its description string
        // when the id is missing or the view is not of the requested class. A layout change that
        // drops or retypes one of these views therefore fails here at screen creation rather than
        // later at first use. Fields must be reachable from this class, so they cannot be private
        // in the activity.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.img_list = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'img_list'", RecyclerView.class);
        target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.live_layout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'live_layout'", LinearLayout.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.price_free = Utils.findRequiredViewAsType(source, R.id.price_free, "field 'price_free'", TextView.class);
        target.price_layout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.price_dou = Utils.findRequiredViewAsType(source, R.id.price_dou, "field 'price_dou'", TextView.class);
        target.vipPirce = Utils.findRequiredViewAsType(source, R.id.vipPirce, "field 'vipPirce'", TextView.class);
        target.vipPrice_icon = Utils.findRequiredViewAsType(source, R.id.vipPrice_icon, "field 'vipPrice_icon'", ImageView.class);
        target.online_count = Utils.findRequiredViewAsType(source, R.id.online_count, "field 'online_count'", TextView.class);
        target.timer_layout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'timer_layout'", LinearLayout.class);
        target.time_type = Utils.findRequiredViewAsType(source, R.id.time_type, "field 'time_type'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", TextView.class);
        target.pwd_layout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'pwd_layout'", LinearLayout.class);
        target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
        target.introduction_layout = Utils.findRequiredViewAsType(source, R.id.introduction_layout, "field 'introduction_layout'", LinearLayout.class);
        target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
        // For views that are both fields and click targets, one lookup serves both. The found View
        // is cast into the field, and the same object receives the listener and is stored for
        // unbind().
        view = Utils.findRequiredView(source, R.id.start_room_btn, "field 'start_room_btn' and method 'start_room_btn'");
        target.start_room_btn = Utils.castView(view, R.id.start_room_btn, "field 'start_room_btn'", TextView.class);
        view7f0906f4 = view;
        // The debounced listener ignores a click that arrives before the main thread has run again
        // after an earlier accepted click. Rapid double taps therefore reach start_room_btn()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.start_room_btn();
            }
        });
        // gif is cast to GifImageView from the gif library, so the layout must use that class at
        // this id or the cast fails.
        target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", GifImageView.class);
        view = Utils.findRequiredView(source, R.id.write_comment_btn, "field 'write_comment_btn' and method 'write_comment_btn'");
        target.write_comment_btn = Utils.castView(view, R.id.write_comment_btn, "field 'write_comment_btn'", TextView.class);
        view7f0908d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.write_comment_btn();
            }
        });
        target.zizhi_layout = Utils.findRequiredViewAsType(source, R.id.zizhi_layout, "field 'zizhi_layout'", LinearLayout.class);
        target.activity_price_layout = Utils.findRequiredViewAsType(source, R.id.activity_price_layout, "field 'activity_price_layout'", ConstraintLayout.class);
        target.activity_price = Utils.findRequiredViewAsType(source, R.id.activity_price, "field 'activity_price'", TextView.class);
        target.vip_price_tv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'vip_price_tv'", TextView.class);
        target.activity_price_tv = Utils.findRequiredViewAsType(source, R.id.activity_price_tv, "field 'activity_price_tv'", TextView.class);
        // review_layout itself gets no listener. review_audio just below and review_video further
        // down carry the review handlers.
        target.review_layout = Utils.findRequiredViewAsType(source, R.id.review_layout, "field 'review_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.review_audio, "field 'review_audio' and method 'review_audio'");
        // review_audio is bound as a CardView, the only field with a click handler here that is
        // not a TextView.
        target.review_audio = Utils.castView(view, R.id.review_audio, "field 'review_audio'", CardView.class);
        view7f090623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.review_audio();
            }
        });
        // access_set_rv and access_set_layout are fields only, with no handler attached to either.
        target.access_set_rv = Utils.findRequiredViewAsType(source, R.id.access_set_rv, "field 'access_set_rv'", RecyclerView.class);
        target.access_set_layout = Utils.findRequiredViewAsType(source, R.id.access_set_layout, "field 'access_set_layout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.modify_btn, "field 'modify_btn' and method 'modify_btn'");
        target.modify_btn = Utils.castView(view, R.id.modify_btn, "field 'modify_btn'", TextView.class);
        view7f0904ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modify_btn();
            }
        });
        // From here on the bindings are method-only: these views get listeners, but the activity
        // has no field for them.
        view = Utils.findRequiredView(source, R.id.review_video, "method 'review_video'");
        view7f090627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.review_video();
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_btn, "method 'copy_btn'");
        view7f09020d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copy_btn();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_btn, "method 'share_btn'");
        view7f0906b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share_btn();
            }
        });
        // back is a method-only binding too, so the stored view is the sole reference kept to it.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view7f0900c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        SharonDetailsActivity target = this.target;
        // target is swapped to null before clearing, so a second unbind() stops here with a clear
        // message instead of failing partway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor wrote, including those that also carry listeners, so
        // the activity holds no views after unbinding.
        target.parent = null;
        target.img_list = null;
        target.comment_list = null;
        target.mRefreshLayout = null;
        target.title = null;
        target.live_layout = null;
        target.status = null;
        target.price_free = null;
        target.price_layout = null;
        target.price = null;
        target.price_dou = null;
        target.vipPirce = null;
        target.vipPrice_icon = null;
        target.online_count = null;
        target.timer_layout = null;
        target.time_type = null;
        target.time = null;
        target.pwd = null;
        target.pwd_layout = null;
        target.cover_img = null;
        target.content = null;
        target.introduction = null;
        target.content_layout = null;
        target.introduction_layout = null;
        target.comment_count = null;
        target.start_room_btn = null;
        target.gif = null;
        target.write_comment_btn = null;
        target.zizhi_layout = null;
        target.activity_price_layout = null;
        target.activity_price = null;
        target.vip_price_tv = null;
        target.activity_price_tv = null;
        target.review_layout = null;
        target.review_audio = null;
        target.access_set_rv = null;
        target.access_set_layout = null;
        target.modify_btn = null;

        // Listeners are removed from the stored views because each anonymous listener captures
        // target. Leaving them would keep the activity reachable from any view that outlives it.
        view7f0906f4.setOnClickListener(null);
        view7f0906f4 = null;
        view7f0908d7.setOnClickListener(null);
        view7f0908d7 = null;
        view7f090623.setOnClickListener(null);
        view7f090623 = null;
        view7f0904ad.setOnClickListener(null);
        view7f0904ad = null;
        view7f090627.setOnClickListener(null);
        view7f090627 = null;
        view7f09020d.setOnClickListener(null);
        view7f09020d = null;
        view7f0906b2.setOnClickListener(null);
        view7f0906b2 = null;
        view7f0900c6.setOnClickListener(null);
        view7f0900c6 = null;
    }
}
