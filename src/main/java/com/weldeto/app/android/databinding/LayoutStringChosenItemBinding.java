/*
 * Binds the layout_string_chosen_item layout. The top view doubles as clRoot, and bind finds an
 * ImageFilterView, ifv_check, and a TextView, tv_option, among its children. The instance is built
 * only when both are found; otherwise bind throws, naming the missing id.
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

public final class LayoutStringChosenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageFilterView ifvCheck;

  @NonNull
  public final TextView tvOption;

  private LayoutStringChosenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageFilterView ifvCheck,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ifvCheck = ifvCheck;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStringChosenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStringChosenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root its layout parameters; the inflater does not attach, so the top
    // view of the layout is returned.
    View root = inflater.inflate(R.layout.layout_string_chosen_item, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast that sets clRoot throws ClassCastException if rootView is not a ConstraintLayout,
   * before either lookup runs.
   */
  @NonNull
  public static LayoutStringChosenItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Checked first: if ifv_check is missing, tv_option is never looked up, and the error names
      // ifv_check.
      id = R.id.ifv_check;
      ImageFilterView ifvCheck = ViewBindings.findChildViewById(rootView, id);
      if (ifvCheck == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // Both lookups have succeeded here, so clRoot and the cast rootView are the same view and
      // the other two fields are non-null.
      return new LayoutStringChosenItemBinding((ConstraintLayout) rootView, clRoot, ifvCheck,
          tvOption);
    }
    // Reached only through a break. id holds the failed lookup's id, which is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
