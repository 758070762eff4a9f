/*
 * Connects ScanItActivity to its layout for Butter Knife. The constructor looks up four required
 * views into the activity's fields and attaches debounced click listeners that call photo_btn and
 * back. It keeps those two clickable views so unbind can detach them. unbind works once: it drops
 * the target and then nulls every field and listener it set.
 */
package com.weldeto.app.android.activity.scanlt;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.scanlt.qrcode.QRCodeReaderView;
import com.weldeto.app.android.activity.scanlt.qrcode.QRScanView;

public class ScanItActivity_ViewBinding implements Unbinder {

  private ScanItActivity target;

  private View photoBtnView;
  private View backView;

  public ScanItActivity_ViewBinding(ScanItActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ScanItActivity_ViewBinding(final ScanItActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the expected class. The
    // quoted name is used in that error message.
    target.qrcoder_view = Utils.findRequiredViewAsType(source, R.id.qrcoder_view, "field 'qrcoder_view'", QRCodeReaderView.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", QRScanView.class);
    target.carame_light = Utils.findRequiredViewAsType(source, R.id.carame_light, "field 'carame_light'", LinearLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.photo_btn, "method 'photo_btn'");
    photoBtnView = view;
    // The debouncing listener ignores a quick repeat tap, so a double tap starts the picker only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ScanItActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcoder_view = null;
    target.scanView = null;
    target.carame_light = null;
    target.photo = null;

    photoBtnView.setOnClickListener(null);
    photoBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
