/*
 * Connects MineClientFragment to its inflated layout. The constructor looks up the three view
 * fields by id and sends clicks on the select button to select_btn through a debouncing listener.
 * unbind undoes both steps.
 */
package com.weldeto.app.android.fragment.mine_center;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class MineClientFragment_ViewBinding implements Unbinder {
    private MineClientFragment target;

    /**
     * Kept so that unbind can remove the click listener from the select button.
     */
    private View view2131297930;

    public MineClientFragment_ViewBinding(final MineClientFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, when the id is missing from
        // source or has another view type.
        target.recyclerview_client = Utils.findRequiredViewAsType(source, R.id.recyclerview_client, "field 'recyclerview_client'", RecyclerView.class);
        target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.select_btn, "method 'select_btn'");
        view2131297930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select_btn();
            }
        });
    }

    @Override
    public void unbind() {
        MineClientFragment target = this.target;
        // Bindings can be cleared only once; a second unbind throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview_client = null;
        target.text_number = null;
        target.smart_refresh = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        view2131297930.setOnClickListener(null);
        view2131297930 = null;
    }
}
