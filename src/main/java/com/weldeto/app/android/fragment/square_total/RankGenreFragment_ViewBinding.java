/*
 * Connects a RankGenreFragment to the views in its inflated layout and wires four tap handlers,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id under the
 * given root, casts it and stores it in the matching fragment field. The img1, img2, img3 and
 * modify_personal_data views get debouncing listeners that call the fragment method of the same
 * name. Those four views are also kept in this object's own fields, so that unbind can later
 * detach the listeners and null every fragment field the constructor set; unbind may run only
 * once.
 */
package com.weldeto.app.android.fragment.square_total;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankGenreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private RankGenreFragment target;

  /**
   * The tap-target views are kept here only so unbind can remove their listeners; the fragment has
   * no field for the modify_personal_data view at all.
   */
  private View img1View;

  private View img2View;

  private View img3View;

  private View modifyPersonalDataView;

  public RankGenreFragment_ViewBinding(final RankGenreFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class, and the quoted text names the field in that error. A layout missing any of
    // these ids therefore fails at bind time rather than later.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.dedication = Utils.findRequiredViewAsType(source, R.id.dedication, "field 'dedication'", TextView.class);
    target.incomeTotal = Utils.findRequiredViewAsType(source, R.id.incomeTotal, "field 'incomeTotal'", TextView.class);
    // img1 is looked up and cast in two steps because the same view serves both as the fragment
    // field and as the tap target. The description names both uses so an error reports each
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'img1'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", CircleImageView.class);
    img1View = view;
    // DebouncingOnClickListener drops repeat taps that arrive right after one it has just handled,
    // so a quick double tap reaches target.img1() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img1();
      }
    });
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.incomeTotal1 = Utils.findRequiredViewAsType(source, R.id.incomeTotal1, "field 'incomeTotal1'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'img2'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", CircleImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img2();
      }
    });
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.incomeTotal2 = Utils.findRequiredViewAsType(source, R.id.incomeTotal2, "field 'incomeTotal2'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'img3'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", CircleImageView.class);
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img3();
      }
    });
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.incomeTotal3 = Utils.findRequiredViewAsType(source, R.id.incomeTotal3, "field 'incomeTotal3'", TextView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.rank1_layout = Utils.findRequiredViewAsType(source, R.id.rank1_layout, "field 'rank1_layout'", LinearLayout.class);
    target.rank_layout = Utils.findRequiredViewAsType(source, R.id.rank_layout, "field 'rank_layout'", LinearLayout.class);
    // view1 is stored as a plain View, so no cast or type check applies.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", ConstraintLayout.class);
    // This view is bound only for its tap and is not stored on the fragment, so unbind can reach
    // it only through modifyPersonalDataView.
    view = Utils.findRequiredView(source, R.id.modify_personal_data, "method 'modify_personal_data'");
    modifyPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify_personal_data();
      }
    });
  }

  @Override
  public void unbind() {
    RankGenreFragment target = this.target;
    // target is nulled just below, before anything else, so a second call fails here instead of
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be released even if the fragment object
    // outlives its view hierarchy.
    target.list = null;
    target.mRefreshLayout = null;
    target.img = null;
    target.name = null;
    target.ranking = null;
    target.dedication = null;
    target.incomeTotal = null;
    target.img1 = null;
    target.tag1 = null;
    target.name1 = null;
    target.incomeTotal1 = null;
    target.layout1 = null;
    target.img2 = null;
    target.tag2 = null;
    target.name2 = null;
    target.incomeTotal2 = null;
    target.layout2 = null;
    target.img3 = null;
    target.tag3 = null;
    target.name3 = null;
    target.incomeTotal3 = null;
    target.layout3 = null;
    target.card = null;
    target.title = null;
    target.rank1_layout = null;
    target.rank_layout = null;
    target.view1 = null;
    target.title1 = null;

    // The anonymous listeners capture target, so detaching them breaks the link from each view
    // back to the fragment. These fields are non-null whenever the constructor completed.
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    modifyPersonalDataView.setOnClickListener(null);
    modifyPersonalDataView = null;
  }
}
