/*
 * Binds the reward-user layout to LiveRoomRewardUserViewModel with two-way text: the filter
 * EditText shows viewModel.filterText, and typing writes back into it. Setting the model, a change
 * of the observed filterText LiveData, and invalidateAll each set a bit in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock and reapplies only the
 * parts they cover. The LiveData is registered again as local field 0 on each pass that reads it,
 * so onFieldChange hears its updates. The text watcher that feeds the inverse listener is
 * installed only on the full pass flagged 0x4.
 */
package com.weldeto.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.liveRoom.reward.fragment.LiveRoomRewardUserViewModel;

public class LiveRoomRewardUserFragmentBindingImpl extends LiveRoomRewardUserFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps layout ids to slots of the bindings array; slot 0 (the root) and slot 1 (the edit text)
    // are found through their binding tags instead, so they do not appear here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_filter, 2);
    sViewsWithIds.put(R.id.imageView2, 3);
    sViewsWithIds.put(R.id.rv_list, 4);
    sViewsWithIds.put(R.id.cl_footer, 5);
    sViewsWithIds.put(R.id.cl_check, 6);
    sViewsWithIds.put(R.id.iv_check, 7);
    sViewsWithIds.put(R.id.tv_add, 8);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // Inverse Binding Event Handlers
  // Writes the text typed into the filter field back to viewModel.filterText
  private InverseBindingListener editTextTextPersonNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(editTextTextPersonName);
      LiveRoomRewardUserViewModel viewModel = mViewModel;
      // With no model, or a model whose filterText is null, the typed text is dropped and nothing
      // is kept for later.
      if (viewModel != null) {
        MutableLiveData<String> viewModelFilterText = viewModel.getFilterText();
        if (viewModelFilterText != null) {
          viewModelFilterText.setValue(text);
        }
      }
    }
  };

  public LiveRoomRewardUserFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree of root into a 9-slot array, indices 0 to 8, which matches
    // the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LiveRoomRewardUserFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observer slot used for filterText; the casts
    // depend on the slot order that sViewsWithIds and the tags set.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    // Clears the binding tag that mapBindings used to find the view, so the tag is free again.
    this.editTextTextPersonName.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root view, so later lookups of the binding for that
    // view find this instance; invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing; nothing is lost, because 0x4 alone passes both masks in
        // executeBindings (0x4 & 0x7 and 0x4 & 0x4 are nonzero).
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 6 is accepted; any other id returns false so the caller knows the binding
    // ignored it.
    if (6 == variableId) {
      setViewModel((com.weldeto.app.android.fragment.liveRoom.reward.fragment.LiveRoomRewardUserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.weldeto.app.android.fragment.liveRoom.reward.fragment.LiveRoomRewardUserViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 makes the next pass reread filterText from the new model (0x2 & 0x7 = 2) but leaves
      // the watcher alone (0x2 & 0x4 = 0).
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds only the filterText LiveData registered in executeBindings, and the
        // unchecked cast relies on that.
        return onChangeViewModelFilterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFilterText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFilterText, int fieldId) {
    // LiveData reports its changes with field id 0; returning true makes the base class schedule a
    // rebind.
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
    // Taking a copy of the flags and zeroing them under the lock means that a change arriving
    // during the pass sets fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelFilterTextGetValue = null;
    com.weldeto.app.android.fragment.liveRoom.reward.fragment.LiveRoomRewardUserViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterText = null;

    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
          // read viewModel.filterText
          viewModelFilterText = viewModel.getFilterText();
        }
        // This is also called with null, which drops any earlier registration; after a model swap,
        // the old model's LiveData stops triggering rebinds.
        updateLiveDataRegistration(0, viewModelFilterText);


        if (viewModelFilterText != null) {
          // read viewModel.filterText.getValue()
          viewModelFilterTextGetValue = viewModelFilterText.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // setText returns early when the new text equals the current text, so echoing back what the
      // user typed does not reset the cursor or loop through the inverse listener.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTextPersonName, viewModelFilterTextGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The watcher stays on the view across passes, so it is added only on the full pass; it
      // forwards every text change to the inverse listener above.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextTextPersonName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextTextPersonNameandroidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.filterText
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
