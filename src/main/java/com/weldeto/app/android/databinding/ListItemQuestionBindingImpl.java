/*
 * Wires up the list_item_question row without any data expressions. Every child view is found by
 * id, and the root is held as mboundView0. invalidateAll sets the single dirty bit and requests a
 * rebind. executeBindings only clears that bit, so once that pass runs, hasPendingBindings reports
 * false until the next invalidateAll.
 */
package com.weldeto.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;

public class ListItemQuestionBindingImpl extends ListItemQuestionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // All eleven child views are found by id into slots 1 to 11; slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_title, 1);
    sViewsWithIds.put(R.id.imageView4, 2);
    sViewsWithIds.put(R.id.tv_index, 3);
    sViewsWithIds.put(R.id.imageAvatar, 4);
    sViewsWithIds.put(R.id.textUser, 5);
    sViewsWithIds.put(R.id.view, 6);
    sViewsWithIds.put(R.id.textContent, 7);
    sViewsWithIds.put(R.id.view_interval2, 8);
    sViewsWithIds.put(R.id.layout_footer, 9);
    sViewsWithIds.put(R.id.image_delete, 10);
    sViewsWithIds.put(R.id.image_edit, 11);
  }
  /**
   * The root ConstraintLayout, kept separately because the base class has no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ListItemQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the size of the bindings array, slots 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ListItemQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.weldeto.app.android.ui.textView.TextViewEmoji) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[8]
        );
    // Only the root's marking tag is cleared, since no child view is bound by tag.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // There is no variable; the value is ignored and true is returned for any id.
      return true;
  }
    
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions, a pass only clears the flags so pending bindings end.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
