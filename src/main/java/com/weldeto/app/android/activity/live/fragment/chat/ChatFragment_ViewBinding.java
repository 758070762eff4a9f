/*
 * Wires the fragment's view fields and at_icon click handler to views found by id in the inflated
 * layout, then releases them in unbind. The constructor looks up each required view, casts it, and
 * assigns it to the fragment field. unbind must be called exactly once after that. It clears the
 * fragment's fields and the click listener, and a second call throws.
 */
package com.weldeto.app.android.activity.live.fragment.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.android.newliveroom.widget.MultipleStatusView;
import com.weldeto.app.android.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View atIconView;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.at_icon, "field 'at_icon' and method 'at_icon'");
    target.at_icon = Utils.castView(view, R.id.at_icon, "field 'at_icon'", ImageView.class);
    atIconView = view;
    // DebouncingOnClickListener drops quick repeated taps, so at_icon() runs only once per click
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.at_icon();
      }
    });
    target.rcv_message = Utils.findRequiredViewAsType(source, R.id.rcv_message, "field 'rcv_message'", RecyclerView.class);
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.chat_hide = Utils.findRequiredViewAsType(source, R.id.chat_hide, "field 'chat_hide'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // target is set to null on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_icon = null;
    target.rcv_message = null;
    target.multiple_status_view = null;
    target.refresh_layout = null;
    target.chat_hide = null;

    // Removing the listener stops the click handler from keeping a reference to the fragment after
    // unbind.
    atIconView.setOnClickListener(null);
    atIconView = null;
  }
}
