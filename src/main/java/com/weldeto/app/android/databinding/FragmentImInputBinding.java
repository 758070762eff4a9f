/*
 * Collects the views of the fragment_im_input layout behind typed fields: an EditTextEmoji, an
 * ImEmojiView, image buttons, several containers and two nested LayoutLiveRoomFileBinding
 * instances. bind resolves each required child by id and stops at the first one missing, throwing
 * with that id's resource name; both inflate overloads inflate detached, optionally attach, and
 * then delegate to bind. Every field is final, so an instance never changes after bind builds it.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.im.emoji.ImEmojiView;
import com.weldeto.app.android.ui.editText.EditTextEmoji;

public final class FragmentImInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout constraintEmoji;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditTextEmoji etChat;

  @NonNull
  public final ImEmojiView fragmentEmoji;

  /**
   * A nested binding for the included layout whose root carries the id iconImg, not the view
   * itself; iconVideo is built the same way.
   */
  @NonNull
  public final LayoutLiveRoomFileBinding iconImg;

  @NonNull
  public final LayoutLiveRoomFileBinding iconVideo;

  @NonNull
  public final ImageFilterView imageExpression;

  @NonNull
  public final ImageFilterView imageFile;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final ConstraintLayout layoutFile;

  /**
   * The same object as the root: bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final ConstraintLayout layoutSend;

  @NonNull
  public final View vDivide;

  private FragmentImInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout constraintEmoji,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditTextEmoji etChat,
      @NonNull ImEmojiView fragmentEmoji, @NonNull LayoutLiveRoomFileBinding iconImg,
      @NonNull LayoutLiveRoomFileBinding iconVideo, @NonNull ImageFilterView imageExpression,
      @NonNull ImageFilterView imageFile, @NonNull ImageView imageSend,
      @NonNull ConstraintLayout layoutFile, @NonNull ConstraintLayout layoutInput,
      @NonNull ConstraintLayout layoutSend, @NonNull View vDivide) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.constraintEmoji = constraintEmoji;
    this.constraintLayout2 = constraintLayout2;
    this.etChat = etChat;
    this.fragmentEmoji = fragmentEmoji;
    this.iconImg = iconImg;
    this.iconVideo = iconVideo;
    this.imageExpression = imageExpression;
    this.imageFile = imageFile;
    this.imageSend = imageSend;
    this.layoutFile = layoutFile;
    this.layoutInput = layoutInput;
    this.layoutSend = layoutSend;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout params from XML are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds afterwards so bind always gets the layout's own root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_im_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view not found; the order
    // of checks decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.constraintEmoji;
      ConstraintLayout constraintEmoji = ViewBindings.findChildViewById(rootView, id);
      if (constraintEmoji == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.et_chat;
      EditTextEmoji etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.fragmentEmoji;
      ImEmojiView fragmentEmoji = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmoji == null) {
        break missingId;
      }

      id = R.id.iconImg;
      // Found as a plain View and then wrapped by LayoutLiveRoomFileBinding.bind, so the field
      // holds a binding over that sub-tree.
      View iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }
      LayoutLiveRoomFileBinding binding_iconImg = LayoutLiveRoomFileBinding.bind(iconImg);

      id = R.id.iconVideo;
      View iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }
      LayoutLiveRoomFileBinding binding_iconVideo = LayoutLiveRoomFileBinding.bind(iconVideo);

      id = R.id.imageExpression;
      ImageFilterView imageExpression = ViewBindings.findChildViewById(rootView, id);
      if (imageExpression == null) {
        break missingId;
      }

      id = R.id.image_file;
      ImageFilterView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.imageSend;
      ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.layout_file;
      ConstraintLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      // No lookup here; if the root is not a ConstraintLayout this cast throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout layoutInput = (ConstraintLayout) rootView;

      id = R.id.layoutSend;
      ConstraintLayout layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the root and
      // once as layoutInput.
      return new FragmentImInputBinding((ConstraintLayout) rootView, clInput, constraintEmoji,
          constraintLayout2, etChat, fragmentEmoji, binding_iconImg, binding_iconVideo,
          imageExpression, imageFile, imageSend, layoutFile, layoutInput, layoutSend, vDivide);
    }
    // getResourceName gives the form package:id/et_chat, so the message names the missing view
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
