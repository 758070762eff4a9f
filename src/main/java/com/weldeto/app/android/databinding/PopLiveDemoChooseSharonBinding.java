/*
 * Inflates or wraps the pop_live_demo_choose_sharon layout and binds its root ConstraintLayout and
 * seven descendants, among them a CustomRecyclerView, an EditText and two ImageViews. Callers
 * either inflate, which always goes through bind, or call bind on a view tree they already hold.
 * bind resolves the ids one by one in a fixed order and stops at the first absent one. It then
 * throws instead of returning a partly filled holder. Every public field is therefore non-null
 * once an instance exists.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;
import com.weldeto.app.android.ui.view.CustomRecyclerView;

public final class PopLiveDemoChooseSharonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final CustomRecyclerView crvList;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvSend;

  /**
   * Typed as plain View, so bind accepts any widget class placed under v_interval.
   */
  @NonNull
  public final View vInterval;

  /**
   * Only bind calls this, after all seven lookups have succeeded; the constructor stores the
   * references as given.
   */
  private PopLiveDemoChooseSharonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull CustomRecyclerView crvList,
      @NonNull EditText etSearch, @NonNull ImageView ivClose, @NonNull ImageView ivSearch,
      @NonNull TextView tvSend, @NonNull View vInterval) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.crvList = crvList;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.tvSend = tvSend;
    this.vInterval = vInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveDemoChooseSharonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveDemoChooseSharonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately with addView. A true
    // flag therefore needs a non-null parent, or the call below throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_live_demo_choose_sharon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveDemoChooseSharonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The check order decides which id is reported. If crv_list and tv_send are both absent, the
    // block breaks at crv_list and tv_send is never looked up.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.crv_list;
      CustomRecyclerView crvList = ViewBindings.findChildViewById(rootView, id);
      if (crvList == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_interval;
      View vInterval = ViewBindings.findChildViewById(rootView, id);
      if (vInterval == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // throws ClassCastException here.
      return new PopLiveDemoChooseSharonBinding((ConstraintLayout) rootView, clSearch, crvList,
          etSearch, ivClose, ivSearch, tvSend, vInterval);
    }
    // Turns the failed int id into its package:type/entry resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
