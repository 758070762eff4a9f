/*
 * Implements the audience fragment binding: it maps the layout's views into slots, keeps a
 * dirty-flag word, and on executeBindings attaches one click listener to the close image. Clicks
 * go through a generated callback that reads the current parent fragment at click time and calls
 * its onCloseClick when it is set. setParentFragment and invalidateAll only mark flags and request
 * a rebind; the view work happens later in executeBindings.
 */
package com.weldeto.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;

public class LiveRoomAudienceFragmentBindingImpl extends LiveRoomAudienceFragmentBinding implements com.weldeto.app.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives tabList and viewPager fixed slots 2 and 3 in the bindings array; slot 0 holds the
        // root and slot 1 the close image.
        sViewsWithIds.put(R.id.tabList, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LiveRoomAudienceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the view tree, matching the slot count used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveRoomAudienceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clearing the tags set for binding lookup leaves these views with no tag afterwards.
        this.imageViewClose2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldeto.app.android.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so it replaces the all-ones start value with just 0x2,
        // causing the first executeBindings to set the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means the full rebind; bit 0x1 marks a parentFragment change.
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
        // Only variable id 3 is accepted, the same id sent to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (3 == variableId) {
            setParentFragment((com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomAudienceFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentFragment(@Nullable com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomAudienceFragment ParentFragment) {
        this.mParentFragment = ParentFragment;
        synchronized(this) {
            // Sets only 0x1, which executeBindings does not test, so the listener is not reset;
            // the click callback reads the new fragment anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so bits set during the bind below
        // wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomAudienceFragment parentFragment = mParentFragment;
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageViewClose2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomAudienceFragment parentFragment = mParentFragment;
        boolean parentFragmentJavaLangObjectNull = false;



        // The fragment is read once into a local so a later change cannot make it null between
        // this check and the call.
        parentFragmentJavaLangObjectNull = (parentFragment) != (null);
        if (parentFragmentJavaLangObjectNull) {




            parentFragment.onCloseClick();
        }
    }
    /**
     * Starts with every bit set, though the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
