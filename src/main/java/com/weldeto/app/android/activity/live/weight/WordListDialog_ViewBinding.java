/*
 * Connects WordListDialog's annotated fields and click handlers to views found under the given
 * root view, and undoes this in unbind. The constructor looks up each required view by id, casts
 * it where a field type is needed, and assigns it to the dialog's package-visible fields. send_btn
 * and ivClose get debouncing click listeners that call the dialog's methods of the same names.
 * Those two views are kept so unbind can detach their listeners.
 */
package com.weldeto.app.android.activity.live.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class WordListDialog_ViewBinding implements Unbinder {
  private WordListDialog target;

  private View boundSendBtnView;

  private View boundIvCloseView;

  public WordListDialog_ViewBinding(WordListDialog target, View source) {
    this.target = target;

    target.word_rv = Utils.findRequiredViewAsType(source, R.id.word_rv, "field 'word_rv'", RecyclerView.class);
    View view;
    // send_btn is both a field and a click target, so its view is found once, cast for the field,
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'send_btn'");
    target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", TextView.class);
    boundSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_btn();
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // ivClose has only a click method, so no field is assigned and no cast is needed.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'ivClose'");
    boundIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose();
      }
    });
  }

  @Override
  public void unbind() {
    WordListDialog target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.word_rv = null;
    target.send_btn = null;
    target.etNickName = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from reaching the dialog through their click
    // callbacks.
    boundSendBtnView.setOnClickListener(null);
    boundSendBtnView = null;
    boundIvCloseView.setOnClickListener(null);
    boundIvCloseView = null;
  }
}
