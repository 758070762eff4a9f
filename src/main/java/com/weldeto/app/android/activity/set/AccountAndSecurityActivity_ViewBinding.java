/*
 * Binds AccountAndSecurityActivity's annotated fields and click handlers to views in its layout
 * for ButterKnife. The constructor looks up each required view by id, assigns the four view
 * fields, and attaches debouncing click listeners that call the five handler methods, keeping each
 * clicked view in a field. unbind reverses all of this once; a second call throws
 * IllegalStateException.
 */
package com.weldeto.app.android.activity.set;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class AccountAndSecurityActivity_ViewBinding implements Unbinder {
  private AccountAndSecurityActivity target;

  /**
   * Each clicked view is kept so unbind can detach its listener.
   */
  private View view7f090036;

  private View view7f0900c6;

  private View view7f0904b2;

  private View view7f090618;

  private View view7f090477;

  public AccountAndSecurityActivity_ViewBinding(AccountAndSecurityActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AccountAndSecurityActivity_ViewBinding(AccountAndSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is of another type; the
    // string names the field in that error.
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", TextView.class);
    target.set_pwd_tv = Utils.findRequiredViewAsType(source, R.id.set_pwd_tv, "field 'set_pwd_tv'", TextView.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abort, "method 'abort'");
    view7f090036 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abort();
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_btn, "method 'modify_pwd_btn'");
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify_pwd_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.replace_phone, "method 'replace_phone'");
    view7f090618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replace_phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "method 'logout_tv'");
    view7f090477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout_tv();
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
    AccountAndSecurityActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_num = null;
    target.set_pwd_tv = null;
    target.switch1 = null;
    target.tv = null;

    // Detaching the listeners drops their references to the activity.
    view7f090036.setOnClickListener(null);
    view7f090036 = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
    view7f090618.setOnClickListener(null);
    view7f090618 = null;
    view7f090477.setOnClickListener(null);
    view7f090477 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
