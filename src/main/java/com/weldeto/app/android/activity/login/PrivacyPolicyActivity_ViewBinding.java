/*
 * Binds PrivacyPolicyActivity's WebView field and wires its back button to back_btn through a
 * debouncing listener. unbind, allowed once, clears the field and the listener.
 */
package com.weldeto.app.android.activity.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  private View view2131296456;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    target.user_agreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'user_agreement'", WebView.class);
    // back_btn only has a handler, so the view is held here solely so unbind can remove its
    // listener, which captures the activity.
    View view = Utils.findRequiredView(source, R.id.back_btn, "method 'back_btn'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_btn();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_agreement = null;

    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
