/*
 * Declares the view fields of the fragment_live_room layout and its single LiveRoomViewModel
 * variable, with static factories that create or attach an instance through the androidx data
 * binding library. Every field is final and is filled only by the protected constructor, which a
 * subclass calls with views taken from the inflated layout. The subclass also implements
 * setViewModel, and getViewModel returns whatever it stored. Factories without a component
 * argument forward DataBindingUtil's default component to deprecated overloads, which pass
 * R.layout.fragment_live_room to the library. Most fields are plain views, but two are nested
 * bindings, and a few field types differ from what their prefixes suggest.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.liveRoom.LiveRoomViewModel;
import com.weldeto.app.android.ui.view.ViewLiveRoomIcon;
import com.weldeto.app.android.ui.viewPager.ReportGestureViewPager;

public abstract class FragmentLiveRoomBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout fields from here through constraintLayout are containers of the layout;
   * being final, each keeps the view it received in the constructor for the life of this binding.
   */
  @NonNull
  public final ConstraintLayout clAnnounce;

  @NonNull
  public final ConstraintLayout clAnnounceMore;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ConstraintLayout clButtonFull;

  @NonNull
  public final ConstraintLayout clButtonNormal;

  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clLiveReady;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final ConstraintLayout clOperation;

  @NonNull
  public final ConstraintLayout clOwner;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clReturn;

  @NonNull
  public final ConstraintLayout clStartLive;

  @NonNull
  public final ConstraintLayout clStatistics;

  /**
   * clTxcvv0 to clTxcvv3 are four separate fields, not an array, so code that picks one by number
   * must map that number to the field itself.
   */
  @NonNull
  public final ConstraintLayout clTxcvv0;

  @NonNull
  public final ConstraintLayout clTxcvv1;

  @NonNull
  public final ConstraintLayout clTxcvv2;

  @NonNull
  public final ConstraintLayout clTxcvv3;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A Guideline is a ConstraintLayout helper view used for positioning; it is kept here like any
   * other view.
   */
  @NonNull
  public final Guideline gAnnounce;

  /**
   * The fields named icon are ViewLiveRoomIcon views, except iconNarrow and iconRecordBig, which
   * are bindings.
   */
  @NonNull
  public final ViewLiveRoomIcon iconAnnounce;

  @NonNull
  public final ViewLiveRoomIcon iconAudio;

  @NonNull
  public final ViewLiveRoomIcon iconCamera;

  @NonNull
  public final ViewLiveRoomIcon iconChat;

  @NonNull
  public final ViewLiveRoomIcon iconFull;

  @NonNull
  public final ViewLiveRoomIcon iconManage;

  /**
   * iconNarrow is a LayoutLiveRoomIconBinding, a binding for an included layout rather than a
   * View; reach its views through its own fields or its root.
   */
  @NonNull
  public final LayoutLiveRoomIconBinding iconNarrow;

  @NonNull
  public final ViewLiveRoomIcon iconOnline;

  /**
   * Like iconNarrow, iconRecordBig is a nested binding, of type LiveRoomRecordLayoutBinding, so it
   * cannot be used directly as a View.
   */
  @NonNull
  public final LiveRoomRecordLayoutBinding iconRecordBig;

  @NonNull
  public final ViewLiveRoomIcon iconShare;

  @NonNull
  public final ViewLiveRoomIcon iconVideo;

  @NonNull
  public final ImageView imageCoverSelf;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageViewCreator;

  /**
   * Declared as ConstraintLayout, not ImageView, despite the iv prefix; ivAnnounceMore below has
   * the same type, so image methods are not available on either.
   */
  @NonNull
  public final ConstraintLayout ivAnnounceCollapse;

  @NonNull
  public final ImageView ivAnnounceDelete;

  @NonNull
  public final ConstraintLayout ivAnnounceMore;

  @NonNull
  public final ImageView ivAnnounceNotice;

  @NonNull
  public final ImageView ivAnnounceNotice2;

  @NonNull
  public final ImageView ivClose;

  /**
   * ImageFilterView from the constraintlayout utils package extends ImageView, so the usual image
   * calls work on it.
   */
  @NonNull
  public final ImageFilterView ivGenre;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivRecordMicro;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStartLiveIcon;

  @NonNull
  public final ImageView ivWatchOpen;

  @NonNull
  public final ConstraintLayout layoutLive;

  @NonNull
  public final ConstraintLayout layoutLiveSelf;

  @NonNull
  public final ConstraintLayout layoutRecordTime;

  @NonNull
  public final ConstraintLayout layoutWatch;

  /**
   * mask0 to mask3 are numbered 0 to 3, as are clTxcvv0..3 and txcvv0..3, but this class does not
   * link them; any pairing by number is up to the caller.
   */
  @NonNull
  public final ConstraintLayout mask0;

  @NonNull
  public final ConstraintLayout mask1;

  @NonNull
  public final ConstraintLayout mask2;

  @NonNull
  public final ConstraintLayout mask3;

  /**
   * mvAnnounce is a plain TextView here.
   */
  @NonNull
  public final TextView mvAnnounce;

  @NonNull
  public final ConstraintLayout parentLiveRoom;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewCreator;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvLrName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Six fields hold TXCloudVideoView instances: txcvv0 to txcvv3, txcvvSelf and videoView; this
   * class only stores them and draws nothing into them.
   */
  @NonNull
  public final TXCloudVideoView txcvv0;

  @NonNull
  public final TXCloudVideoView txcvv1;

  @NonNull
  public final TXCloudVideoView txcvv2;

  @NonNull
  public final TXCloudVideoView txcvv3;

  @NonNull
  public final TXCloudVideoView txcvvSelf;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Held as the project's ReportGestureViewPager type; this class only stores it.
   */
  @NonNull
  public final ReportGestureViewPager viewPager;

  /**
   * The only bindable variable; it is protected so the subclass's setViewModel can write it, and
   * it stays null until that call.
   */
  @Bindable
  protected LiveRoomViewModel mViewModel;

  /**
   * Parameter order matches the field order above, and the subclass must pass views in exactly
   * this order, because several parameters share a type and a swap would compile but bind the
   * wrong view.
   */
  protected FragmentLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAnnounce, ConstraintLayout clAnnounceMore, ConstraintLayout clBody,
      ConstraintLayout clButton, ConstraintLayout clButtonFull, ConstraintLayout clButtonNormal,
      ConstraintLayout clCall, ConstraintLayout clHeader, ConstraintLayout clLiveReady,
      ConstraintLayout clMask, ConstraintLayout clOperation, ConstraintLayout clOwner,
      ConstraintLayout clPlayer, ConstraintLayout clRecord, ConstraintLayout clReturn,
      ConstraintLayout clStartLive, ConstraintLayout clStatistics, ConstraintLayout clTxcvv0,
      ConstraintLayout clTxcvv1, ConstraintLayout clTxcvv2, ConstraintLayout clTxcvv3,
      ConstraintLayout constraintLayout, Guideline gAnnounce, ViewLiveRoomIcon iconAnnounce,
      ViewLiveRoomIcon iconAudio, ViewLiveRoomIcon iconCamera, ViewLiveRoomIcon iconChat,
      ViewLiveRoomIcon iconFull, ViewLiveRoomIcon iconManage, LayoutLiveRoomIconBinding iconNarrow,
      ViewLiveRoomIcon iconOnline, LiveRoomRecordLayoutBinding iconRecordBig,
      ViewLiveRoomIcon iconShare, ViewLiveRoomIcon iconVideo, ImageView imageCoverSelf,
      ImageView imageView5, ImageView imageView6, ImageView imageView8,
      ImageView imageViewCreator, ConstraintLayout ivAnnounceCollapse,
      ImageView ivAnnounceDelete, ConstraintLayout ivAnnounceMore, ImageView ivAnnounceNotice,
      ImageView ivAnnounceNotice2, ImageView ivClose, ImageFilterView ivGenre, ImageView ivLoading,
      ImageView ivRecordMicro, ImageView ivShare, ImageView ivStartLiveIcon,
      ImageView ivWatchOpen, ConstraintLayout layoutLive, ConstraintLayout layoutLiveSelf,
      ConstraintLayout layoutRecordTime, ConstraintLayout layoutWatch, ConstraintLayout mask0,
      ConstraintLayout mask1, ConstraintLayout mask2, ConstraintLayout mask3, TextView mvAnnounce,
      ConstraintLayout parentLiveRoom, TabLayout tabLayout, TextView textViewCreator,
      TextView tvAnnounce, TextView tvCall, TextView tvCountDown, TextView tvGenre,
      TextView tvLrName, TextView tvOnline, TextView tvRecordTime, TextView tvTime,
      TXCloudVideoView txcvv0, TXCloudVideoView txcvv1, TXCloudVideoView txcvv2,
      TXCloudVideoView txcvv3, TXCloudVideoView txcvvSelf, TXCloudVideoView videoView,
      ReportGestureViewPager viewPager) {
    // The base class receives the component, root and observed-field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given with no null check, so the @NonNull on the fields holds
    // only if the caller passes real views.
    this.clAnnounce = clAnnounce;
    this.clAnnounceMore = clAnnounceMore;
    this.clBody = clBody;
    this.clButton = clButton;
    this.clButtonFull = clButtonFull;
    this.clButtonNormal = clButtonNormal;
    this.clCall = clCall;
    this.clHeader = clHeader;
    this.clLiveReady = clLiveReady;
    this.clMask = clMask;
    this.clOperation = clOperation;
    this.clOwner = clOwner;
    this.clPlayer = clPlayer;
    this.clRecord = clRecord;
    this.clReturn = clReturn;
    this.clStartLive = clStartLive;
    this.clStatistics = clStatistics;
    this.clTxcvv0 = clTxcvv0;
    this.clTxcvv1 = clTxcvv1;
    this.clTxcvv2 = clTxcvv2;
    this.clTxcvv3 = clTxcvv3;
    this.constraintLayout = constraintLayout;
    this.gAnnounce = gAnnounce;
    this.iconAnnounce = iconAnnounce;
    this.iconAudio = iconAudio;
    this.iconCamera = iconCamera;
    this.iconChat = iconChat;
    this.iconFull = iconFull;
    this.iconManage = iconManage;
    this.iconNarrow = iconNarrow;
    this.iconOnline = iconOnline;
    this.iconRecordBig = iconRecordBig;
    this.iconShare = iconShare;
    this.iconVideo = iconVideo;
    this.imageCoverSelf = imageCoverSelf;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.imageViewCreator = imageViewCreator;
    this.ivAnnounceCollapse = ivAnnounceCollapse;
    this.ivAnnounceDelete = ivAnnounceDelete;
    this.ivAnnounceMore = ivAnnounceMore;
    this.ivAnnounceNotice = ivAnnounceNotice;
    this.ivAnnounceNotice2 = ivAnnounceNotice2;
    this.ivClose = ivClose;
    this.ivGenre = ivGenre;
    this.ivLoading = ivLoading;
    this.ivRecordMicro = ivRecordMicro;
    this.ivShare = ivShare;
    this.ivStartLiveIcon = ivStartLiveIcon;
    this.ivWatchOpen = ivWatchOpen;
    this.layoutLive = layoutLive;
    this.layoutLiveSelf = layoutLiveSelf;
    this.layoutRecordTime = layoutRecordTime;
    this.layoutWatch = layoutWatch;
    this.mask0 = mask0;
    this.mask1 = mask1;
    this.mask2 = mask2;
    this.mask3 = mask3;
    this.mvAnnounce = mvAnnounce;
    this.parentLiveRoom = parentLiveRoom;
    this.tabLayout = tabLayout;
    this.textViewCreator = textViewCreator;
    this.tvAnnounce = tvAnnounce;
    this.tvCall = tvCall;
    this.tvCountDown = tvCountDown;
    this.tvGenre = tvGenre;
    this.tvLrName = tvLrName;
    this.tvOnline = tvOnline;
    this.tvRecordTime = tvRecordTime;
    this.tvTime = tvTime;
    this.txcvv0 = txcvv0;
    this.txcvv1 = txcvv1;
    this.txcvv2 = txcvv2;
    this.txcvv3 = txcvv3;
    this.txcvvSelf = txcvvSelf;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LiveRoomViewModel viewModel);

  @Nullable
  public LiveRoomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default component, so the result matches what DataBindingUtil would
    // build.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLiveRoomBinding>inflateInternal(inflater, R.layout.fragment_live_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentLiveRoomBinding>inflateInternal(inflater, R.layout.fragment_live_room, null, false, component);
  }

  public static FragmentLiveRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_live_room; the cast relies on the library
    // returning this binding type for that layout id.
    return (FragmentLiveRoomBinding)bind(component, view, R.layout.fragment_live_room);
  }
}
