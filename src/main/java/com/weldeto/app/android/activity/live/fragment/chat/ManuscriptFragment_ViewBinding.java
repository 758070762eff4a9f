/*
 * Binds ManuscriptFragment's list field to the manuscript RecyclerView, failing if that id is
 * missing, and clears it on unbind, which throws when called twice.
 */
package com.weldeto.app.android.activity.live.fragment.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class ManuscriptFragment_ViewBinding implements Unbinder {
  private ManuscriptFragment target;

  public ManuscriptFragment_ViewBinding(ManuscriptFragment target, View source) {
    this.target = target;

    target.manuscript = Utils.findRequiredViewAsType(source, R.id.manuscript, "field 'manuscript'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManuscriptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manuscript = null;
  }
}
