/*
 * Holds typed references to the views of the report popup layout. inflate builds the view tree
 * from R.layout.pop_report and hands it to bind. bind looks up each required child by id and
 * returns a binding only when all thirteen are found; the first missing one ends in a
 * NullPointerException naming its id. The root must be a ConstraintLayout. Callers then reach the
 * five ReportItemView rows and the title, hint, cancel and confirm views through the public
 * fields, with no further lookups.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.privateChat.report.ReportItemView;

public final class PopReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * The five report rows, riv1 to riv5, are each found by their own id, and bind fails if any one
   * of them is absent.
   */
  @NonNull
  public final ReportItemView riv1;

  @NonNull
  public final ReportItemView riv2;

  @NonNull
  public final ReportItemView riv3;

  @NonNull
  public final ReportItemView riv4;

  @NonNull
  public final ReportItemView riv5;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field of a
   * returned binding is null.
   */
  private PopReportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCancel,
      @NonNull ConstraintLayout clConfirm, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTitle, @NonNull ReportItemView riv1, @NonNull ReportItemView riv2,
      @NonNull ReportItemView riv3, @NonNull ReportItemView riv4, @NonNull ReportItemView riv5,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clConfirm = clConfirm;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.riv1 = riv1;
    this.riv2 = riv2;
    this.riv3 = riv3;
    this.riv4 = riv4;
    this.riv5 = riv5;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; the parent only supplies layout
    // params here. Attaching happens below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.pop_report, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id always holds the id being checked, so a break
      // leaves the failing one behind. For example, if cl_content is absent, the block exits with
      // id equal to R.id.cl_content, after cl_cancel and cl_confirm were found.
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

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.riv_1;
      ReportItemView riv1 = ViewBindings.findChildViewById(rootView, id);
      if (riv1 == null) {
        break missingId;
      }

      id = R.id.riv_2;
      ReportItemView riv2 = ViewBindings.findChildViewById(rootView, id);
      if (riv2 == null) {
        break missingId;
      }

      id = R.id.riv_3;
      ReportItemView riv3 = ViewBindings.findChildViewById(rootView, id);
      if (riv3 == null) {
        break missingId;
      }

      id = R.id.riv_4;
      ReportItemView riv4 = ViewBindings.findChildViewById(rootView, id);
      if (riv4 == null) {
        break missingId;
      }

      id = R.id.riv_5;
      ReportItemView riv5 = ViewBindings.findChildViewById(rootView, id);
      if (riv5 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new PopReportBinding((ConstraintLayout) rootView, clCancel, clConfirm, clContent,
          clTitle, riv1, riv2, riv3, riv4, riv5, tvCancel, tvConfirm, tvHint, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
