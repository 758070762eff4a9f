/*
 * Gives typed, non-null access to the fifteen views that the pop_live_reward_set_money layout
 * holds under its ConstraintLayout root. Both inflate methods create the view tree and then call
 * bind, and bind can also be given a tree that is already inflated, so every binding is built in
 * bind. bind looks up each child ID in a fixed order and passes the results to the private
 * constructor. If any ID is absent, no binding is returned. The object holds only final references
 * and never changes after construction.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;
import com.weldeto.app.android.ui.view.ViewMoney;

public final class PopLiveRewardSetMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gFooter;

  @NonNull
  public final Guideline gMoney;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceStart;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTop;

  /**
   * vm1 to vm6 are the ViewMoney children with IDs vm_1 to vm_6, in that order.
   */
  @NonNull
  public final ViewMoney vm1;

  @NonNull
  public final ViewMoney vm2;

  @NonNull
  public final ViewMoney vm3;

  @NonNull
  public final ViewMoney vm4;

  @NonNull
  public final ViewMoney vm5;

  @NonNull
  public final ViewMoney vm6;

  /**
   * Private, so bind is the only way to get an instance, and it runs only after every lookup has
   * succeeded.
   */
  private PopLiveRewardSetMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gFooter, @NonNull Guideline gMoney, @NonNull ImageView ivClose,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceStart, @NonNull TextView tvOther,
      @NonNull TextView tvRecharge, @NonNull TextView tvTitle, @NonNull View vTop,
      @NonNull ViewMoney vm1, @NonNull ViewMoney vm2, @NonNull ViewMoney vm3,
      @NonNull ViewMoney vm4, @NonNull ViewMoney vm5, @NonNull ViewMoney vm6) {
    this.rootView = rootView;
    this.gFooter = gFooter;
    this.gMoney = gMoney;
    this.ivClose = ivClose;
    this.tvBalance = tvBalance;
    this.tvBalanceStart = tvBalanceStart;
    this.tvOther = tvOther;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
    this.vm1 = vm1;
    this.vm2 = vm2;
    this.vm3 = vm3;
    this.vm4 = vm4;
    this.vm5 = vm5;
    this.vm6 = vm6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveRewardSetMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root have nothing to resolve
    // against, so a caller that adds getRoot() to a container must supply suitable LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveRewardSetMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can build LayoutParams for the root, but attach stays false: with
    // true, LayoutInflater returns the parent rather than the inflated root, and bind would get
    // the wrong view.
    View root = inflater.inflate(R.layout.pop_live_reward_set_money, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveRewardSetMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the ID that was not
    // found.
    missingId: {
      // Lookups stop at the first absent ID. For example, if tv_other is missing, the six lookups
      // before it succeed, id stays R.id.tv_other, and the vm_1 to vm_6 lookups are never tried.
      id = R.id.g_footer;
      Guideline gFooter = ViewBindings.findChildViewById(rootView, id);
      if (gFooter == null) {
        break missingId;
      }

      id = R.id.g_money;
      Guideline gMoney = ViewBindings.findChildViewById(rootView, id);
      if (gMoney == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_start;
      TextView tvBalanceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceStart == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.vm_1;
      ViewMoney vm1 = ViewBindings.findChildViewById(rootView, id);
      if (vm1 == null) {
        break missingId;
      }

      id = R.id.vm_2;
      ViewMoney vm2 = ViewBindings.findChildViewById(rootView, id);
      if (vm2 == null) {
        break missingId;
      }

      id = R.id.vm_3;
      ViewMoney vm3 = ViewBindings.findChildViewById(rootView, id);
      if (vm3 == null) {
        break missingId;
      }

      id = R.id.vm_4;
      ViewMoney vm4 = ViewBindings.findChildViewById(rootView, id);
      if (vm4 == null) {
        break missingId;
      }

      id = R.id.vm_5;
      ViewMoney vm5 = ViewBindings.findChildViewById(rootView, id);
      if (vm5 == null) {
        break missingId;
      }

      id = R.id.vm_6;
      ViewMoney vm6 = ViewBindings.findChildViewById(rootView, id);
      if (vm6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new PopLiveRewardSetMoneyBinding((ConstraintLayout) rootView, gFooter, gMoney, ivClose,
          tvBalance, tvBalanceStart, tvOther, tvRecharge, tvTitle, vTop, vm1, vm2, vm3, vm4, vm5,
          vm6);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/entry, so the
    // message can end in id/tv_other rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
