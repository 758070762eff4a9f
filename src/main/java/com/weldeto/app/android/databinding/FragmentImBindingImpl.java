/*
 * Keeps the fragment_im views in step with three Boolean LiveData values of ImViewModel and sends
 * two clicks back to it. setViewModel, LiveData callbacks through onFieldChange and invalidateAll
 * record what changed as bits in mDirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs changed. Each LiveData read there is
 * registered under a fixed slot 0 to 2, which is how its later changes come back through
 * onFieldChange. The flags are read and written under the instance lock.
 */
package com.weldeto.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;
import com.weldeto.app.android.generated.callback.OnClickListener;

public class FragmentImBindingImpl extends FragmentImBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view that has an id but no binding expression a fixed slot in the array filled by
     * mapBindings; slots 0 to 4 are absent because the root and the four views with expressions
     * are found by their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_hide_chat, 5);
        sViewsWithIds.put(R.id.cl_input, 6);
        sViewsWithIds.put(R.id.cl_input_operate, 7);
        sViewsWithIds.put(R.id.imageHangUp, 8);
        sViewsWithIds.put(R.id.imageAdv, 9);
        sViewsWithIds.put(R.id.imageReward, 10);
        sViewsWithIds.put(R.id.iv_reward_hint, 11);
        sViewsWithIds.put(R.id.swipe_chat_list, 12);
        sViewsWithIds.put(R.id.chat_list, 13);
    }
    @NonNull
    private final FrameLayout boundRoot;
    /**
     * Two shared listeners; the number each is built with is the sourceId that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackHideChat;
    @Nullable
    private final android.view.View.OnClickListener mCallbackAtMe;

    public FragmentImBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 14-slot array, indexes 0 to 13, that
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentImBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching localFieldId 0 to 2 in
        // onFieldChange; the argument order maps slots to fields, for example slot 3 to clChat and
        // slot 2 to imageShow.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.weldeto.app.android.ui.view.ViewLiveOperationIcon) bindings[9]
            , (com.weldeto.app.android.ui.view.ViewLiveOperationIcon) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.weldeto.app.android.ui.view.ViewLiveOperationIcon) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            );
        // The lookup tags are no longer needed once the views are mapped, so they are reset to
        // null.
        this.clChat.setTag(null);
        this.imageShow.setTag(null);
        this.layoutAt.setTag(null);
        this.layoutLive.setTag(null);
        this.boundRoot = (android.widget.FrameLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackHideChat = new OnClickListener(this, 1);
        mCallbackAtMe = new OnClickListener(this, 2);
        // Sets bit 4 so the first executeBindings runs every branch, which is also when the click
        // listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: every mask tested in executeBindings
                // (0x19, 0x1a, 0x1c, 0x10) contains 0x10, so bit 4 alone makes all branches run.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id setViewModel also passes to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (6 == variableId) {
            setViewModel((com.weldeto.app.android.fragment.im.ImViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.weldeto.app.android.fragment.im.ImViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is in 0x19, 0x1a and 0x1c alike, so a new model causes all three LiveData to
            // be read again and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isShowAtMe, 1
        // isHideChat, 2 inputVisible; returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowAtMe((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHideChat((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInputVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowAtMe(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowAtMe, int fieldId) {
        // fieldId 0 is the plain value change; it sets bit 0, which only mask 0x19 tests, so only
        // layoutAt is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHideChat(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHideChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInputVisible, int fieldId) {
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
        // Copying and clearing under the lock means a change arriving while views update sets
        // fresh bits and triggers its own rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelInputVisibleGetValueNot = false;
        java.lang.Boolean viewModelIsShowAtMeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsHideChat = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInputVisible = null;
        java.lang.Boolean viewModelIsHideChatGetValue = null;
        java.lang.Boolean viewModelInputVisibleGetValue = null;
        com.weldeto.app.android.fragment.im.ImViewModel viewModel = mViewModel;
        boolean viewModelIsHideChatGetValueNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowAtMe = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowAtMe
                        viewModelIsShowAtMe = viewModel.isShowAtMe();
                    }
                    // Ties slot 0 to whatever LiveData the current model returns, so its later
                    // changes arrive in onFieldChange as localFieldId 0.
                    updateLiveDataRegistration(0, viewModelIsShowAtMe);


                    if (viewModelIsShowAtMe != null) {
                        // read viewModel.isShowAtMe.getValue()
                        viewModelIsShowAtMeGetValue = viewModelIsShowAtMe.getValue();
                    }
            }
            // The value is inverted because clChat is shown when the chat is not hidden; safeUnbox
            // turns a null value into false, so with no model the result is true.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHideChat
                        viewModelIsHideChat = viewModel.isHideChat();
                    }
                    updateLiveDataRegistration(1, viewModelIsHideChat);


                    if (viewModelIsHideChat != null) {
                        // read viewModel.isHideChat.getValue()
                        viewModelIsHideChatGetValue = viewModelIsHideChat.getValue();
                    }


                    // read !viewModel.isHideChat.getValue()
                    viewModelIsHideChatGetValueNot = !ViewDataBinding.safeUnbox(viewModelIsHideChatGetValue);
            }
            // Same shape for inputVisible: layoutLive gets the negation, so a null model or value
            // yields true.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputVisible
                        viewModelInputVisible = viewModel.getInputVisible();
                    }
                    updateLiveDataRegistration(2, viewModelInputVisible);


                    if (viewModelInputVisible != null) {
                        // read viewModel.inputVisible.getValue()
                        viewModelInputVisibleGetValue = viewModelInputVisible.getValue();
                    }


                    // read !viewModel.inputVisible.getValue()
                    viewModelInputVisibleGetValueNot = !ViewDataBinding.safeUnbox(viewModelInputVisibleGetValue);
            }
        }
        // Each view update sits behind the same mask as the read feeding it, so a view whose
        // inputs did not change is left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.weldeto.app.android.BindingAdaptersKt.bindVisibility(this.clChat, viewModelIsHideChatGetValueNot);
        }
        // Only on a full invalidation, since the listener objects are built once and never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageShow.setOnClickListener(mCallbackHideChat);
            this.layoutAt.setOnClickListener(mCallbackAtMe);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Unlike the other two calls, this one passes the Boolean as read, which is null when
            // there is no model or no value.
            com.weldeto.app.android.BindingAdaptersKt.bindVisibility(this.layoutAt, viewModelIsShowAtMeGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.weldeto.app.android.BindingAdaptersKt.bindVisibility(this.layoutLive, viewModelInputVisibleGetValueNot);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.weldeto.app.android.fragment.im.ImViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.changeHideChat();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickAtMe();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowAtMe
        flag 1 (0x2L): viewModel.isHideChat
        flag 2 (0x4L): viewModel.inputVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
