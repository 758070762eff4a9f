/*
 * Connects MineGroundFragment to its inflated layout. It fills six view fields by id and sends
 * clicks on the send and release buttons to send_btn and release_btn through debouncing listeners.
 * unbind sets the fields to null, removes both listeners and can run only once.
 */
package com.weldeto.app.android.fragment.mine_center;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class MineGroundFragment_ViewBinding implements Unbinder {

    private MineGroundFragment target;
    /**
     * These hold the send and release buttons so that unbind can remove their listeners.
     */
    private View view2131297948;
    private View view2131297808;

    public MineGroundFragment_ViewBinding(final MineGroundFragment target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ground_rv = Utils.findRequiredViewAsType(source, R.id.ground_rv, "field 'ground_rv'", RecyclerView.class);
        target.input_et = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);

        // The send button is both a field and a click target, so one lookup is cast to TextView
        // for the field and the same view gets the listener.
        View view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'send_btn'");
        target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", TextView.class);
        view2131297948 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so a
        // double tap calls send_btn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send_btn();
            }
        });

        target.send_layout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'send_layout'", LinearLayout.class);
        // The field nestedScrollView is found by the id R.id.scroll_view; the field name and the
        // id name differ.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        // The release button only has a click handler and is not stored in a field of the
        // fragment.
        view = Utils.findRequiredView(source, R.id.release_btn, "method 'release_btn'");
        view2131297808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.release_btn();
            }
        });
    }

    @Override
    public void unbind() {
        MineGroundFragment target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.ground_rv = null;
        target.input_et = null;
        target.send_btn = null;
        target.send_layout = null;
        target.nestedScrollView = null;

        // Both listeners are removed so the views no longer hold the fragment.
        view2131297948.setOnClickListener(null);
        view2131297948 = null;
        view2131297808.setOnClickListener(null);
        view2131297808 = null;
    }
}
