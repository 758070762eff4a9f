/*
 * Holds the views of the pop_bottom_pic_cmd layout: a ConstraintLayout root with two
 * ConstraintLayout children and a TextView, all required. inflate creates the layout and passes it
 * to bind, which looks each child up beneath the given root and throws if one is absent. As a
 * result, a built instance never carries a null view.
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

public final class PopBottomPicCmdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clQr;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final TextView tvQr;

  private PopBottomPicCmdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQr, @NonNull ConstraintLayout clSave, @NonNull TextView tvQr) {
    this.rootView = rootView;
    this.clQr = clQr;
    this.clSave = clSave;
    this.tvQr = tvQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomPicCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomPicCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters only, and the view is
    // added by hand. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.pop_bottom_pic_cmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomPicCmdBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cl_qr;
      ConstraintLayout clQr = ViewBindings.findChildViewById(rootView, id);
      if (clQr == null) {
        break missingId;
      }

      id = R.id.cl_save;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      TextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      return new PopBottomPicCmdBinding((ConstraintLayout) rootView, clQr, clSave, tvQr);
    }
    // id still holds the lookup that failed. For example, if cl_qr is found but cl_save is not,
    // the message ends with cl_save's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
