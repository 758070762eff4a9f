/*
 * Binds one list_item_im_user row to the user bean and the parent view model. It maps the inflated
 * views to fields and wires five click callbacks that forward the current bean to the view model.
 * It also pushes bean and view-model state into the views on each rebind. Setters and changes to
 * the view model's canAt LiveData OR a bit into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those flags under the lock and recomputes only the view groups whose
 * inputs are marked. Bit 0x1 is canAt, 0x2 the view model, 0x4 the bean and 0x8 a full
 * invalidation; higher bits are set only on the local copy to record which side of a condition was
 * taken.
 */
package com.weldeto.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.weldeto.app.android.BindingAdaptersKt;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.ImAdaptersKt;
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean;
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel;
import com.weldeto.app.android.generated.callback.OnClickListener;

public class ListItemImUserBindingImpl extends ListItemImUserBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so this is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an ID but no binding expression, with their slots in the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout4, 14);
        sViewsWithIds.put(R.id.imageDivider, 15);
    }
    /**
     * Each callback carries a source ID that _internalCallbackOnClick switches on; the field names
     * do not match the IDs, for example mCallback4 carries 1 and mCallback8 carries 5.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until its first pass; the
     * constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ListItemImUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, so view slots run from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListItemImUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the canAt LiveData, at index 0. Slot 0 is layoutContent,
        // the root.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (ImageFilterView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views; the two views found by ID
        // (constraintLayout4 and imageDivider) had no such tags.
        this.iconAt.setTag(null);
        this.iconLink.setTag(null);
        this.iconLinkCancel.setTag(null);
        this.iconMute.setTag(null);
        this.iconMuteCancel.setTag(null);
        this.imageAnchor.setTag(null);
        this.imageMike.setTag(null);
        this.imageView.setTag(null);
        this.layoutAt.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutLink.setTag(null);
        this.layoutMute.setTag(null);
        this.textName.setTag(null);
        this.textTail.setTag(null);
        // Stores this binding on the root view, so the library can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, so the first pass under 0x8 attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone satisfies every input mask tested
                // (0xb, 0xc and 0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags, and again after any
        // setter or canAt change.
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
        if (5 == variableId) {
            setParentViewModel((ImUserListViewModel) variable);
        }
        else if (1 == variableId) {
            setBean((LiveRoomUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentViewModel(@Nullable ImUserListViewModel ParentViewModel) {
        // The field is written before the bit is set, so a rebind triggered by this call sees the
        // new value.
        this.mParentViewModel = ParentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 5 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable LiveRoomUserBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Same pattern as setParentViewModel, for variable 1 and bit 0x4.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the canAt LiveData registered in executeBindings; returns true only
        // when the change marked the binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeParentViewModelCanAt((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentViewModelCanAt(MutableLiveData<Boolean> ParentViewModelCanAt, int fieldId) {
        // A fieldId of 0 means the whole object changed, which is how a LiveData value update is
        // reported.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanName = null;
        String beanTail = null;
        boolean beanCoach = false;
        boolean javaLangBooleanFalseBeanCreator = false;
        String beanAvatarUrl = null;
        ImUserListViewModel parentViewModel = mParentViewModel;
        LiveRoomUserBean bean = mBean;
        boolean beanPermissionIsMuteJavaLangBooleanFalse = false;
        boolean beanPermissionCancelInternalSafeUnboxJavaLangBooleanBeanPermissionCancel = false;
        Boolean beanPermissionCancelJavaLangBooleanBeanPermissionCancel = null;
        Boolean parentViewModelCanAtGetValue = null;
        LiveRoomUserBean.Permission beanPermission = null;
        boolean beanPermissionInviteInternalSafeUnboxJavaLangBooleanBeanPermissionInvite = false;
        Boolean javaLangBooleanFalseBeanPermissionHasMute = null;
        Boolean beanPermissionInviteJavaLangBooleanBeanPermissionInvite = null;
        MutableLiveData<Boolean> parentViewModelCanAt = null;
        boolean beanPermissionIsMuteBoolean1 = false;

        // Mask 0xb covers a canAt change, a new view model or a full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {



                if (parentViewModel != null) {
                    // read ParentViewModel.canAt
                    parentViewModelCanAt = parentViewModel.getCanAt();
                }
                // Re-registers on every such pass, so replacing the view model moves the
                // observation to the new LiveData; passing null stops observing.
                updateLiveDataRegistration(0, parentViewModelCanAt);


                if (parentViewModelCanAt != null) {
                    // read ParentViewModel.canAt.getValue()
                    parentViewModelCanAtGetValue = parentViewModelCanAt.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null bean, every value stays at its default: strings are null and flags
                // are false.
                if (bean != null) {
                    // read bean.creator
                    javaLangBooleanFalseBeanCreator = bean.isCreator();
                    // read bean.avatarUrl
                    beanAvatarUrl = bean.getAvatarUrl();
                    // read bean.permission
                    beanPermission = bean.getPermission();
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.coach
                    beanCoach = bean.isCoach();
                    // read bean.tail
                    beanTail = bean.getTail();
                }


                // Records bean.coach in bit 0x80 or 0x40, so bean.customer is read only when coach
                // is false (see the 0x40 test below).
                if((dirtyFlags & 0xcL) != 0) {
                    if(beanCoach) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // A null permission leaves the Boolean wrappers null; safeUnbox below turns
                    // null into false, and isMute gives a plain boolean, so iconMute and
                    // iconMuteCancel always get opposite values.
                    if (beanPermission != null) {
                        // read bean.permission.cancel
                        beanPermissionCancelJavaLangBooleanBeanPermissionCancel = beanPermission.getCancel();
                        // read bean.permission.isMute
                        beanPermissionIsMuteJavaLangBooleanFalse = beanPermission.isMute();
                        // read bean.permission.invite
                        beanPermissionInviteJavaLangBooleanBeanPermissionInvite = beanPermission.getInvite();
                        // read bean.permission.hasMute
                        javaLangBooleanFalseBeanPermissionHasMute = beanPermission.getHasMute();
                    }


                    // read bean.permission.cancel.booleanValue()
                    beanPermissionCancelInternalSafeUnboxJavaLangBooleanBeanPermissionCancel = ViewDataBinding.safeUnbox(beanPermissionCancelJavaLangBooleanBeanPermissionCancel);
                    // read !bean.permission.isMute
                    beanPermissionIsMuteBoolean1 = !beanPermissionIsMuteJavaLangBooleanFalse;
                    // read bean.permission.invite.booleanValue()
                    beanPermissionInviteInternalSafeUnboxJavaLangBooleanBeanPermissionInvite = ViewDataBinding.safeUnbox(beanPermissionInviteJavaLangBooleanBeanPermissionInvite);
                // Bit 0x200 means invite is true, and only then is !cancel computed.
                if((dirtyFlags & 0xcL) != 0) {
                    if(beanPermissionInviteInternalSafeUnboxJavaLangBooleanBeanPermissionInvite) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        boolean beanPermissionCancelBoolean1 = false;
        if ((dirtyFlags & 0x200L) != 0) {
                    // read !bean.permission.cancel.booleanValue()
                    beanPermissionCancelBoolean1 = !beanPermissionCancelInternalSafeUnboxJavaLangBooleanBeanPermissionCancel;
        }


        boolean beanCustomer = false;
        if ((dirtyFlags & 0x40L) != 0) {

                if (bean != null) {
                    // read bean.customer
                    beanCustomer = bean.isCustomer();
                }
        }
        boolean beanCoachJavaLangBooleanTrueBeanCoach1 = false;
        boolean beanPermissionInviteBeanPermissionCancel = false;
        // Example: coach false, customer true gives true, so bit 0x20 is set, feedback is never
        // read and textTail is shown. Coach false, customer false gives bit 0x10, and visibility
        // then equals bean.feedback.
        if ((dirtyFlags & 0xcL) != 0) {

                // read bean.coach ? true : bean.customer
                beanCoachJavaLangBooleanTrueBeanCoach1 = beanCoach ? true : beanCustomer;
                // read bean.permission.invite.booleanValue() ? !bean.permission.cancel.booleanValue() : false
                beanPermissionInviteBeanPermissionCancel = beanPermissionInviteInternalSafeUnboxJavaLangBooleanBeanPermissionInvite ? beanPermissionCancelBoolean1 : false;

                if((dirtyFlags & 0xcL) != 0) {
                    if(beanCoachJavaLangBooleanTrueBeanCoach1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        boolean beanFeedback = false;
        if ((dirtyFlags & 0x10L) != 0) {

                if (bean != null) {
                    // read bean.feedback
                    beanFeedback = bean.isFeedback();
                }
        }
        boolean textTailVisible = false;
        if ((dirtyFlags & 0xcL) != 0) {

                // read (bean.coach ? true : bean.customer) ? true : bean.feedback
                textTailVisible = beanCoachJavaLangBooleanTrueBeanCoach1 ? true : beanFeedback;
        }
        // Listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.iconAt.setOnClickListener(mCallback4);
            this.iconLink.setOnClickListener(mCallback5);
            this.iconLinkCancel.setOnClickListener(mCallback6);
            this.iconMute.setOnClickListener(mCallback7);
            this.iconMuteCancel.setOnClickListener(mCallback8);
        }
        // Every bean-dependent view refreshes together when the bean changes or on a full
        // invalidation; view model changes alone skip this block.
        if ((dirtyFlags & 0xcL) != 0) {

            ImAdaptersKt.setImVisibility(this.iconLink, beanPermissionInviteBeanPermissionCancel);
            ImAdaptersKt.setImVisibility(this.iconLinkCancel, beanPermissionCancelInternalSafeUnboxJavaLangBooleanBeanPermissionCancel);
            ImAdaptersKt.setImVisibility(this.iconMute, beanPermissionIsMuteBoolean1);
            ImAdaptersKt.setImVisibility(this.iconMuteCancel, beanPermissionIsMuteJavaLangBooleanFalse);
            BindingAdaptersKt.bindVisibility(this.imageAnchor, javaLangBooleanFalseBeanCreator);
            // Takes the raw cancel Boolean, possibly null, while iconLinkCancel above gets the
            // unboxed value.
            BindingAdaptersKt.bindVisibility(this.imageMike, beanPermissionCancelJavaLangBooleanBeanPermissionCancel);
            BindingAdaptersKt.bindImage(this.imageView, beanAvatarUrl);
            BindingAdaptersKt.bindVisibility(this.layoutLink, beanPermissionInviteJavaLangBooleanBeanPermissionInvite);
            BindingAdaptersKt.bindVisibility(this.layoutMute, javaLangBooleanFalseBeanPermissionHasMute);
            TextViewBindingAdapter.setText(this.textName, beanName);
            TextViewBindingAdapter.setText(this.textTail, beanTail);
            BindingAdaptersKt.bindVisibility(this.textTail, textTailVisible);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Follows canAt's current value, which is null when the view model or its LiveData is
            // null.
            BindingAdaptersKt.bindVisibility(this.layoutAt, parentViewModelCanAtGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        LiveRoomUserBean bean = mBean;
        ImUserListViewModel parentViewModel = mParentViewModel;
        // parentViewModel != null
        boolean parentViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source 1 comes from iconAt.
            case 1: {
                // parentViewModel != null
                parentViewModelJavaLangObjectNull = (parentViewModel) != (null);
                if (parentViewModelJavaLangObjectNull) {



                    parentViewModel.onAtUser(bean);
                }
                break;
            }
            // Source 2 comes from iconLink.
            case 2: {
                // parentViewModel != null
                parentViewModelJavaLangObjectNull = (parentViewModel) != (null);
                if (parentViewModelJavaLangObjectNull) {



                    parentViewModel.onItemSpeakClick(bean);
                }
                break;
            }
            // Source 3 comes from iconLinkCancel.
            case 3: {
                // parentViewModel != null
                parentViewModelJavaLangObjectNull = (parentViewModel) != (null);
                if (parentViewModelJavaLangObjectNull) {



                    parentViewModel.onItemSpeakCancel(bean);
                }
                break;
            }
            // Source 4 comes from iconMute.
            case 4: {
                // parentViewModel != null
                parentViewModelJavaLangObjectNull = (parentViewModel) != (null);
                if (parentViewModelJavaLangObjectNull) {



                    parentViewModel.onItemMute(bean);
                }
                break;
            }
            // Source 5 comes from iconMuteCancel.
            case 5: {
                // parentViewModel != null
                parentViewModelJavaLangObjectNull = (parentViewModel) != (null);
                if (parentViewModelJavaLangObjectNull) {



                    parentViewModel.onItemMuteCancel(bean);
                }
                break;
            }
        }
    }
}
