/*
 * Connects a DemandDetailsActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's same-named field. It also attaches debounced click listeners
 * that forward to the activity's handler methods. The six views that carry listeners are also kept
 * in this object's own fields so that unbind() can detach them later. Construction must happen
 * after the activity's content view is set, or the lookups fail. unbind() may run only once; it
 * reverses everything by nulling the activity's fields and removing the listeners.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DemandDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled. unbind() sets this to null, which is how a second unbind() call is
     * detected.
     */
    private DemandDetailsActivity target;
    /**
     * Views holding click listeners, kept only so unbind() can call setOnClickListener(null) on
     * each. The names stand as they are.
     */
    private View view7f0900c6;
    private View view7f09033d;
    private View view7f0904ec;
    private View view7f09069c;
    private View view7f090428;
    private View view7f090163;

    public DemandDetailsActivity_ViewBinding(DemandDetailsActivity target) {
        // With no explicit root, the search covers the whole window from its decor view, so the
        // activity's layout must already be attached.
        this(target, target.getWindow().getDecorView());
    }

    public DemandDetailsActivity_ViewBinding(DemandDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception carrying the quoted description if the id is
        // absent from the source hierarchy, instead of leaving a null field. The activity's fields
        // must not be private, because they are written directly from here.
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        // A view that is both a field and a click target is looked up once as a plain View. It is
        // cast for the field and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f0900c6 = view;
        // The debounced listener drops a click that arrives before the main thread has run again
        // after an accepted click, so a fast double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.head_pic, "field 'head_pic' and method 'head_pic'");
        target.head_pic = Utils.castView(view, R.id.head_pic, "field 'head_pic'", CircleImageView.class);
        view7f09033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.head_pic();
            }
        });
        view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'name'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        view7f0904ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.name();
            }
        });
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", ConstraintLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", RecyclerView.class);
        // chat_btn and like_icon get no listener here. The chat and like handlers are attached to
        // chat_layout and like_layout further down.
        target.chat_btn = Utils.findRequiredViewAsType(source, R.id.chat_btn, "field 'chat_btn'", ImageView.class);
        target.like_icon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'like_icon'", ImageView.class);
        target.like_count = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'like_count'", TextView.class);
        target.leave_message = Utils.findRequiredViewAsType(source, R.id.leave_message, "field 'leave_message'", TextView.class);
        target.demand_list = Utils.findRequiredViewAsType(source, R.id.demand_list, "field 'demand_list'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.send_message = Utils.findRequiredViewAsType(source, R.id.send_message, "field 'send_message'", EditText.class);
        // Method-only binding: the view gets a listener but no activity field, so the stored
        // reference is the only handle kept to it.
        view = Utils.findRequiredView(source, R.id.like_layout, "method 'like_layout'");
        view7f090428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.like_layout();
            }
        });
        view = Utils.findRequiredView(source, R.id.send_btn, "method 'send_btn'");
        view7f09069c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send_btn();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_layout, "method 'chat_layout'");
        view7f090163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chat_layout();
            }
        });
    }

    @Override
    public void unbind() {
        DemandDetailsActivity target = this.target;
        // A second call finds target already null and fails here with an explicit message, instead
        // of failing on the first field write below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view references lets the views be released with the layout even
        // if the activity object lives longer.
        target.count = null;
        target.back = null;
        target.layout = null;
        target.head_pic = null;
        target.name = null;
        target.time = null;
        target.headLayout = null;
        target.content = null;
        target.tabs = null;
        target.chat_btn = null;
        target.like_icon = null;
        target.like_count = null;
        target.leave_message = null;
        target.demand_list = null;
        target.mRefreshLayout = null;
        target.send_message = null;

        // Each anonymous listener captures target, so clearing it breaks the link from the view
        // back to the activity.
        view7f0900c6.setOnClickListener(null);
        view7f0900c6 = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f0904ec.setOnClickListener(null);
        view7f0904ec = null;
        view7f090428.setOnClickListener(null);
        view7f090428 = null;
        view7f09069c.setOnClickListener(null);
        view7f09069c = null;
        view7f090163.setOnClickListener(null);
        view7f090163 = null;
    }
}
