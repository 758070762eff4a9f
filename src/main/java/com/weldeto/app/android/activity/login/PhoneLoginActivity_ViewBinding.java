/*
 * Connects PhoneLoginActivity's layout views to its fields and click handlers, and undoes that on
 * unbind. The constructor looks up each required view, assigns the activity's fields, and attaches
 * debouncing listeners that call the matching activity methods for login, clear, agreement toggle,
 * WeChat, password login and the two policy pages. Views with handlers are also held here so
 * unbind can detach them. unbind may run only once.
 */
package com.weldeto.app.android.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  /**
   * These view fields exist only so unbind can remove their listeners. Views bound purely as
   * fields are not kept here.
   */
  private View view2131297701;

  private View view2131298483;

  private View view2131297739;

  private View view2131298386;

  private View view2131296654;

  private View view2131297930;

  private View view2131297396;

  /**
   * Searches the window's decor view, so every bound id must be somewhere in the activity's
   * window.
   */
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes Utils throw during binding rather than on
    // first use.
    target.edit_num = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'edit_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'login_btn'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", RelativeLayout.class);
    view2131297396 = view;
    // The anonymous listener holds target, so it must be removed in unbind. Debouncing keeps a
    // quick double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_btn();
      }
    });
    // line is used only for its background colour, so it is bound as a plain View with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clear_btn' and method 'clear_btn'");
    target.clear_btn = Utils.castView(view, R.id.clear_btn, "field 'clear_btn'", ImageView.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'select_btn' and method 'select_btn'");
    target.select_btn = Utils.castView(view, R.id.select_btn, "field 'select_btn'", RadioButton.class);
    view2131297930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_btn();
      }
    });
    // wechat_btn, pwd_login, user_agreement and privacy_policy have handlers only, so no activity
    // field is assigned for them.
    view = Utils.findRequiredView(source, R.id.wechat_btn, "method 'wechat_btn'");
    view2131298483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechat_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_login, "method 'pwd_login'");
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwd_login();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'user_agreement'");
    view2131298386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'privacy_policy'");
    view2131297701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacy_policy();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // target marks a live binding, so a repeated unbind throws instead of running on cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_num = null;
    target.login_btn = null;
    target.line = null;
    target.clear_btn = null;
    target.select_btn = null;

    // Removing each listener releases its reference to the activity, which the views would
    // otherwise keep alive.
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
    view2131298483.setOnClickListener(null);
    view2131298483 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131298386.setOnClickListener(null);
    view2131298386 = null;
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
  }
}
