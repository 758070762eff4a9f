/*
 * Finds the six views of the custom_recycler_view merge layout under a given parent and holds them
 * as typed final fields. inflate adds the layout's children to the parent and then runs bind on
 * that parent. bind looks up each view by id and builds the binding only when all six are found. A
 * missing view ends in a NullPointerException that names the resource of the first id not found.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * View binding for custom_recycler_view, a merge layout: it is inflated into its parent, which is
 * the root here, and every view is found below it.
 */
public final class CustomRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final SwipeRecyclerView srvList;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private CustomRecyclerViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivEmpty,
      @NonNull SwipeRefreshLayout srlList, @NonNull SwipeRecyclerView srvList,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clRoot = clRoot;
    this.ivEmpty = ivEmpty;
    this.srlList = srlList;
    this.srvList = srvList;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Returns the parent given to bind, not a view from the layout itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the parent also becomes the root, and bind would otherwise be
    // handed null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A merge layout can only be inflated into a parent.
    inflater.inflate(R.layout.custom_recycler_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out while id still holds the missing view's
    // id, which the code after the block reports.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SwipeRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.srv_list;
      SwipeRecyclerView srvList = ViewBindings.findChildViewById(rootView, id);
      if (srvList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new CustomRecyclerViewBinding(rootView, clEmpty, clRoot, ivEmpty, srlList, srvList,
          tvEmpty);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
