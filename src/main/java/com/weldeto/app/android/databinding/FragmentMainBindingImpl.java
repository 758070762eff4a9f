/*
 * Binds a MainViewModel to the main fragment layout. Two EditText fields stay in two-way sync with
 * the view model's liveId and token LiveData, the button is enabled from the negated isLogin
 * value, and a button click is routed to onLoginClick. Every change source (setViewModel, LiveData
 * change callbacks, invalidateAll) sets bits in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes and clears those bits, re-reads only the affected values and
 * pushes them into the views. The text watchers installed on a full invalidate write typed text
 * back into the LiveData through the two inverse listeners.
 */
package com.weldeto.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the click Listener lets the callback object built in the constructor call back into
 * _internalCallbackOnClick with its source id.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding implements com.weldeto.app.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slots 4 to 10 hold views
        // found only by id, while the lower slots hold the root and the views whose tags are
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldeto.app.android.R.id.mtv_1, 4);
        sViewsWithIds.put(com.weldeto.app.android.R.id.mtv_2, 5);
        sViewsWithIds.put(com.weldeto.app.android.R.id.buttonTest, 6);
        sViewsWithIds.put(com.weldeto.app.android.R.id.buttonTest3, 7);
        sViewsWithIds.put(com.weldeto.app.android.R.id.buttonTest4, 8);
        sViewsWithIds.put(com.weldeto.app.android.R.id.buttonTest2, 9);
        // The highest slot used is 10, which is why mapBindings is asked for 11 slots.
        sViewsWithIds.put(com.weldeto.app.android.R.id.et_user_id, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editLiveIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher on editLiveId after each text change; it copies the current
        // text into viewModel.liveId and does nothing if the view model or its liveId is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.liveId.getValue()
            //         is viewModel.liveId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editLiveId);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.weldeto.app.android.fragment.main.MainViewModel viewModel = mViewModel;
            // viewModel.liveId != null
            boolean viewModelLiveIdJavaLangObjectNull = false;
            // viewModel.liveId
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLiveId = null;

            // mViewModel is read once into a local, so a setViewModel call between the null check
            // and the use cannot swap the object being written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLiveId = viewModel.getLiveId();

                viewModelLiveIdJavaLangObjectNull = (viewModelLiveId) != (null);
                if (viewModelLiveIdJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which holds here because text
                    // change callbacks come from the UI thread. The observer then marks bit 0x4,
                    // and the next pass hands the same text back to
                    // TextViewBindingAdapter.setText, which leaves the field alone when the text
                    // is unchanged, so typing does not loop.
                    viewModelLiveId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTokenandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip as the liveId listener, but for editToken and viewModel.token, whose
        // observer marks bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.token.getValue()
            //         is viewModel.token.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editToken);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.token
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToken = null;
            // viewModel.token != null
            boolean viewModelTokenJavaLangObjectNull = false;
            // viewModel
            com.weldeto.app.android.fragment.main.MainViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelToken = viewModel.getToken();

                viewModelTokenJavaLangObjectNull = (viewModelToken) != (null);
                if (viewModelTokenJavaLangObjectNull) {




                    // Bit 0x1 is set again here through the token observer.
                    viewModelToken.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Bits: 0x1 token, 0x2 isLogin, 0x4 liveId, 0x8 viewModel, 0x10 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree into the 11-slot array using sViewsWithIds; this layout
     * has no included layouts.
     */
    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed LiveData slots, matching ids 0 to 2 in onFieldChange (token,
        // isLogin, liveId).
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (com.weldeto.app.android.ui.editText.EditTextEmoji) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to locate these bound views.
        this.button.setTag(null);
        this.editLiveId.setTag(null);
        this.editToken.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new com.weldeto.app.android.generated.callback.OnClickListener(this, 1);
        // The first executeBindings must install the listeners and read every value, so the
        // full-invalidate bit is set before any view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 is in every mask executeBindings tests
                // (0x1f, 0x19, 0x1a, 0x1c, 0x10), so every branch runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not been pushed to the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 6 is the id for the viewModel variable, the same id sent to notifyPropertyChanged;
            // any other id returns false to report that the variable was not accepted.
            if (6 == variableId) {
                setViewModel((com.weldeto.app.android.fragment.main.MainViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weldeto.app.android.fragment.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model makes the next pass
            // re-fetch all three LiveData and move the observers to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // token, 1 isLogin, 2 liveId. Unknown slots return false, and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToken((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLogin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLiveId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToken(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToken, int fieldId) {
        // fieldId 0 means the LiveData's value changed; returning true makes the base class
        // request a rebind, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLogin(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLogin, int fieldId) {
        // Sets the isLogin bit, which only the button's enabled state depends on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLiveId, int fieldId) {
        // Sets the liveId bit, which only editLiveId's text depends on.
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
        // The flags are snapshotted and cleared under the lock, so a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.weldeto.app.android.fragment.main.MainViewModel viewModel = mViewModel;
        // viewModel.liveId
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLiveId = null;
        // viewModel.liveId.getValue()
        java.lang.String viewModelLiveIdGetValue = null;
        // viewModel.token.getValue()
        java.lang.String viewModelTokenGetValue = null;
        // viewModel.token
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToken = null;
        // viewModel.isLogin.getValue()
        boolean viewModelIsLoginGetValue = false;
        // viewModel.isLogin()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLogin = null;

        // 0x1f covers all five bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is token, viewModel and invalidate. A liveId-only change (0x4) skips this
            // block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelToken = viewModel.getToken();
                    }
                    // Registering slot 0 with the current object, or with null, moves or drops the
                    // observer, so a replaced view model's old token stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelToken);

                    if (viewModelToken != null) {
                        viewModelTokenGetValue = viewModelToken.getValue();
                    }
            }
            // 0x1a is isLogin, viewModel and invalidate. safeUnbox turns a null value into false,
            // and the negation makes it true. Example: with no view model, or isLogin unset, the
            // button ends up enabled.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelIsLogin = viewModel.isLogin();
                    }
                    updateLiveDataRegistration(1, viewModelIsLogin);


                        // read viewModel.isLogin.getValue()
                        viewModelIsLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLogin != null ? viewModelIsLogin.getValue() : null);


                        // read !viewModel.isLogin.getValue()
                        viewModelIsLoginGetValue = !viewModelIsLoginGetValue;
            }
            // 0x1c is liveId, viewModel and invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelLiveId = viewModel.getLiveId();
                    }
                    updateLiveDataRegistration(2, viewModelLiveId);

                    if (viewModelLiveId != null) {
                        viewModelLiveIdGetValue = viewModelLiveId.getValue();
                    }
            }
        }
        // The same mask as the read block is used, so the button is only touched when the value
        // was actually computed, not left at its false default.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.button.setEnabled(viewModelIsLoginGetValue);
        }
        // Listeners are installed only on a full invalidate because they read mViewModel when they
        // fire, not at bind time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(mCallback13);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editLiveId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editLiveIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editToken, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTokenandroidTextAttrChanged);
        }
        // Example: a token-only change (0x1) skips this write, so editLiveId is not reset while
        // the user types in editToken.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLiveId, viewModelLiveIdGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editToken, viewModelTokenGetValue);
        }
    }
    // callback impl #0
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.weldeto.app.android.fragment.main.MainViewModel viewModel = mViewModel;

        // Only one click callback (id 1) exists in this binding, so sourceId is not checked; the
        // click is ignored while the view model is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onLoginClick();
        }
    }


}
