/*
 * Binds a LiveRoomUserBean onto the reward list row: the avatar, name and tail text go to their
 * views, and the icon and tail visibility come from the bean's flags. setBean or invalidateAll
 * sets bits in mDirtyFlags and requests a rebind, and executeBindings later takes and clears those
 * bits, reads the bean and pushes values through binding adapters. Bit 0x1 means the bean changed
 * and 0x2 means everything is stale, so a test against 0x3 catches either. Bits 0x4 to 0x20 live
 * only in the local copy and decide which extra bean flags must be read.
 */
package com.weldeto.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;

public class ListItemImUserRewardBindingImpl extends ListItemImUserRewardBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Views that no expression reaches are found by id and put in slots 6 and 7 of the bindings
    // array; the bound views fill slots 0 to 5.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageDivider, 6);
    sViewsWithIds.put(R.id.iv_check, 7);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ListItemImUserRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the bindings array, which holds slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListItemImUserRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order comes from the layout, not from the parameter order: for example, slot 0 is the
    // root layoutContent and slot 6 is imageDivider.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tags that marked the bound views. imageDivider and ivCheck were found by id and
    // are left alone.
    this.ivAnchor.setTag(null);
    this.ivAvatar.setTag(null);
    this.ivMike.setTag(null);
    this.layoutContent.setTag(null);
    this.tvName.setTag(null);
    this.tvTail.setTag(null);
    // Attaches this binding to the root view so that a later bind call on that view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than OR-ing into them, since 0x2 already covers the bean bit.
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
    // Id 1 is the bean variable. Any other id returns false so the caller knows the variable was
    // not handled.
    if (1 == variableId) {
      setBean((com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBean(@Nullable com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x1 is set before notifying property 1 and requesting a rebind, so the next pass
      // treats the bean as changed.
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
    // Taking a snapshot and clearing it under the lock means a setBean that lands during this pass
    // sets fresh bits and requests another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanName = null;
    boolean beanVisibleFeedback = false;
    java.lang.String beanTail = null;
    java.lang.String beanAvatarUrl = null;
    boolean beanCreator = false;
    boolean beanVisibleTail = false;
    com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean bean = mBean;
    com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean.Permission beanPermission = null;
    java.lang.Boolean beanPermissionCancel = null;
    boolean beanCoach = false;
    boolean beanCustomer = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean, every value keeps its default of null or false, and that is what the
        // adapters receive.
        if (bean != null) {
          // read bean.creator
          beanCreator = bean.isCreator();
          // read bean.permission
          beanPermission = bean.getPermission();
          // read bean.name
          beanName = bean.getName();
          // read bean.coach
          beanCoach = bean.isCoach();
          // read bean.tail
          beanTail = bean.getTail();
          // read bean.avatarUrl
          beanAvatarUrl = bean.getAvatarUrl();
        }


        // A coach skips the customer read: 0x8 marks a coach, while 0x4 sends the code on to read
        // isCustomer.
        if ((dirtyFlags & 0x3L) != 0) {
          if (beanCoach) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }
      // A null permission leaves cancel null, and that null Boolean is what bindVisibility gets
      // for ivAnchor.
      if (beanPermission != null) {
        // read bean.permission.cancel
        beanPermissionCancel = beanPermission.getCancel();
      }
    }

        if ((dirtyFlags & 0x4L) != 0) {

          if (bean != null) {
            // read bean.customer
            beanCustomer = bean.isCustomer();
          }
        }

      // visibleFeedback is coach or customer. Bit 0x10 then asks for isFeedback only when that
      // result is false.
      if ((dirtyFlags & 0x3L) != 0) {

          if (beanCoach) {
            beanVisibleFeedback = true;
          }
          else {
            beanVisibleFeedback = beanCustomer;
          }


          if ((dirtyFlags & 0x3L) != 0) {
            if (beanVisibleFeedback) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
          }
      }

        if ((dirtyFlags & 0x10L) != 0) {

          if (bean != null) {
            // read bean.feedback
            beanVisibleTail = bean.isFeedback();
          }
        }

      // The tail shows if coach, customer or feedback is true. For example, coach false, customer
      // false and feedback true gives true, while coach true gives true without reading the other
      // two.
      if ((dirtyFlags & 0x3L) != 0) {

          if (beanVisibleFeedback) {
            beanVisibleTail = true;
          }
      }
    if ((dirtyFlags & 0x3L) != 0) {

      com.weldeto.app.android.BindingAdaptersKt.bindVisibility(this.ivAnchor, beanPermissionCancel);
      com.weldeto.app.android.BindingAdaptersKt.bindImage(this.ivAvatar, beanAvatarUrl);
      com.weldeto.app.android.BindingAdaptersKt.bindVisibility(this.ivMike, beanCreator);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTail, beanTail);
      com.weldeto.app.android.BindingAdaptersKt.bindVisibility(this.tvTail, beanVisibleTail);
    }
  }
}
