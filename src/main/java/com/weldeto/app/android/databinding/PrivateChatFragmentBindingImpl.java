/*
 * Fills the abstract private-chat binding from an existing view tree. A static table maps each
 * view id to a slot, mapBindings walks the tree once into a 16-slot array, and the private
 * constructor casts each slot into the field it belongs to. Slot 0 is the root FrameLayout and
 * slots 1 to 15 are the views with ids. No variables or observable fields are bound, so the dirty
 * flag only records that a rebind is pending, and executeBindings just clears it.
 */
package com.weldeto.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;

public class PrivateChatFragmentBindingImpl extends PrivateChatFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. For example, R.id.cl_header
        // maps to 1, so bindings[1] becomes clHeader.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 1);
        sViewsWithIds.put(R.id.iv_name, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_report, 4);
        sViewsWithIds.put(R.id.cl_focus, 5);
        sViewsWithIds.put(R.id.iv_focus_close, 6);
        sViewsWithIds.put(R.id.lbv_focus, 7);
        sViewsWithIds.put(R.id.cl_button, 8);
        sViewsWithIds.put(R.id.iv_sharon_single, 9);
        sViewsWithIds.put(R.id.gl_button_center, 10);
        sViewsWithIds.put(R.id.iv_sharon, 11);
        sViewsWithIds.put(R.id.iv_square, 12);
        sViewsWithIds.put(R.id.swipe_list, 13);
        sViewsWithIds.put(R.id.rv_list, 14);
        sViewsWithIds.put(R.id.vii_input, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PrivateChatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is one root slot plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PrivateChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The casts follow the superclass parameter
        // order, not the slot order: clButton comes first from bindings[8], and clHeader third
        // from bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.weldeto.app.android.ui.LayoutButtonView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (com.weldeto.app.android.fragment.im.input.ViewImInput) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root FrameLayout now that the tree has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding in the root's tag, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks the single dirty bit, and requestRebind schedules executeBindings to
                // run.
                mDirtyFlags = 0x1L;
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
        // It stores no variable and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound values to apply, so clearing the flags is all it does; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
