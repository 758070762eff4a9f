/*
 * Concrete binding for the user list layout that connects one click on the close image to the view
 * model. mDirtyFlags records pending work: bit 0x1 marks a new view model and bit 0x2 marks that
 * the click listener must be attached. setViewModel and invalidateAll set bits and request a
 * rebind, and executeBindings later takes and clears them under the object's lock. Clicks reach
 * _internalCallbackOnClick, which reads mViewModel at click time, so swapping the view model needs
 * no new listener.
 */
package com.weldeto.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldeto.app.android.R;

public class FragmentImUserListBindingImpl extends FragmentImUserListBinding implements com.weldeto.app.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to slots 2 to 4 of the array filled by mapBindings; slots 0 and 1,
        // the root and the close image, are not listed here, and the constructor clears their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout3, 2);
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.user_list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback14;

    public FragmentImUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, matching the indexes 0 to 4 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentImUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.imageViewClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding so the library can find the binding again from the view.
        setRootTag(root);
        // listeners
        mCallback14 = new com.weldeto.app.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in; the next pass then attaches the listener,
                // and the view model is read from its field directly.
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
        // 6 is the only id this binding accepts, for viewModel; any other id returns false so the
        // caller knows nothing was set.
        if (6 == variableId) {
            setViewModel((com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // its bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after only setViewModel, dirtyFlags is 0x1, which passes the 0x3 test but
            // fails this one, so nothing is re-attached; after invalidateAll it is 0x2 and the
            // listener is set.
            if ((dirtyFlags & 0x2L) != 0) {
                this.imageViewClose.setOnClickListener(mCallback14);
            }
        }
    }
    // site listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel viewModel = mViewModel;
        // viewModel == null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) == (null);
        // A click that arrives before any view model is set does nothing.
        if (!viewModelJavaLangObjectNull) {
            viewModel.onCloseClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.onCloseClick
    flag mapping end*/
}
