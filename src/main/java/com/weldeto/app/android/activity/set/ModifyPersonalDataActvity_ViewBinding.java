/*
 * Binds the personal-data editing activity's views into its fields and routes debounced clicks on
 * five views to its matching methods. The constructor looks up each required view in source,
 * casting it where the field needs a specific widget type. It keeps its own reference to each
 * clickable view so that unbind can later detach the listener. unbind clears the target reference
 * first, then nulls every bound field and removes each listener, so a second call finds no target
 * and throws.
 */
package com.weldeto.app.android.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyPersonalDataActvity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ModifyPersonalDataActvity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; none of them is
   * written into the target except head_img.
   */
  private View headImgView;
  private View selectSexLayoutView;
  private View selectCityLayoutView;
  private View saveBtnView;
  private View backView;

  public ModifyPersonalDataActvity_ViewBinding(ModifyPersonalDataActvity target) {
    // Searches the activity's whole decor view, so the content layout must already be set; a
    // required id that is absent makes the lookup throw instead of leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPersonalDataActvity_ViewBinding(ModifyPersonalDataActvity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.gender, "field 'sex'", TextView.class);
    View view;
    // head_img is both a field and a click target, so the view is fetched once untyped, cast for
    // the field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'head_img' and method 'head_img'");
    target.head_img = Utils.castView(view, R.id.head_img, "field 'head_img'", CircleImageView.class);
    headImgView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches
    // target.head_img() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head_img();
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.coach_level = Utils.findRequiredViewAsType(source, R.id.coach_level, "field 'coach_level'", RecyclerView.class);
    target.genre_label = Utils.findRequiredViewAsType(source, R.id.genre_label, "field 'genre_label'", RecyclerView.class);
    target.my_income_genre_label = Utils.findRequiredViewAsType(source, R.id.my_income_genre_label, "field 'my_income_genre_label'", RecyclerView.class);
    // This view is only a click target with no field behind it, so it needs no cast; the same
    // applies to the city, save and back views below.
    view = Utils.findRequiredView(source, R.id.select_sex_layout, "method 'select_sex_layout'");
    selectSexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_sex_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_city_layout, "method 'select_city_layout'");
    selectCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_city_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'save_btn'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_btn();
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
    ModifyPersonalDataActvity target = this.target;
    // A second unbind call lands here, because the first call already set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    target.parent = null;
    target.sex = null;
    target.head_img = null;
    target.city = null;
    target.signature = null;
    target.name = null;
    target.email = null;
    target.coach_level = null;
    target.genre_label = null;
    target.my_income_genre_label = null;

    // Listeners are removed from the stored views; otherwise they would keep the old activity
    // reachable through target.
    headImgView.setOnClickListener(null);
    headImgView = null;
    selectSexLayoutView.setOnClickListener(null);
    selectSexLayoutView = null;
    selectCityLayoutView.setOnClickListener(null);
    selectCityLayoutView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
