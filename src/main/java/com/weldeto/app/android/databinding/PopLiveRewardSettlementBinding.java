/*
 * Binds the pop_live_reward_settlement layout, whose root is a ConstraintLayout, to sixteen typed
 * fields. The fields are nine nested ConstraintLayouts, four ImageFilterViews and three TextViews.
 * The two inflate methods create the view tree and always end in bind, which can also wrap a tree
 * that is already inflated. bind finds each view by ID under the root, in declaration order, and
 * builds the binding only when every lookup succeeds. If one fails, it throws and names the
 * missing resource.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;

public final class PopLiveRewardSettlementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clA1 to clA4 match IDs cl_a_1 to cl_a_4, and ifv1 to ifv4 match ifv_1 to ifv_4. Each set keeps
   * its numeric order.
   */
  @NonNull
  public final ConstraintLayout clA1;

  @NonNull
  public final ConstraintLayout clA2;

  @NonNull
  public final ConstraintLayout clA3;

  @NonNull
  public final ConstraintLayout clA4;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ImageFilterView ifv1;

  @NonNull
  public final ImageFilterView ifv2;

  @NonNull
  public final ImageFilterView ifv3;

  @NonNull
  public final ImageFilterView ifv4;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this constructor, so a caller can rely on every field being non-null.
   */
  private PopLiveRewardSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clA1, @NonNull ConstraintLayout clA2, @NonNull ConstraintLayout clA3,
      @NonNull ConstraintLayout clA4, @NonNull ConstraintLayout clAvatar,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clConfirm,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clFooter,
      @NonNull ImageFilterView ifv1, @NonNull ImageFilterView ifv2, @NonNull ImageFilterView ifv3,
      @NonNull ImageFilterView ifv4, @NonNull TextView tvCount, @NonNull TextView tvMoney,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clA1 = clA1;
    this.clA2 = clA2;
    this.clA3 = clA3;
    this.clA4 = clA4;
    this.clAvatar = clAvatar;
    this.clCancel = clCancel;
    this.clConfirm = clConfirm;
    this.clContent = clContent;
    this.clFooter = clFooter;
    this.ifv1 = ifv1;
    this.ifv2 = ifv2;
    this.ifv3 = ifv3;
    this.ifv4 = ifv4;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveRewardSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the caller
    // gives it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveRewardSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so LayoutInflater returns the layout's own root, which bind
    // needs. The parent, when given, still supplies LayoutParams from the XML.
    View root = inflater.inflate(R.layout.pop_live_reward_settlement, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveRewardSettlementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup fails, break jumps past the return to the throw below, and id still holds the
    // value that was searched for.
    missingId: {
      // If, say, cl_avatar is missing, clA1 to clA4 are found first and the block exits with id
      // equal to R.id.cl_avatar. The eleven later lookups are skipped.
      id = R.id.cl_a_1;
      // findChildViewById searches below rootView and returns null rather than throwing when the
      // ID is absent.
      ConstraintLayout clA1 = ViewBindings.findChildViewById(rootView, id);
      if (clA1 == null) {
        break missingId;
      }

      id = R.id.cl_a_2;
      ConstraintLayout clA2 = ViewBindings.findChildViewById(rootView, id);
      if (clA2 == null) {
        break missingId;
      }

      id = R.id.cl_a_3;
      ConstraintLayout clA3 = ViewBindings.findChildViewById(rootView, id);
      if (clA3 == null) {
        break missingId;
      }

      id = R.id.cl_a_4;
      ConstraintLayout clA4 = ViewBindings.findChildViewById(rootView, id);
      if (clA4 == null) {
        break missingId;
      }

      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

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

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.ifv_1;
      ImageFilterView ifv1 = ViewBindings.findChildViewById(rootView, id);
      if (ifv1 == null) {
        break missingId;
      }

      id = R.id.ifv_2;
      ImageFilterView ifv2 = ViewBindings.findChildViewById(rootView, id);
      if (ifv2 == null) {
        break missingId;
      }

      id = R.id.ifv_3;
      ImageFilterView ifv3 = ViewBindings.findChildViewById(rootView, id);
      if (ifv3 == null) {
        break missingId;
      }

      id = R.id.ifv_4;
      ImageFilterView ifv4 = ViewBindings.findChildViewById(rootView, id);
      if (ifv4 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The rootView passed to bind must be a ConstraintLayout, or this cast fails with
      // ClassCastException.
      return new PopLiveRewardSettlementBinding((ConstraintLayout) rootView, clA1, clA2, clA3, clA4,
          clAvatar, clCancel, clConfirm, clContent, clFooter, ifv1, ifv2, ifv3, ifv4, tvCount,
          tvMoney, tvName);
    }
    // Turns the stored integer ID into its resource name, so the exception message identifies the
    // missing view by its name in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
