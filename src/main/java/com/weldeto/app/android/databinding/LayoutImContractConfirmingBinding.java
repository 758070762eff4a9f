/*
 * Inflates the layout_im_contract_confirming layout, or wraps a view that is already inflated, and
 * resolves twenty-two child views by id into final public fields, so callers can use them without
 * casts or repeated lookups. Both inflate overloads end in bind. bind looks up each id in a fixed
 * order and builds the instance only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find. The root view is kept privately and exposed through getRoot. After
 * construction an instance holds nothing but these view references and never changes them.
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

public final class LayoutImContractConfirmingBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object passed to bind, cast to ConstraintLayout, and the
   * value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Found by id among the root's children, so it is a different view from rootView, not an alias
   * of it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The five Guideline fields are layout anchors rather than visible content, but they are still
   * required, so bind fails if any one of them is absent.
   */
  @NonNull
  public final Guideline glCellphone;

  @NonNull
  public final Guideline glCustomer;

  @NonNull
  public final Guideline glInfo;

  @NonNull
  public final Guideline glInfo2;

  @NonNull
  public final Guideline glTime;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCellphone;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutImContractConfirmingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clConfirm,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clCover,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clRoot,
      @NonNull Guideline glCellphone, @NonNull Guideline glCustomer, @NonNull Guideline glInfo,
      @NonNull Guideline glInfo2, @NonNull Guideline glTime, @NonNull ImageView ivCover,
      @NonNull ImageView ivLoading, @NonNull TextView tvAccess, @NonNull TextView tvCancel,
      @NonNull TextView tvCellphone, @NonNull TextView tvConfirm, @NonNull TextView tvCustomer,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clConfirm = clConfirm;
    this.clContent = clContent;
    this.clCover = clCover;
    this.clInfo = clInfo;
    this.clRoot = clRoot;
    this.glCellphone = glCellphone;
    this.glCustomer = glCustomer;
    this.glInfo = glInfo;
    this.glInfo2 = glInfo2;
    this.glTime = glTime;
    this.ivCover = ivCover;
    this.ivLoading = ivLoading;
    this.tvAccess = tvAccess;
    this.tvCancel = tvCancel;
    this.tvCellphone = tvCellphone;
    this.tvConfirm = tvConfirm;
    this.tvCustomer = tvCustomer;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root fixed at construction, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout parameters from the XML, and the caller
   * must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static LayoutImContractConfirmingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutImContractConfirmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent. It still returns the inflated root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.layout_im_contract_confirming, parent, false);
    if (attachToParent) {
      // Attaching separately after inflation keeps root pointing at the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the final return throws
   * ClassCastException. That cast runs only after all lookups succeed.
   */
  @NonNull
  public static LayoutImContractConfirmingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block stands in for twenty-two nested ifs. Each failed lookup breaks out to the
    // error path below with id still holding the missing view's id, while success returns from
    // inside the block.
    missingId: {
      // Lookups run in this order, so only the first absent id is reported. Example: if cl_cancel
      // exists but cl_confirm does not, the break happens with id equal to R.id.cl_confirm, and
      // the later lookups never run.
      id = R.id.cl_cancel;
      // findChildViewById searches only below rootView, so an id carried by rootView itself does
      // not satisfy a lookup. The result is typed by the variable it is assigned to.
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

      id = R.id.cl_cover;
      ConstraintLayout clCover = ViewBindings.findChildViewById(rootView, id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // Guidelines are looked up and required exactly like the visible views.
      id = R.id.gl_cellphone;
      Guideline glCellphone = ViewBindings.findChildViewById(rootView, id);
      if (glCellphone == null) {
        break missingId;
      }

      id = R.id.gl_customer;
      Guideline glCustomer = ViewBindings.findChildViewById(rootView, id);
      if (glCustomer == null) {
        break missingId;
      }

      id = R.id.gl_info;
      Guideline glInfo = ViewBindings.findChildViewById(rootView, id);
      if (glInfo == null) {
        break missingId;
      }

      id = R.id.gl_info_2;
      Guideline glInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (glInfo2 == null) {
        break missingId;
      }

      id = R.id.gl_time;
      Guideline glTime = ViewBindings.findChildViewById(rootView, id);
      if (glTime == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_access;
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cellphone;
      TextView tvCellphone = ViewBindings.findChildViewById(rootView, id);
      if (tvCellphone == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded. The arguments must stay in the
      // constructor's parameter order: many parameters share a type, so a swap would still compile
      // but bind the wrong view.
      return new LayoutImContractConfirmingBinding((ConstraintLayout) rootView, clCancel, clConfirm,
          clContent, clCover, clInfo, clRoot, glCellphone, glCustomer, glInfo, glInfo2, glTime,
          ivCover, ivLoading, tvAccess, tvCancel, tvCellphone, tvConfirm, tvCustomer, tvName,
          tvPrice, tvTime, tvTitle);
    }
    // getResourceName turns the int id into its full package, type and entry name, so the message
    // shows the id as written rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive an instance with some
    // views unbound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
