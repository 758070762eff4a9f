/*
 * Binds the live-room user list layout to ImUserListViewModel: the filter EditText shows
 * viewModel.filterText and writes edits back to it, and viewModel.hasFilter's value is handed to
 * BindingAdaptersKt.bindVisibility for layoutFilter. Each LiveData has its own observer slot (0
 * for hasFilter, 1 for filterText) and its own dirty bit, so a change to one of them rebinds only
 * the view that depends on it. setViewModel, the LiveData callbacks and invalidateAll set bits and
 * request a rebind; executeBindings clears the bits under the lock and runs the blocks whose masks
 * match.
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
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel;

public class LiveRoomUserListFragmentBindingImpl extends LiveRoomUserListFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only two ids are mapped; slot 1 (layoutFilter) and slot 2 (the edit text) are found through
    // their binding tags because both carry bound attributes.
    sViewsWithIds.put(R.id.imageView2, 3);
    sViewsWithIds.put(R.id.user_list, 4);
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
      ImUserListViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelFilterText = viewModel.getFilterText();
        if (viewModelFilterText != null) {
          viewModelFilterText.setValue(text);
        }
      }
    }
  };

  public LiveRoomUserListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The bindings array has 5 slots, 0 to 4, one for each view handed to the constructors.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LiveRoomUserListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives one observer slot to hasFilter and one to filterText.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.editTextTextPersonName.setTag(null);
    // layoutFilter was tagged for mapping because of its bound visibility, so its tag is cleared
    // like the edit text's.
    this.layoutFilter.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 matches every mask used in executeBindings (0xf, 0xd, 0xe, 0x8), so the first pass
        // binds every view and installs the watcher.
        mDirtyFlags = 0x8L;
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
    // Variable id 6 is the only one handled; any other id reports false.
    if (6 == variableId) {
      setViewModel((com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: with 0x4 set, 0x4 & 0xd and 0x4 & 0xe are both nonzero, so both LiveData are
      // reread from the new model, while 0x4 & 0x8 = 0 skips reinstalling the watcher.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // These slot numbers must match the updateLiveDataRegistration calls in executeBindings.
        return onChangeViewModelHasFilter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelFilterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHasFilter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasFilter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFilterText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFilterText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Example: with only 0x2 set, 0x2 & 0xe = 2 rebinds the text, while 0x2 & 0xd = 0 leaves
        // layoutFilter untouched.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed together, so updates that arrive mid-pass set new bits for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelHasFilterGetValue = null;
    com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasFilter = null;
    java.lang.String viewModelFilterTextGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterText = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd covers hasFilter (0x1), the model (0x4) and the full pass (0x8).
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.hasFilter
          viewModelHasFilter = viewModel.getHasFilter();
        }
        // Registering null drops the observer from a previous model, so only the current model's
        // LiveData triggers rebinds.
        updateLiveDataRegistration(0, viewModelHasFilter);


        if (viewModelHasFilter != null) {
          // read viewModel.hasFilter.getValue()
          viewModelHasFilterGetValue = viewModelHasFilter.getValue();
        }
      }
      // 0xe covers filterText (0x2), the model (0x4) and the full pass (0x8).
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.filterText
          viewModelFilterText = viewModel.getFilterText();
        }
        updateLiveDataRegistration(1, viewModelFilterText);


        if (viewModelFilterText != null) {
          // read viewModel.filterText.getValue()
          viewModelFilterTextGetValue = viewModelFilterText.getValue();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // setText skips the write when the text is unchanged, so the round trip through the inverse
      // listener stops here.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTextPersonName, viewModelFilterTextGetValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextTextPersonName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextTextPersonNameandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // If the model or its hasFilter is missing, null is passed as the value.
      com.weldeto.app.android.BindingAdaptersKt.bindVisibility(this.layoutFilter, viewModelHasFilterGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.hasFilter
      flag 1 (0x2L): viewModel.filterText
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
