/*
 * Maps the list_item_im view tree into typed fields, then keeps the views in step with the bean
 * and view model through a dirty-bit scheme. Setters store a variable, set its bit and request a
 * rebind. executeBindings later takes and clears the bits under the object lock and reapplies only
 * the parts those bits cover. Bean changes drive every text, image and visibility update, while
 * the full-invalidate bit also installs the long-click listener on circleImageViewOther. That
 * listener reads the current view model and bean at press time and forwards the bean to
 * onUserAtClick.
 */
package com.weldeto.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;
import com.weldeto.app.android.generated.callback.OnLongClickListener;

public class ListItemImBindingImpl extends ListItemImBinding implements OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers three views by id so mapBindings places them at slots 17, 18 and 19 of the
        // 20-entry bindings array. The constructor reads these slots back for titleOther,
        // layoutOtherContent and layoutSelfContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleOther, 17);
        sViewsWithIds.put(R.id.layoutOtherContent, 18);
        sViewsWithIds.put(R.id.layoutSelfContent, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The container at slot 1; executeBindings shows it only when the bean's showNotice is false.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback15;

    public ListItemImBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 20-slot array; the private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ListItemImBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.weldeto.app.android.fragment.im.view.ImFileView) bindings[6]
            , (com.weldeto.app.android.fragment.im.view.ImFileView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.weldeto.app.android.ui.textView.TextViewEmoji) bindings[7]
            , (com.weldeto.app.android.ui.textView.TextViewEmoji) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Clears each bound view's tag once the view is held in a field; setRootTag then tags the
        // root with this binding.
        this.circleImageViewOther.setTag(null);
        this.circleImageViewSelf.setTag(null);
        this.clNotice.setTag(null);
        this.clReEdit.setTag(null);
        this.fragmentFileOther.setTag(null);
        this.fragmentFileSelf.setTag(null);
        this.imageViewAuthor.setTag(null);
        this.layoutOther.setTag(null);
        this.layoutSelf.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textOther.setTag(null);
        this.textSelf.setTag(null);
        this.textViewNameOther.setTag(null);
        this.textViewNotice.setTag(null);
        this.tvReEdit.setTag(null);
        this.tvReEditHead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnLongClickListener(this, 1);
        // Forces the first pass to attach the listener. Because 0x4 also falls within the 0x6
        // mask, that pass binds bean values too, which are all defaults while bean is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces any set bits with the one flag
                // that executeBindings tests in both of its blocks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since invalidateAll
            // leaves 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ids 4 and 1 are accepted; any other id returns false and changes nothing.
        // A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 4: parentVieModel, 1: bean
        if (4 == variableId) {
            setParentVieModel((com.weldeto.app.android.fragment.im.ImViewModel) variable);
        }
        else if (1 == variableId) {
            setBean((com.weldeto.app.android.bean.im.ImMsgShowBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentVieModel(@Nullable com.weldeto.app.android.fragment.im.ImViewModel ParentVieModel) {
        this.mParentVieModel = ParentVieModel;
        synchronized(this) {
            // Bit 0x1 lies outside both masks in executeBindings (0x6 and 0x4), so a view model
            // change alone redraws nothing. The long-click handler reads mParentVieModel at press
            // time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.weldeto.app.android.bean.im.ImMsgShowBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Example: setBean on a clean binding leaves mDirtyFlags at 0x2. Since 0x2 & 0x6 is
            // nonzero, the next pass rereads every bean field; since 0x2 & 0x4 is zero, the
            // listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing external can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // parentVieModel
        com.weldeto.app.android.fragment.im.ImViewModel parentVieModel = mParentVieModel;
        // bean
        com.weldeto.app.android.bean.im.ImMsgShowBean bean = mBean;
        // bean.name
        java.lang.String beanName = null;
        // bean.content
        java.lang.String beanContent = null;
        // bean.avatar
        java.lang.String beanAvatar = null;
        // bean.revoke
        boolean beanRevoke = false;
        // bean.self
        boolean beanSelf = false;
        // bean.showText
        boolean beanShowText = false;
        // !bean?.showNotice
        boolean beanShowNoticeNot = false;
        // !bean?.revoke
        boolean beanRevokeNot = false;
        // !bean?.self
        boolean beanSelfNot = false;
        // bean?.showFile
        boolean beanShowFile = false;
        // bean.creator
        java.lang.Boolean beanCreator = null;
        // bean.showNotice
        boolean beanShowNotice = false;
        // bean.textRevoke
        boolean beanTextRevoke = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // When bean is null, the strings stay null, the plain booleans stay false and
                // beanCreator stays null, so the views receive empty text and these defaults.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                    // read bean.revoke
                    beanRevoke = bean.isRevoke();
                    // read bean.self
                    beanSelf = bean.isSelf();
                    // read bean.showText
                    beanShowText = bean.isShowText();
                    // read bean?.showFile
                    beanShowFile = bean.isShowFile();
                    // read bean.creator
                    beanCreator = bean.isCreator();
                    // read bean.showNotice
                    beanShowNotice = bean.isShowNotice();
                    // read bean.textRevoke
                    beanTextRevoke = bean.isTextRevoke();
                }

                // negations also apply when bean is null
                beanShowNoticeNot = !beanShowNotice;
                beanRevokeNot = !beanRevoke;
                beanSelfNot = !beanSelf;
        }
        // Within this class only invalidateAll sets 0x4, so the listener is attached on the first
        // pass and after any later full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.circleImageViewOther.setOnLongClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both avatar views get the same beanAvatar, and both file views get the same showFile
            // value. Which of the two sides appears is decided by layoutOther and layoutSelf
            // below, driven by self.
            com.weldeto.app.android.BindingAdaptersKt.bindImage(this.circleImageViewOther, beanAvatar);
            com.weldeto.app.android.BindingAdaptersKt.bindImage(this.circleImageViewSelf, beanAvatar);
            com.weldeto.app.android.adapter.ImAdaptersKt.setImVisibility(this.clNotice, beanShowNotice);
            com.weldeto.app.android.adapter.ImAdaptersKt.setImVisibility(this.clReEdit, beanRevoke);
            com.weldeto.app.android.adapter.ImAdaptersKt.setImVisibility(this.fragmentFileOther, beanShowFile);
            com.weldeto.app.android.adapter.ImAdaptersKt.setImVisibility(this.fragmentFileSelf, beanShowFile);
            com.weldeto.app.android.BindingAdaptersKt.bindVisibility(this.imageViewAuthor, beanCreator);
            // Worked case: self true gives beanSelfNot false, so layoutOther receives false and
            // layoutSelf receives true. With a null bean the reverse holds, and layoutOther
            // receives true.
            com.weldeto.app.android.adapter.ImAdaptersKt.setImVisibility(this.layoutOther, beanSelfNot);
            com.weldeto.app.android.adapter.ImAdaptersKt.setImVisibility(this.layoutSelf, beanSelf);
            // Shown when the bean's showNotice is false, the opposite of clNotice above; a null
            // bean makes this true.
            com.weldeto.app.android.adapter.ImAdaptersKt.setImVisibility(this.mboundView1, beanShowNoticeNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOther, beanContent);
            com.weldeto.app.android.adapter.ImAdaptersKt.setImVisibility(this.textOther, beanShowText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSelf, beanContent);
            com.weldeto.app.android.adapter.ImAdaptersKt.setImVisibility(this.textSelf, beanShowText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNameOther, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNotice, beanContent);
            // Receives the whole bean, which may be null, unlike the other adapters, which get
            // single extracted fields.
            com.weldeto.app.android.adapter.ImAdaptersKt.setImNoticeType(this.textViewNotice, bean);
            // The notice text is visible unless the bean is revoked, while clReEdit above is
            // visible exactly when it is revoked.
            com.weldeto.app.android.adapter.ImAdaptersKt.setImVisibility(this.textViewNotice, beanRevokeNot);
            com.weldeto.app.android.adapter.ImAdaptersKt.setImVisibility(this.tvReEdit, beanTextRevoke);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReEditHead, beanContent);
        }
    }
    /**
     * sourceId is not used here; the only callback, mCallback15, was built with id 1. The handler
     * reads mBean and mParentVieModel at the moment of the press, so it sees the latest setter
     * values.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bean
        com.weldeto.app.android.bean.im.ImMsgShowBean bean = mBean;
        // parentVieModel
        com.weldeto.app.android.fragment.im.ImViewModel parentVieModel = mParentVieModel;
        // callback invoked
        boolean callbackResult = (parentVieModel != null);

        // Stays false when no view model is set, so the long press is reported as not handled.
        boolean methodCallResult = false;
        if (callbackResult) {
            // callback invoked
            methodCallResult = (((parentVieModel) != (null)) ? (parentVieModel.onUserAtClick(bean)) : (false));
        }
        // if callback returns true
        return methodCallResult;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentVieModel
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
