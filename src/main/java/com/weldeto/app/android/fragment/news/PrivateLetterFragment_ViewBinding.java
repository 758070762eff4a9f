/*
 * Binds PrivateLetterFragment's conversation layout and empty-data layout to the views with those
 * ids under the given root, and throws if either is absent or of another type; unbind sets both
 * fields back to null.
 */
package com.weldeto.app.android.fragment.news;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.weldeto.app.android.R;

public class PrivateLetterFragment_ViewBinding implements Unbinder {
  private PrivateLetterFragment target;

  public PrivateLetterFragment_ViewBinding(PrivateLetterFragment target, View source) {
    this.target = target;

    target.conversation_layout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversation_layout'", ConversationLayout.class);
    target.not_data_layout = Utils.findRequiredViewAsType(source, R.id.not_data_layout, "field 'not_data_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrivateLetterFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversation_layout = null;
    target.not_data_layout = null;
  }
}
