/*
 * Inflates or wraps the pop_live_reward_custom layout and binds its root ConstraintLayout, three
 * nested ConstraintLayouts and an EditTextNumber. The inflate overloads create the tree,
 * optionally attach it by hand, and pass it to bind. bind checks cl_cancel, cl_confirm, cl_footer
 * and et_money in order. It either constructs the holder with all four views or throws with the
 * first id it could not resolve.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;
import com.weldeto.app.android.ui.editText.EditTextNumber;

public final class PopLiveRewardCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clFooter;

  /**
   * Typed as EditTextNumber, so the widget at et_money must be that class or a subclass for the
   * typed assignment in bind to hold.
   */
  @NonNull
  public final EditTextNumber etMoney;

  /**
   * Private, so every instance comes from bind with views already checked for null.
   */
  private PopLiveRewardCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clConfirm,
      @NonNull ConstraintLayout clFooter, @NonNull EditTextNumber etMoney) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clConfirm = clConfirm;
    this.clFooter = clFooter;
    this.etMoney = etMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveRewardCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveRewardCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the root gets parent-based layout
    // params but is added only by the addView below. That call needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_live_reward_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveRewardCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With both cl_footer and et_money absent, the break happens at cl_footer, so only that id
    // appears in the error.
    missingId: {
      id = R.id.cl_cancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditTextNumber etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new PopLiveRewardCustomBinding((ConstraintLayout) rootView, clCancel, clConfirm,
          clFooter, etMoney);
    }
    // Converts the last id tried into a package:type/entry name, for example package:id/cl_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
