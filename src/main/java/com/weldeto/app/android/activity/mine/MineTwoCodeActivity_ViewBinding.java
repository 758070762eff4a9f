/*
 * Binds MineTwoCodeActivity's parent ImageView and attaches four click handlers, save_btn,
 * friend_share, pyq_share and back, each calling the activity method of the same name with no view
 * argument. The four clickable views get no activity fields; this binding holds them so unbind can
 * remove the listeners. unbind clears parent, detaches all four listeners and fails on a second
 * call.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of MineTwoCodeActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class MineTwoCodeActivity_ViewBinding implements Unbinder {
  private MineTwoCodeActivity target;

  private View saveBtnView;

  private View friendShareView;

  private View pyqShareView;

  private View backView;

  public MineTwoCodeActivity_ViewBinding(MineTwoCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineTwoCodeActivity_ViewBinding(final MineTwoCodeActivity target, View source) {
    this.target = target;

    View view;
    // parent is bound as an ImageView here; if that id belongs to a view of another class, this
    // line throws.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ImageView.class);
    // Handlers are attached one after another, so a missing id aborts the constructor: listeners
    // already attached stay set, and the later ones are never attached.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'save_btn'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_share, "method 'friend_share'");
    friendShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friend_share();
      }
    });
    view = Utils.findRequiredView(source, R.id.pyq_share, "method 'pyq_share'");
    pyqShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pyq_share();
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
    MineTwoCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into an IllegalStateException.
    this.target = null;

    target.parent = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    friendShareView.setOnClickListener(null);
    friendShareView = null;
    pyqShareView.setOnClickListener(null);
    pyqShareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
