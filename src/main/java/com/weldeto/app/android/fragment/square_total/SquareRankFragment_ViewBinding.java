/*
 * Sets thirteen view fields of the ranking page from the root view: the list, the refresh layout,
 * a header with avatar, tag, name, ranking and income texts, the title bar and two rank layouts.
 * No clicks are bound, and unbind nulls all thirteen. A lookup that throws leaves the fields
 * assigned before it set and the rest null.
 */
package com.weldeto.app.android.fragment.square_total;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the @BindView fields and @OnClick methods of SquareRankFragment, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class SquareRankFragment_ViewBinding implements Unbinder {
  private SquareRankFragment target;

  public SquareRankFragment_ViewBinding(final SquareRankFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // mRefreshLayout comes from the id refreshLayout, so the field name and the id name differ
    // here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.incomeTotal = Utils.findRequiredViewAsType(source, R.id.incomeTotal, "field 'incomeTotal'", TextView.class);
    // coachIncome and feedIncome map to the snake-case ids coach_income and feed_income.
    target.coachIncome = Utils.findRequiredViewAsType(source, R.id.coach_income, "field 'coachIncome'", TextView.class);
    target.feedIncome = Utils.findRequiredViewAsType(source, R.id.feed_income, "field 'feedIncome'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    // feed_incomes is a separate id from feed_income and backs its own text view.
    target.feed_incomes = Utils.findRequiredViewAsType(source, R.id.feed_incomes, "field 'feed_incomes'", TextView.class);
    // title is the ConstraintLayout itself, not a TextView, so the view with this id must be of
    // that type or the cast fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.rank1_layout = Utils.findRequiredViewAsType(source, R.id.rank1_layout, "field 'rank1_layout'", LinearLayout.class);
    target.rank_layout = Utils.findRequiredViewAsType(source, R.id.rank_layout, "field 'rank_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SquareRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, target stays null, so this object cannot be unbound twice.
    this.target = null;

    target.list = null;
    target.mRefreshLayout = null;
    target.img = null;
    target.tag = null;
    target.name = null;
    target.incomeTotal = null;
    target.coachIncome = null;
    target.feedIncome = null;
    target.ranking = null;
    target.feed_incomes = null;
    target.title = null;
    target.rank1_layout = null;
    target.rank_layout = null;
  }
}
