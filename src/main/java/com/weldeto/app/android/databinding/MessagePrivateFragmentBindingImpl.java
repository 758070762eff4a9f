/*
 * Keeps the filter EditText and viewModel.getFilterText() in step in both directions. Dirty bits
 * in mDirtyFlags record what changed: setViewModel sets 0x2, invalidateAll sets 0x4, and a change
 * of the observed LiveData sets 0x1. The first two request a rebind directly, while the LiveData
 * path returns true from onFieldChange. executeBindings then consumes the bits, pushes the
 * LiveData value into the EditText and, only when 0x4 is set, installs filterTextChanged, which
 * writes typed text back into the same LiveData.
 */
package com.weldeto.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldeto.app.android.R;

public class MessagePrivateFragmentBindingImpl extends MessagePrivateFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_search, 2);
        sViewsWithIds.put(R.id.iv_edit_prefix, 3);
        sViewsWithIds.put(R.id.cl_none, 4);
        sViewsWithIds.put(R.id.iv_none, 5);
        sViewsWithIds.put(R.id.swipe_list, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout flRoot;
    @NonNull
    private final android.widget.EditText etFilter;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener filterTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getFilterText()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etFilter);
                // viewModel
                com.weldeto.app.android.fragment.message.MessagePrivateViewModel viewModel = mViewModel;
                // viewModel.getFilterText()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterText = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getFilterText() != null
                boolean viewModelFilterTextJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelFilterText = viewModel.getFilterText();

                    viewModelFilterTextJavaLangObjectNull = (viewModelFilterText) != (null);
                    if (viewModelFilterTextJavaLangObjectNull) {

                        viewModelFilterText.setValue(((java.lang.String) callbackArg_0));
                    }
                }
        }
    };

    public MessagePrivateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views, laid out as in sViewsWithIds, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MessagePrivateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single LiveData registered
        // at slot 0 in executeBindings; e.g. bindings[4] is cl_none and bindings[2] is cl_search.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.etFilter = (android.widget.EditText) bindings[1];
        this.etFilter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits, including the all-ones start value, are
                // replaced by 0x4, which lies inside the 0x7 mask. The next pass therefore
                // refreshes the text and installs the watcher.
                mDirtyFlags = 0x4L;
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
        // Only variable id 6 is accepted; any other id changes nothing and returns false.
        if (6 == variableId) {
            setViewModel((com.weldeto.app.android.fragment.message.MessagePrivateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weldeto.app.android.fragment.message.MessagePrivateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x7 mask but not in 0x4, so the next pass rereads the text
            // without reinstalling the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFilterText, int fieldId) {
        // Marks bit 0x1 only for fieldId 0; returning true lets the base class schedule a rebind.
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
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFilterTextGetValue = null;
        com.weldeto.app.android.fragment.message.MessagePrivateViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFilterText()
                    viewModelFilterText = viewModel.getFilterText();
                }
                // Runs even when the view model or its LiveData is null; registering null at slot
                // 0 stops observing a previously registered LiveData.
                updateLiveDataRegistration(0, viewModelFilterText);

                if (viewModelFilterText != null) {
                    // read viewModel.getFilterText().getValue()
                    viewModelFilterTextGetValue = viewModelFilterText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFilter, viewModelFilterTextGetValue);
        }
        // Example: after only setViewModel, dirtyFlags is 0x2; 0x2 & 0x7 is nonzero, so the text
        // is set above, but 0x2 & 0x4 is 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFilter
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , filterTextChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): text watcher setup
    flag mapping end*/
}
