/*
 * Binds the confirm dialog layout to a ConfirmDialogViewModel. Three LiveData strings drive three
 * text views, and two generated click listeners send taps back to the view model. Setting the view
 * model, or a change in one of the LiveData fields, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the lock, re-reads only the dirty
 * expressions, re-points the LiveData observers and writes the views. invalidateAll sets only bit
 * 0x10, and every mask in executeBindings includes that bit, so a full rebind refreshes every
 * view.
 */
package com.weldeto.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Generated binding for confirm_dialog_fragment: binding_1 shows viewModel.showText, binding_2 the
 * confirm text (click: viewModel.onConfirmClick()), binding_3 the cancel text (click:
 * viewModel.callback.onCancel(); gone while the cancel text is empty).
 */
public class ConfirmDialogFragmentBindingImpl extends ConfirmDialogFragmentBinding implements com.weldeto.app.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view of this layout is reached by id; every bound view is tagged.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ConfirmDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and the three tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * bindings is the array mapBindings filled, indexed by the layout's binding tags, with the
     * root at slot 0.
     */
    private ConfirmDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: viewModel.showText, viewModel.confirmText and
        // viewModel.cancelText, numbered 0, 1 and 2 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            );
        // Each view's binding tag is cleared once the view is taken, and setRootTag then links the
        // root back to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.weldeto.app.android.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.weldeto.app.android.generated.callback.OnClickListener(this, 2);
        // Starts fully invalidated, so the first executeBindings writes every text and attaches
        // both listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x10 alone is enough: every mask tested in executeBindings
     * contains it, so pending field bits need not be kept.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting; executeBindings is what zeroes them.
     */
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
     * Returns false for an id this layout does not declare and changes nothing; a value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: fragment, 6: viewModel
        if (2 == variableId) {
            setFragment((com.weldeto.app.android.fragment.dialog.ConfirmDialogFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.weldeto.app.android.fragment.dialog.ConfirmDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.weldeto.app.android.fragment.dialog.ConfirmDialogFragment Fragment) {
        // No expression reads fragment, so setting it needs no rebind.
        this.mFragment = Fragment;
    }
    /**
     * Bit 0x8 makes the next pass re-read all three LiveData fields from the new view model;
     * notifyPropertyChanged(6) tells property listeners before the rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable com.weldeto.app.android.fragment.dialog.ConfirmDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, and true means a dirty bit was set so a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCancelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData's whole value, sets the bit; any other id is
     * ignored and returns false.
     */
    private boolean onChangeViewModelShowText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for showText, marking bit 0x2 for the confirm text.
     */
    private boolean onChangeViewModelConfirmText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x4, which also recomputes the cancel view's visibility.
     */
    private boolean onChangeViewModelCancelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCancelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.showText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShowText = null;
        // viewModel.showText.getValue()
        java.lang.String viewModelShowTextGetValue = null;
        // viewModel.confirmText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmText = null;
        // viewModel.confirmText.getValue()
        java.lang.String viewModelConfirmTextGetValue = null;
        // viewModel.cancelText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCancelText = null;
        // viewModel.cancelText.getValue()
        java.lang.String viewModelCancelTextGetValue = null;
        // TextUtils.isEmpty(viewModel.cancelText.getValue())
        boolean textUtilsIsEmptyViewModelCancelTextGetValue = false;
        // TextUtils.isEmpty(viewModel.cancelText.getValue()) ? View.GONE : View.VISIBLE
        int textUtilsIsEmptyViewModelCancelTextGetValueViewGONEViewVISIBLE = 0;
        // viewModel
        com.weldeto.app.android.fragment.dialog.ConfirmDialogViewModel viewModel = mViewModel;

        // Example: a confirmText change sets only 0x2. 0x2 & 0x1f passes, 0x2 & 0x19 is 0, 0x2 &
        // 0x1a is 0x2 and 0x2 & 0x1c is 0, so only the confirm text is re-read and written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is showText, viewModel or invalidate all.
            if ((dirtyFlags & 0x19L) != 0) {

                    // A null view model leaves the LiveData null, so the registration below drops
                    // the old observer and the text view is given null.
                    if (viewModel != null) {
                        // read viewModel.showText
                        viewModelShowText = viewModel.getShowText();
                    }
                    // Re-points observer slot 0 to the current LiveData, so swapping view models
                    // stops observation of the old one.
                    updateLiveDataRegistration(0, viewModelShowText);


                    if (viewModelShowText != null) {
                        // read viewModel.showText.getValue()
                        viewModelShowTextGetValue = viewModelShowText.getValue();
                    }
            }
            // 0x1a is confirmText, viewModel or invalidate all.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmText
                        viewModelConfirmText = viewModel.getConfirmText();
                    }
                    updateLiveDataRegistration(1, viewModelConfirmText);


                    if (viewModelConfirmText != null) {
                        // read viewModel.confirmText.getValue()
                        viewModelConfirmTextGetValue = viewModelConfirmText.getValue();
                    }
            }
            // 0x1c is cancelText, viewModel or invalidate all.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelText
                        viewModelCancelText = viewModel.getCancelText();
                    }
                    updateLiveDataRegistration(2, viewModelCancelText);


                    if (viewModelCancelText != null) {
                        // read viewModel.cancelText.getValue()
                        viewModelCancelTextGetValue = viewModelCancelText.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.cancelText.getValue())
                    textUtilsIsEmptyViewModelCancelTextGetValue = android.text.TextUtils.isEmpty(viewModelCancelTextGetValue);
                // Records the branch of the visibility choice in the local copy: 0x40 for an empty
                // cancel text, 0x20 otherwise.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(textUtilsIsEmptyViewModelCancelTextGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.cancelText.getValue()) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyViewModelCancelTextGetValueViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelCancelTextGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelShowTextGetValue);
        }
        // The listeners go on only during a full invalidation because the callback objects never
        // change; each reads mViewModel when the tap happens.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelConfirmTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCancelTextGetValue);
            // Example: a null or empty cancel value gives View.GONE and hides the cancel view,
            // while any non-empty value gives View.VISIBLE.
            this.mboundView3.setVisibility(textUtilsIsEmptyViewModelCancelTextGetValueViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the ids given to the callbacks in the constructor; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.weldeto.app.android.fragment.dialog.ConfirmDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A confirm tap with no view model set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfirmClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel.callback
                androidx.lifecycle.MutableLiveData<com.weldeto.app.android.fragment.dialog.ConfirmDialogViewModel.Callback> viewModelCallback = null;
                // viewModel.callback.getValue()
                com.weldeto.app.android.fragment.dialog.ConfirmDialogViewModel.Callback viewModelCallbackGetValue = null;
                // viewModel
                com.weldeto.app.android.fragment.dialog.ConfirmDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.callback != null
                boolean viewModelCallbackJavaLangObjectNull = false;
                // viewModel.callback.getValue() != null
                boolean viewModelCallbackGetValueJavaLangObjectNull = false;



                // The cancel tap reaches onCancel only when the view model, its callback LiveData
                // and that LiveData's current value are all non-null; otherwise it is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelCallback = viewModel.getCallback();

                    viewModelCallbackJavaLangObjectNull = (viewModelCallback) != (null);
                    if (viewModelCallbackJavaLangObjectNull) {


                        viewModelCallbackGetValue = viewModelCallback.getValue();

                        viewModelCallbackGetValueJavaLangObjectNull = (viewModelCallbackGetValue) != (null);
                        if (viewModelCallbackGetValueJavaLangObjectNull) {


                            viewModelCallbackGetValue.onCancel();
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showText
        flag 1 (0x2L): viewModel.confirmText
        flag 2 (0x4L): viewModel.cancelText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.cancelText.getValue()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.cancelText.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
