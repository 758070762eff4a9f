/*
 * Finds the views of CoachV2DetailsActivity inside a root view, stores them in the activity's
 * fields, and connects six clickable views to activity methods through debouncing click listeners.
 * unbind() undoes all of it. The one-argument constructor uses the window's decor view as the
 * root, so the activity's content must already be set when it runs. Every lookup goes through
 * butterknife's required-view helpers, which throw during construction if an id is absent or a
 * view has the wrong type, so no field is left null. The binder holds the activity and each
 * clicked view until unbind() clears them, and unbind() may run only once.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class CoachV2DetailsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound. unbind() sets it to null and checks it to reject a second call.
     */
    private CoachV2DetailsActivity target;

    /**
     * Each of these six fields keeps one view that received a click listener, so unbind() can
     * detach that listener later.
     */
    private View view7f09015e;

    private View view7f0900b1;

    private View view7f0906f4;

    private View view7f0908d7;

    private View view7f0906b2;

    private View view7f0900c6;

    public CoachV2DetailsActivity_ViewBinding(CoachV2DetailsActivity target) {
        // The decor view is the root of the whole window, so the lookup can reach any id in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public CoachV2DetailsActivity_ViewBinding(final CoachV2DetailsActivity target, View source) {
        this.target = target;

        // Scratch variable for views that need a listener as well as, or instead of, a field. It
        // is reassigned before each such view.
        View view;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.vipPirce = Utils.findRequiredViewAsType(source, R.id.vipPirce, "field 'vipPirce'", TextView.class);
        target.price_free = Utils.findRequiredViewAsType(source, R.id.price_free, "field 'price_free'", TextView.class);
        target.price_layout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", LinearLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.user_count = Utils.findRequiredViewAsType(source, R.id.user_count, "field 'user_count'", TextView.class);
        target.hours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hours'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.img_list = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'img_list'", RecyclerView.class);
        target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
        target.label_list = Utils.findRequiredViewAsType(source, R.id.label_list, "field 'label_list'", RecyclerView.class);
        // chat_btn is both a field and a click target, so it is fetched as a plain View first and
        // then cast and stored separately. This keeps an uncast reference for the listener
        // bookkeeping.
        view = Utils.findRequiredView(source, R.id.chat_btn, "field 'chat_btn' and method 'chat_btn'");
        target.chat_btn = Utils.castView(view, R.id.chat_btn, "field 'chat_btn'", ImageView.class);
        view7f09015e = view;
        // The debouncing listener drops a click that arrives before an earlier debounced click has
        // been re-enabled, so a quick double tap calls chat_btn() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chat_btn();
            }
        });
        view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'attention'");
        target.attention = Utils.castView(view, R.id.attention, "field 'attention'", TextView.class);
        view7f0900b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attention();
            }
        });
        // Views below this point that have no listener are bound only to fields, in the same way
        // as the ones above.
        target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.start_room_btn, "field 'start_room_btn' and method 'start_room_btn'");
        target.start_room_btn = Utils.castView(view, R.id.start_room_btn, "field 'start_room_btn'", TextView.class);
        view7f0906f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.start_room_btn();
            }
        });
        target.coach_qualification_layout = Utils.findRequiredViewAsType(source, R.id.coach_qualification_layout, "field 'coach_qualification_layout'", LinearLayout.class);
        // write_comment_btn, share_btn and back are bound to methods only. They have no activity
        // field, and the view is kept only so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.write_comment_btn, "method 'write_comment_btn'");
        view7f0908d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.write_comment_btn();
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
        CoachV2DetailsActivity target = this.target;
        // A second unbind() call finds target already null and throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binder as unbound before any field is touched.
        this.target = null;

        // Nulling the fields drops the activity's references to views of a hierarchy that is being
        // torn down.
        target.tv_name = null;
        target.cover_img = null;
        target.name = null;
        target.price = null;
        target.vipPirce = null;
        target.price_free = null;
        target.price_layout = null;
        target.tv_price = null;
        target.user_count = null;
        target.hours = null;
        target.content = null;
        target.img_list = null;
        target.comment_list = null;
        target.label_list = null;
        target.chat_btn = null;
        target.attention = null;
        target.comment_count = null;
        target.mRefreshLayout = null;
        target.start_room_btn = null;
        target.coach_qualification_layout = null;

        // Each listener captures target, so detaching it stops the view from keeping the activity
        // reachable. The view reference is then dropped too.
        view7f09015e.setOnClickListener(null);
        view7f09015e = null;
        view7f0900b1.setOnClickListener(null);
        view7f0900b1 = null;
        view7f0906f4.setOnClickListener(null);
        view7f0906f4 = null;
        view7f0908d7.setOnClickListener(null);
        view7f0908d7 = null;
        view7f0906b2.setOnClickListener(null);
        view7f0906b2 = null;
        view7f0900c6.setOnClickListener(null);
        view7f0900c6 = null;
    }
}
