/*
 * Declares the typed view fields and two bindable variables, a view model and a message bean, for
 * the list_item_im layout, and leaves applying those variables to a subclass. Every inflate and
 * bind overload ends in the data binding library's inflateInternal or bind for this layout, using
 * the default component unless one is passed in. The subclass implements the setters, which store
 * the value and schedule a rebind. The getters here only return whatever was last stored.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;
import com.weldeto.app.android.bean.im.ImMsgShowBean;
import com.weldeto.app.android.fragment.im.ImViewModel;
import com.weldeto.app.android.fragment.im.view.ImFileView;
import com.weldeto.app.android.ui.textView.TextViewEmoji;

public abstract class ListItemImBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView circleImageViewOther;

  @NonNull
  public final ImageFilterView circleImageViewSelf;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clReEdit;

  @NonNull
  public final ImFileView fragmentFileOther;

  @NonNull
  public final ImFileView fragmentFileSelf;

  @NonNull
  public final ImageView imageViewAuthor;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final ConstraintLayout layoutOtherContent;

  @NonNull
  public final ConstraintLayout layoutSelf;

  @NonNull
  public final ConstraintLayout layoutSelfContent;

  @NonNull
  public final TextViewEmoji textOther;

  @NonNull
  public final TextViewEmoji textSelf;

  @NonNull
  public final TextView textViewNameOther;

  @NonNull
  public final TextView textViewNotice;

  @NonNull
  public final ConstraintLayout titleOther;

  @NonNull
  public final TextView tvReEdit;

  @NonNull
  public final TextView tvReEditHead;

  /**
   * Holds the view model last passed to setParentVieModel. It is null until set, and the subclass
   * reads it when handling long clicks.
   */
  @Bindable
  protected ImViewModel mParentVieModel;

  /**
   * Holds the bean whose fields drive the row's text, images and visibility; it is null until set.
   */
  @Bindable
  protected ImMsgShowBean mBean;

  /**
   * Receives views already resolved and cast by the subclass and only stores them; the first three
   * arguments go straight to ViewDataBinding.
   */
  protected ListItemImBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView circleImageViewOther, ImageFilterView circleImageViewSelf,
      ConstraintLayout clNotice, ConstraintLayout clReEdit, ImFileView fragmentFileOther,
      ImFileView fragmentFileSelf, ImageView imageViewAuthor, ConstraintLayout layoutOther,
      ConstraintLayout layoutOtherContent, ConstraintLayout layoutSelf,
      ConstraintLayout layoutSelfContent, TextViewEmoji textOther, TextViewEmoji textSelf,
      TextView textViewNameOther, TextView textViewNotice, ConstraintLayout titleOther,
      TextView tvReEdit, TextView tvReEditHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageViewOther = circleImageViewOther;
    this.circleImageViewSelf = circleImageViewSelf;
    this.clNotice = clNotice;
    this.clReEdit = clReEdit;
    this.fragmentFileOther = fragmentFileOther;
    this.fragmentFileSelf = fragmentFileSelf;
    this.imageViewAuthor = imageViewAuthor;
    this.layoutOther = layoutOther;
    this.layoutOtherContent = layoutOtherContent;
    this.layoutSelf = layoutSelf;
    this.layoutSelfContent = layoutSelfContent;
    this.textOther = textOther;
    this.textSelf = textSelf;
    this.textViewNameOther = textViewNameOther;
    this.textViewNotice = textViewNotice;
    this.titleOther = titleOther;
    this.tvReEdit = tvReEdit;
    this.tvReEditHead = tvReEditHead;
  }

  /**
   * The shown subclass stores the value, sets its dirty bit, notifies listeners of the property
   * and requests a rebind.
   */
  public abstract void setParentVieModel(@Nullable ImViewModel parentVieModel);

  @Nullable
  public ImViewModel getParentVieModel() {
    return mParentVieModel;
  }

  public abstract void setBean(@Nullable ImMsgShowBean bean);

  @Nullable
  public ImMsgShowBean getBean() {
    return mBean;
  }

  @NonNull
  public static ListItemImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_im and wraps it in its binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ListItemImBinding>inflateInternal(inflater, R.layout.list_item_im, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the row is created detached and the caller must
    // add it.
    return ViewDataBinding.<ListItemImBinding>inflateInternal(inflater, R.layout.list_item_im, null, false, component);
  }

  @NonNull
  public static ListItemImBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the layout id, so the result is cast to this
    // type.
    return (ListItemImBinding)bind(component, view, R.layout.list_item_im);
  }
}
