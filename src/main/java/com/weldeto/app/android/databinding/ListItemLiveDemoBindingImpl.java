/*
 * Shows the text content of a LiveDemoVo in tvText, the only view an expression reaches. setBean
 * and invalidateAll set dirty bits and request a rebind. executeBindings then takes and clears
 * those bits and walks bean.data.text.content, stopping with null at the first null step. Any null
 * along that chain gives setText a null value.
 */
package com.weldeto.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;

public class ListItemLiveDemoBindingImpl extends ListItemLiveDemoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // These four views have no expressions and are found by id into slots 2 to 5, while the root
    // and tvText take slots 0 and 1.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_text, 2);
    sViewsWithIds.put(R.id.cl_sharon, 3);
    sViewsWithIds.put(R.id.tv_sharon, 4);
    sViewsWithIds.put(R.id.ifv_file, 5);
  }

  private long mDirtyFlags = -1L;

  public ListItemLiveDemoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array, slots 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListItemLiveDemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.weldeto.app.android.fragment.im.view.ImFileView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.weldeto.app.android.ui.textView.TextViewEmoji) bindings[1]
        );
    // Only the bound views have their marking tags cleared before the binding is attached to the
    // root.
    this.clRoot.setTag(null);
    this.tvText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks everything stale and 0x1 marks only the bean, so 0x3 below covers both.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Id 1 is the bean; other ids return false as unhandled.
    if (1 == variableId) {
      setBean((com.weldeto.app.android.vo.live.LiveDemoVo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBean(@Nullable com.weldeto.app.android.vo.live.LiveDemoVo Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
    
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock lets a setBean during this pass request a fresh pass rather than
    // losing its bit.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanDataTextContent = null;
    com.weldeto.app.android.vo.live.LiveDemoVo bean = mBean;
    com.weldeto.app.android.bean.im.ImCustomMsgBean beanData = null;
    com.weldeto.app.android.bean.im.ImCustomMsgBean.TextDTO beanDataText = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (bean != null) {
          // read bean.data
          beanData = bean.getData();
        }


        // Each level is checked for null: a bean without data, or data without text, leaves the
        // content null.
        if (beanData != null) {
          // read bean.data.text
          beanDataText = beanData.getText();
        }


        if (beanDataText != null) {
          // read bean.data.text.content
          beanDataTextContent = beanDataText.getContent();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs on the first pass after invalidateAll and on every bean change, even when the content
      // is unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, beanDataTextContent);
    }
  }
}
