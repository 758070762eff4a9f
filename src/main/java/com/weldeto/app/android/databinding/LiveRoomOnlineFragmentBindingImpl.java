/*
 * Binds live_room_online_fragment to a LiveRoomOnlineFragment variable so that a tap on the close
 * image calls that fragment. The close image's listener is a generated callback with source id 1,
 * attached only on a full invalidation. A click reads mParentFragment at that moment and does
 * nothing if it is null. Setting the fragment marks dirty bit 0x1 and requests a rebind, but
 * executeBindings only reads it into a local, so no view changes. The tab list, title text and
 * fragment container go to the base class untouched.
 */
package com.weldeto.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Generated binding for live_room_online_fragment: the close image (binding_1) calls
 * parentFragment.onCloseClick() through a generated callback with source id 1.
 */
public class LiveRoomOnlineFragmentBindingImpl extends LiveRoomOnlineFragmentBinding implements com.weldeto.app.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are the root and the tagged close image; views reached only by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldeto.app.android.R.id.tabList, 2);
        sViewsWithIds.put(com.weldeto.app.android.R.id.textView2, 3);
        sViewsWithIds.put(com.weldeto.app.android.R.id.fragmentList, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public LiveRoomOnlineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the tagged close image, and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveRoomOnlineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The base class takes the container, close image, tab list and text
        // in its own order, each cast from its slot.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The close image had a binding tag because of its click expression; the tag is cleared
        // once the view has been mapped.
        this.imageViewClose2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.weldeto.app.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns 0x2 alone because that bit guards the only work executeBindings does: attaching the
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for any id but 3 and leaves the binding unchanged; a value of another type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: parentFragment
        if (3 == variableId) {
            setParentFragment((com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomOnlineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, yet executeBindings tests only 0x2, so this rebind attaches nothing; the new
     * fragment takes effect on the next click because the callback reads the field then.
     */
    @Override
    public void setParentFragment(@Nullable com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomOnlineFragment ParentFragment) {
        this.mParentFragment = ParentFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told about property 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock; bits set during the pass wait for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // parentFragment
        com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomOnlineFragment parentFragment = mParentFragment;
        // batch finished
        // The listener goes on once; the click reads parentFragment when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.imageViewClose2.setOnClickListener(mCallback12);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // parentFragment
        com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomOnlineFragment parentFragment = mParentFragment;
        // parentFragment != null
        boolean parentFragmentJavaLangObjectNull = false;



        // A click before setParentFragment, or after it is set to null, is ignored.
        parentFragmentJavaLangObjectNull = (parentFragment) != (null);
        if (parentFragmentJavaLangObjectNull) {




            parentFragment.onCloseClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentFragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
