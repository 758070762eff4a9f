/*
 * Connects PersonalInformationActivity's layout views to its fields and click handlers, and undoes
 * that on unbind. The constructor looks up each required view under a root view, assigns the views
 * the activity keeps as fields, and attaches debouncing click listeners that call back into the
 * activity. Every view that has a handler is also held here so unbind can detach its listener
 * later. unbind may run once, and afterwards all of the activity's bound fields are null.
 */
package com.weldeto.app.android.activity.login;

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

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * These view fields exist only so unbind can remove their click listeners. Views bound purely as
   * fields need no reference here.
   */
  private View view2131296746;

  private View view2131297220;

  private View view2131297360;

  private View view2131297368;

  private View view2131297990;

  /**
   * The window's decor view is the search root, so every bound id must exist somewhere in the
   * activity's window.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // head_pic is both a field and a click target, so it is found untyped, cast, and kept for
    // unbind. A missing or wrongly typed view makes Utils throw here, at bind time, instead of
    // failing on first use.
    view = Utils.findRequiredView(source, R.id.head_pic, "field 'head_pic' and method 'head_pic'");
    target.head_pic = Utils.castView(view, R.id.head_pic, "field 'head_pic'", CircleImageView.class);
    view2131296746 = view;
    // The anonymous listener captures target, which is why unbind has to remove it. The debouncing
    // base class lets one click through and drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head_pic();
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", EditText.class);
    target.coach_level = Utils.findRequiredViewAsType(source, R.id.coach_level, "field 'coach_level'", RecyclerView.class);
    target.genre_label = Utils.findRequiredViewAsType(source, R.id.genre_label, "field 'genre_label'", RecyclerView.class);
    target.my_income_genre_label = Utils.findRequiredViewAsType(source, R.id.my_income_genre_label, "field 'my_income_genre_label'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sex_tv, "field 'sex_tv' and method 'sex_tv'");
    target.sex_tv = Utils.castView(view, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex_tv();
      }
    });
    // showPickerView_btn, save_btn and back have handlers only, so no activity field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.showPickerView_btn, "method 'showPickerView_btn'");
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPickerView_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'save_btn'");
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131297990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // target doubles as the marker of a live binding, so a second unbind fails fast instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_pic = null;
    target.address = null;
    target.parent = null;
    target.name = null;
    target.signature = null;
    target.coach_level = null;
    target.genre_label = null;
    target.my_income_genre_label = null;
    target.sex_tv = null;

    // Detaching each listener drops its reference to the activity, so the views no longer keep the
    // activity reachable.
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131297990.setOnClickListener(null);
    view2131297990 = null;
  }
}
