/*
 * Binds the live room screen to a LiveRoomViewModel by observing twenty of its LiveData values in
 * numbered slots. Each change sets one bit in mDirtyFlags, and executeBindings later reads the
 * dirty bits, fetches fresh values and pushes them into visibility, size, text and images.
 * setViewModel and invalidateAll set two high bits that every group mask includes, so either one
 * forces a full refresh. During a pass, executeBindings also sets higher bits of its own to record
 * which way a boolean went, so that dependent values (creator, announcement, link, preview) are
 * read only when they can change the result. mDirtyFlags is the only state shared between threads,
 * and every method here that reads or writes it holds the instance lock.
 */
package com.weldeto.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.weldeto.app.android.BindingAdaptersKt;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.ImAdaptersKt;
import com.weldeto.app.android.bean.liveRoom.LiveRoomCommunicationBean;
import com.weldeto.app.android.bean.liveRoom.LiveRoomLocalViewBean;
import com.weldeto.app.android.fragment.liveRoom.LiveRoomViewModel;
import com.weldeto.app.android.vo.LabelVo;
import com.weldeto.app.android.vo.UserVo;
import com.weldeto.app.android.vo.live.LiveRoomVo;

/**
 * Implements the generated click Listener so that the OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick with their numeric source id.
 */
public class FragmentLiveRoomBindingImpl extends FragmentLiveRoomBinding implements com.weldeto.app.android.generated.callback.OnClickListener.Listener {

    /**
     * No include table is used; the two included layouts in slots 35 and 36 are bound directly in
     * the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 35 to 83 of the bindings array, so mapBindings can place views that
     * have an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 34 are not listed here; those are the views with binding expressions, which
        // mapBindings locates by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 35 and 36 are wrapped by the constructor in LayoutLiveRoomIconBinding and
        // LiveRoomRecordLayoutBinding rather than cast to a view type.
        sViewsWithIds.put(R.id.icon_narrow, 35);
        sViewsWithIds.put(R.id.icon_record_big, 36);
        sViewsWithIds.put(R.id.parentLiveRoom, 37);
        sViewsWithIds.put(R.id.cl_header, 38);
        sViewsWithIds.put(R.id.constraintLayout, 39);
        sViewsWithIds.put(R.id.cl_statistics, 40);
        sViewsWithIds.put(R.id.imageView5, 41);
        sViewsWithIds.put(R.id.iv_close, 42);
        sViewsWithIds.put(R.id.iv_share, 43);
        sViewsWithIds.put(R.id.iv_announce_notice, 44);
        sViewsWithIds.put(R.id.mv_announce, 45);
        sViewsWithIds.put(R.id.cl_body, 46);
        sViewsWithIds.put(R.id.tabLayout, 47);
        sViewsWithIds.put(R.id.viewPager, 48);
        sViewsWithIds.put(R.id.cl_player, 49);
        sViewsWithIds.put(R.id.video_view, 50);
        sViewsWithIds.put(R.id.iv_watch_open, 51);
        sViewsWithIds.put(R.id.txcvv_3, 52);
        sViewsWithIds.put(R.id.txcvv_2, 53);
        sViewsWithIds.put(R.id.txcvv_1, 54);
        // The four txcvv views take slots 55 down to 52 in reverse order, and the constructor
        // reads them back as 55, 54, 53, 52. The slot numbers here and the casts there must stay
        // in step.
        sViewsWithIds.put(R.id.txcvv_0, 55);
        sViewsWithIds.put(R.id.layout_live_self, 56);
        sViewsWithIds.put(R.id.txcvv_self, 57);
        sViewsWithIds.put(R.id.cl_button_normal, 58);
        sViewsWithIds.put(R.id.iconFull, 59);
        sViewsWithIds.put(R.id.iconVideo, 60);
        sViewsWithIds.put(R.id.iconAudio, 61);
        sViewsWithIds.put(R.id.iconCamera, 62);
        sViewsWithIds.put(R.id.iconShare, 63);
        sViewsWithIds.put(R.id.iconOnline, 64);
        sViewsWithIds.put(R.id.iconManage, 65);
        sViewsWithIds.put(R.id.iconChat, 66);
        sViewsWithIds.put(R.id.iconAnnounce, 67);
        sViewsWithIds.put(R.id.iv_record_micro, 68);
        sViewsWithIds.put(R.id.tv_call, 69);
        sViewsWithIds.put(R.id.cl_live_ready, 70);
        sViewsWithIds.put(R.id.cl_announce_more, 71);
        sViewsWithIds.put(R.id.iv_announce_notice2, 72);
        sViewsWithIds.put(R.id.tv_announce, 73);
        sViewsWithIds.put(R.id.g_announce, 74);
        sViewsWithIds.put(R.id.iv_announce_collapse, 75);
        sViewsWithIds.put(R.id.iv_announce_delete, 76);
        sViewsWithIds.put(R.id.tv_count_down, 77);
        sViewsWithIds.put(R.id.iv_loading, 78);
        sViewsWithIds.put(R.id.cl_owner, 79);
        sViewsWithIds.put(R.id.cl_start_live, 80);
        sViewsWithIds.put(R.id.iv_start_live_icon, 81);
        sViewsWithIds.put(R.id.cl_return, 82);
        // 83 is the highest slot, so the array size of 84 passed to mapBindings is exactly large
        // enough.
        sViewsWithIds.put(R.id.imageView8, 83);
    }
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Listener with source id 2, attached to clCall. A click ends in viewModel.callCreator().
     */
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Listener with source id 1, attached to clMask. A click ends in viewModel.showButtonLayout().
     */
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Public entry point. It walks the inflated root once via mapBindings to fill an 84-slot
     * array, then hands that array to the private constructor.
     */
    public FragmentLiveRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 84 must stay above every slot index used in sViewsWithIds and in the casts
        // below. Otherwise mapBindings would have no place to store a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the type the base binding's constructor expects, in that
     * constructor's parameter order. Reordering these arguments would assign views to the wrong
     * fields.
     */
    private FragmentLiveRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of LiveData observer slots. It matches localFieldId 0 to 19 in
        // onFieldChange and the indices passed to updateLiveDataRegistration.
        super(bindingComponent, root, 20
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[74]
            , (com.weldeto.app.android.ui.view.ViewLiveRoomIcon) bindings[67]
            , (com.weldeto.app.android.ui.view.ViewLiveRoomIcon) bindings[61]
            , (com.weldeto.app.android.ui.view.ViewLiveRoomIcon) bindings[62]
            , (com.weldeto.app.android.ui.view.ViewLiveRoomIcon) bindings[66]
            , (com.weldeto.app.android.ui.view.ViewLiveRoomIcon) bindings[59]
            , (com.weldeto.app.android.ui.view.ViewLiveRoomIcon) bindings[65]
            , bindings[35] != null ? LayoutLiveRoomIconBinding.bind((android.view.View) bindings[35]) : null
            , (com.weldeto.app.android.ui.view.ViewLiveRoomIcon) bindings[64]
            , bindings[36] != null ? LiveRoomRecordLayoutBinding.bind((android.view.View) bindings[36]) : null
            , (com.weldeto.app.android.ui.view.ViewLiveRoomIcon) bindings[63]
            , (com.weldeto.app.android.ui.view.ViewLiveRoomIcon) bindings[60]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (android.widget.ImageView) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (com.google.android.material.tabs.TabLayout) bindings[47]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[55]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[54]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[53]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[52]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[57]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[50]
            , (com.weldeto.app.android.ui.viewPager.ReportGestureViewPager) bindings[48]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view, so
        // the view carries no leftover tag after setup.
        this.clAnnounce.setTag(null);
        this.clButton.setTag(null);
        this.clButtonFull.setTag(null);
        this.clCall.setTag(null);
        this.clMask.setTag(null);
        this.clOperation.setTag(null);
        this.clRecord.setTag(null);
        this.clTxcvv0.setTag(null);
        this.clTxcvv1.setTag(null);
        this.clTxcvv2.setTag(null);
        this.clTxcvv3.setTag(null);
        this.imageCoverSelf.setTag(null);
        this.imageView6.setTag(null);
        this.imageViewCreator.setTag(null);
        this.ivAnnounceMore.setTag(null);
        this.ivGenre.setTag(null);
        this.layoutLive.setTag(null);
        this.layoutRecordTime.setTag(null);
        this.layoutWatch.setTag(null);
        this.mask0.setTag(null);
        this.mask1.setTag(null);
        this.mask2.setTag(null);
        this.mask3.setTag(null);
        // Views bound by expressions but not exposed as fields of the base class are kept in
        // private mboundView fields instead.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView33 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.textViewCreator.setTag(null);
        this.tvGenre.setTag(null);
        this.tvLrName.setTag(null);
        this.tvOnline.setTag(null);
        this.tvRecordTime.setTag(null);
        this.tvTime.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        mCallback11 = new com.weldeto.app.android.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 3 are fixed here. Ids 1 and 2 must match the case labels in
        // _internalCallbackOnClick.
        mCallback10 = new com.weldeto.app.android.generated.callback.OnClickListener(this, 2);
        // Created before invalidateAll, because the first executeBindings pass attaches these
        // listeners.
        mCallback9 = new com.weldeto.app.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty as the last constructor step, so the first executeBindings fills
        // every view and wires the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the all-ones start value, with 0x200000 alone. That
                // bit appears in every group mask, so every group refreshes, and it is the only
                // bit that triggers the setOnClickListener calls.
                mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings rather than running it now, so several changes before the next
        // frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Branch bits above 0x200000 are only ever set on the local copy inside
            // executeBindings. Any nonzero value here therefore comes from a slot change, a new
            // view model or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id is reported back as not handled.
        if (6 == variableId) {
            setViewModel((com.weldeto.app.android.fragment.liveRoom.LiveRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weldeto.app.android.fragment.liveRoom.LiveRoomViewModel ViewModel) {
        // The field is written outside the lock. executeBindings and the click handler each copy
        // it into a local once, so one pass or click sees a single view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100000 appears in every group mask. A new view model therefore re-reads every
            // LiveData and moves each observer slot onto the new model's LiveData.
            mDirtyFlags |= 0x100000L;
        }
        // Notifies anything observing this binding's properties that variable 6 changed, before
        // the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Each case casts to
        // the type that slot was registered with, so a slot and its cast must change together or a
        // ClassCastException follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChatView2((androidx.lifecycle.MutableLiveData<com.weldeto.app.android.bean.liveRoom.LiveRoomLocalViewBean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNotReady((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelChatView3((androidx.lifecycle.MutableLiveData<com.weldeto.app.android.bean.liveRoom.LiveRoomLocalViewBean>) object, fieldId);
            case 4 :
                return onChangeViewModelMIsShowButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsStartLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelChatView0((androidx.lifecycle.MutableLiveData<com.weldeto.app.android.bean.liveRoom.LiveRoomLocalViewBean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsMuteVideo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsCreator((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelChatView1((androidx.lifecycle.MutableLiveData<com.weldeto.app.android.bean.liveRoom.LiveRoomLocalViewBean>) object, fieldId);
            case 11 :
                return onChangeViewModelCurrentGenre((androidx.lifecycle.LiveData<com.weldeto.app.android.vo.LabelVo>) object, fieldId);
            case 12 :
                return onChangeViewModelOnlineNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelHasAnnounce((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelIsPictureInPicture((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelIsOnlyPreview((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelIsShowRecordMicro((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelIsLink((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelInfo((androidx.lifecycle.LiveData<com.weldeto.app.android.vo.live.LiveRoomVo>) object, fieldId);
            case 19 :
                return onChangeViewModelPassedLiveTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, which sets no bit and requests no rebind.
        return false;
    }
    /**
     * Slot 0 (recordTime) maps to bit 0x1. Only fieldId 0 marks the bit, and returning true tells
     * the base class a rebind is needed.
     */
    private boolean onChangeViewModelRecordTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecordTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (chatView2) maps to bit 0x2, which refreshes the third video tile: clTxcvv2, mask2
     * and its label mboundView24.
     */
    private boolean onChangeViewModelChatView2(androidx.lifecycle.MutableLiveData<com.weldeto.app.android.bean.liveRoom.LiveRoomLocalViewBean> ViewModelChatView2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (isNotReady) maps to bit 0x4, which drives the visibility of mboundView33.
     */
    private boolean onChangeViewModelIsNotReady(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNotReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (chatView3) maps to bit 0x8, which refreshes the fourth tile: clTxcvv3, mask3 and
     * mboundView26.
     */
    private boolean onChangeViewModelChatView3(androidx.lifecycle.MutableLiveData<com.weldeto.app.android.bean.liveRoom.LiveRoomLocalViewBean> ViewModelChatView3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (mIsShowButton) maps to bit 0x10, one of the two inputs of clButton visibility.
     */
    private boolean onChangeViewModelMIsShowButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMIsShowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (isStartLive) maps to bit 0x20. It drives clMask, imageView6 and tvTime visibility,
     * and together with isCreator it drives clCall.
     */
    private boolean onChangeViewModelIsStartLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsStartLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (isLive) maps to bit 0x40, which switches between layoutLive and layoutWatch.
     */
    private boolean onChangeViewModelIsLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (chatView0) maps to bit 0x80, which refreshes the first tile: clTxcvv0, mask0 and
     * mboundView20.
     */
    private boolean onChangeViewModelChatView0(androidx.lifecycle.MutableLiveData<com.weldeto.app.android.bean.liveRoom.LiveRoomLocalViewBean> ViewModelChatView0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (isMuteVideo) maps to bit 0x100, which drives imageCoverSelf visibility.
     */
    private boolean onChangeViewModelIsMuteVideo(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMuteVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (isCreator) maps to bit 0x200. This slot is registered only in the executeBindings
     * branch taken when the stream has not started.
     */
    private boolean onChangeViewModelIsCreator(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCreator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (chatView1) maps to bit 0x400, which refreshes the second tile: clTxcvv1, mask1 and
     * mboundView22.
     */
    private boolean onChangeViewModelChatView1(androidx.lifecycle.MutableLiveData<com.weldeto.app.android.bean.liveRoom.LiveRoomLocalViewBean> ViewModelChatView1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 (currentGenre) maps to bit 0x800, which refreshes the genre image and label.
     */
    private boolean onChangeViewModelCurrentGenre(androidx.lifecycle.LiveData<com.weldeto.app.android.vo.LabelVo> ViewModelCurrentGenre, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 (onlineNum) maps to bit 0x1000, which reformats the tvOnline text.
     */
    private boolean onChangeViewModelOnlineNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOnlineNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 (hasAnnounce) maps to bit 0x2000. This slot is registered only when the screen is
     * not in preview-only mode.
     */
    private boolean onChangeViewModelHasAnnounce(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasAnnounce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 (isPictureInPicture) maps to bit 0x4000. This slot is registered only when an
     * announcement is present.
     */
    private boolean onChangeViewModelIsPictureInPicture(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPictureInPicture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 (isOnlyPreview) maps to bit 0x8000. It feeds the announcement group, the button
     * group and clOperation.
     */
    private boolean onChangeViewModelIsOnlyPreview(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOnlyPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 (isShowRecordMicro) maps to bit 0x10000, which chooses between clRecord and
     * layoutRecordTime.
     */
    private boolean onChangeViewModelIsShowRecordMicro(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowRecordMicro, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 (isLink) maps to bit 0x20000. It feeds the same record group as isShowRecordMicro.
     */
    private boolean onChangeViewModelIsLink(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 (info) maps to bit 0x40000, which refreshes the room name and the creator's name and
     * avatar.
     */
    private boolean onChangeViewModelInfo(androidx.lifecycle.LiveData<com.weldeto.app.android.vo.live.LiveRoomVo> ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 (passedLiveTime) maps to bit 0x80000, which sets the tvTime text.
     */
    private boolean onChangeViewModelPassedLiveTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassedLiveTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the view model serves the whole pass, even if setViewModel runs on
        // another thread meanwhile.
        LiveRoomViewModel viewModel = mViewModel;
        // These defaults apply when a group is not dirty. Each setter block at the end tests the
        // same mask as its compute block, so untouched views keep their previous state.
        String viewModelRecordTimeGetValue = null;
        boolean viewModelChat0ValueHViewFill = false;
        boolean viewModelChat0ValueWViewFill = false;
        boolean viewModelChat0ValueVisible = false;
        boolean viewModelChat0InfoHViewFill = false;
        boolean viewModelChat0InfoWViewFill = false;
        String viewModelChat0Name = null;
        boolean viewModelChat1ValueHViewFill = false;
        boolean viewModelChat1ValueWViewFill = false;
        boolean viewModelChat1ValueVisible = false;
        boolean viewModelChat1InfoHViewFill = false;
        boolean viewModelChat1InfoWViewFill = false;
        String viewModelChat1Name = null;
        boolean viewModelChat2ValueHViewFill = false;
        boolean viewModelChat2ValueWViewFill = false;
        boolean viewModelChat2ValueVisible = false;
        boolean viewModelChat2InfoHViewFill = false;
        boolean viewModelChat2InfoWViewFill = false;
        String viewModelChat2Name = null;
        boolean viewModelChat3ValueHViewFill = false;
        boolean viewModelChat3ValueWViewFill = false;
        boolean viewModelChat3ValueVisible = false;
        boolean viewModelChat3InfoHViewFill = false;
        boolean viewModelChat3InfoWViewFill = false;
        String viewModelChat3Name = null;
        boolean viewModelIsNotReadyGetValue = false;
        boolean isShowButton = false;
        Boolean viewModelIsStartLiveGetValue = null;
        boolean notStartLive = false;
        Boolean viewModelIsLiveGetValue = null;
        boolean notLive = false;
        Boolean viewModelIsMuteVideoGetValue = null;
        String viewModelGenreLabel = null;
        String viewModelGenrePicUrl = null;
        String viewModelOnlineNumText = null;
        MutableLiveData<Boolean> viewModelIsOnlyPreview = null;
        Boolean viewModelIsOnlyPreviewGetValue = null;
        boolean notOnlyPreview = false;
        boolean isShowRecordMicro = false;
        boolean notShowRecordMicro = false;
        String viewModelInfoGetValueName = null;
        String viewModelInfoGetValueCreatorAvatarUrl = null;
        String viewModelInfoGetValueCreatorName = null;
        String viewModelPassedLiveTimeGetValue = null;

        // 0x3fffff covers bits 0 to 21: the twenty slot bits plus 0x100000 (view model) and
        // 0x200000 (invalidate all). Bits above 21 are set only later in this pass.
        if ((dirtyFlags & 0x3fffffL) != 0) {
                // Each group mask is its slot bit plus 0x300000. For example, recordTime gives 0x1
                // | 0x100000 | 0x200000 = 0x300001.
                if ((dirtyFlags & 0x300001L) != 0) {
                        LiveData<String> viewModelRecordTime;
                        if (viewModel != null) {
                            // read viewModel.recordTime
                            viewModelRecordTime = viewModel.getRecordTime();
                        }
                        else {
                            viewModelRecordTime = null;
                        }
                        // Re-registering on every refresh points slot 0 at whatever LiveData the
                        // current view model returns. With no view model, null is passed and the
                        // slot observes nothing.
                        updateLiveDataRegistration(0, viewModelRecordTime);

                        if (viewModelRecordTime != null) {
                            viewModelRecordTimeGetValue = viewModelRecordTime.getValue();
                        }
                }
                if ((dirtyFlags & 0x300002L) != 0) {
                        MutableLiveData<LiveRoomLocalViewBean> viewModelChatView2;
                        if (viewModel != null) {
                            // read viewModel.chatView2
                            viewModelChatView2 = viewModel.getChatView2();
                        }
                        else {
                            viewModelChatView2 = null;
                        }
                        updateLiveDataRegistration(1, viewModelChatView2);

                        // A null LiveData, a null bean or a null info object each leave the
                        // matching fill and visible flags false and the name null. The tile
                        // setters then receive those defaults.
                        LiveRoomLocalViewBean viewModelChatView2GetValue = null;
                        if (viewModelChatView2 != null) {
                            viewModelChatView2GetValue = viewModelChatView2.getValue();
                        }
                        LiveRoomCommunicationBean viewModelChat2ValueInfo = null;
                        if (viewModelChatView2GetValue != null) {
                            viewModelChat2ValueInfo = viewModelChatView2GetValue.getInfo();
                            viewModelChat2ValueVisible = viewModelChatView2GetValue.getVisible();
                            viewModelChat2ValueHViewFill = viewModelChatView2GetValue.getHViewFill();
                            viewModelChat2ValueWViewFill = viewModelChatView2GetValue.getWViewFill();
                        }
                        // The info object holds separate fill flags that size mask2, independent
                        // of the bean's flags that size clTxcvv2.
                        if (viewModelChat2ValueInfo != null) {
                            viewModelChat2InfoHViewFill = viewModelChat2ValueInfo.getHViewFill();
                            viewModelChat2InfoWViewFill = viewModelChat2ValueInfo.getWViewFill();
                            viewModelChat2Name = viewModelChat2ValueInfo.getName();
                        }
                }
                if ((dirtyFlags & 0x300004L) != 0) {
                        LiveData<Boolean> viewModelIsNotReady;
                        if (viewModel != null) {
                            // read viewModel.isNotReady
                            viewModelIsNotReady = viewModel.isNotReady();
                        }
                        else {
                            viewModelIsNotReady = null;
                        }
                        updateLiveDataRegistration(2, viewModelIsNotReady);

                        // safeUnbox turns a missing or null value into false, so mboundView33 is
                        // treated as hidden when nothing is known.
                        viewModelIsNotReadyGetValue = ViewDataBinding.safeUnbox(viewModelIsNotReady != null ? viewModelIsNotReady.getValue() : null);
                }
                // The fourth tile repeats the third tile's reads, but with slot 3 and bit 0x8.
                if ((dirtyFlags & 0x300008L) != 0) {
                        MutableLiveData<LiveRoomLocalViewBean> viewModelChatView3;
                        if (viewModel != null) {
                            // read viewModel.chatView3
                            viewModelChatView3 = viewModel.getChatView3();
                        }
                        else {
                            viewModelChatView3 = null;
                        }
                        updateLiveDataRegistration(3, viewModelChatView3);

                        LiveRoomLocalViewBean viewModelChatView3GetValue = null;
                        if (viewModelChatView3 != null) {
                            viewModelChatView3GetValue = viewModelChatView3.getValue();
                        }
                        LiveRoomCommunicationBean viewModelChat3ValueInfo = null;
                        if (viewModelChatView3GetValue != null) {
                            viewModelChat3ValueWViewFill = viewModelChatView3GetValue.getWViewFill();
                            viewModelChat3ValueVisible = viewModelChatView3GetValue.getVisible();
                            viewModelChat3ValueInfo = viewModelChatView3GetValue.getInfo();
                            viewModelChat3ValueHViewFill = viewModelChatView3GetValue.getHViewFill();
                        }
                        if (viewModelChat3ValueInfo != null) {
                            viewModelChat3InfoWViewFill = viewModelChat3ValueInfo.getWViewFill();
                            viewModelChat3InfoHViewFill = viewModelChat3ValueInfo.getHViewFill();
                            viewModelChat3Name = viewModelChat3ValueInfo.getName();
                        }
                }
                // 0x308010 combines mIsShowButton (0x10) and isOnlyPreview (0x8000), because
                // clButton depends on both values.
                if ((dirtyFlags & 0x308010L) != 0) {
                        MutableLiveData<Boolean> viewModelMIsShowButton;
                        if (viewModel != null) {
                            // read viewModel.mIsShowButton
                            viewModelMIsShowButton = viewModel.getMIsShowButton();
                        }
                        else {
                            viewModelMIsShowButton = null;
                        }
                        updateLiveDataRegistration(4, viewModelMIsShowButton);

                        // A null value counts as false, so the button row stays hidden until the
                        // view model sets it.
                        isShowButton = ViewDataBinding.safeUnbox(viewModelMIsShowButton != null ? viewModelMIsShowButton.getValue() : null);

                        // Records the branch taken: 0x20000000 when the buttons are to be shown,
                        // 0x10000000 otherwise. Only the true bit is tested later, to re-read
                        // isOnlyPreview.
                        if((dirtyFlags & 0x308010L) != 0) {
                                if(isShowButton) {
                                        dirtyFlags |= 0x20000000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000000L;
                                }
                        }
                }
                // 0x300220 includes isCreator's bit 0x200 as well as isStartLive's 0x20. isCreator
                // is read only after this branch, so a change to isCreator alone still re-reads
                // isStartLive first.
                if ((dirtyFlags & 0x300220L) != 0) {
                        LiveData<Boolean> viewModelIsStartLive;
                        if (viewModel != null) {
                            // read viewModel.isStartLive
                            viewModelIsStartLive = viewModel.isStartLive();
                        }
                        else {
                            viewModelIsStartLive = null;
                        }
                        updateLiveDataRegistration(5, viewModelIsStartLive);

                        if (viewModelIsStartLive != null) {
                            viewModelIsStartLiveGetValue = viewModelIsStartLive.getValue();
                        }

                        // A null isStartLive counts as not started.
                        notStartLive = !ViewDataBinding.safeUnbox(viewModelIsStartLiveGetValue);

                        // Bit 0x200000000 (not started) gates the isCreator read below. Bit
                        // 0x100000000 is set for the started case and is not tested again.
                        if((dirtyFlags & 0x300220L) != 0) {
                                if(notStartLive) {
                                        dirtyFlags |= 0x200000000L;
                                }
                                else {
                                        dirtyFlags |= 0x100000000L;
                                }
                        }
                }
                // isLive keeps both the raw Boolean for layoutLive and its negation for
                // layoutWatch.
                if ((dirtyFlags & 0x300040L) != 0) {
                        LiveData<Boolean> viewModelIsLive;
                        if (viewModel != null) {
                            // read viewModel.isLive
                            viewModelIsLive = viewModel.isLive();
                        }
                        else {
                            viewModelIsLive = null;
                        }
                        updateLiveDataRegistration(6, viewModelIsLive);

                        if (viewModelIsLive != null) {
                            viewModelIsLiveGetValue = viewModelIsLive.getValue();
                        }

                        // notLive is also true when the value is null.
                        notLive = !ViewDataBinding.safeUnbox(viewModelIsLiveGetValue);
                }
                // The first tile uses slot 7 and bit 0x80; its reads mirror the other three tiles.
                if ((dirtyFlags & 0x300080L) != 0) {
                        MutableLiveData<LiveRoomLocalViewBean> viewModelChatView0;
                        if (viewModel != null) {
                            // read viewModel.chatView0
                            viewModelChatView0 = viewModel.getChatView0();
                        }
                        else {
                            viewModelChatView0 = null;
                        }
                        updateLiveDataRegistration(7, viewModelChatView0);

                        LiveRoomLocalViewBean viewModelChatView0GetValue = null;
                        if (viewModelChatView0 != null) {
                            viewModelChatView0GetValue = viewModelChatView0.getValue();
                        }
                        LiveRoomCommunicationBean viewModelChat0ValueInfo = null;
                        if (viewModelChatView0GetValue != null) {
                            viewModelChat0ValueWViewFill = viewModelChatView0GetValue.getWViewFill();
                            viewModelChat0ValueInfo = viewModelChatView0GetValue.getInfo();
                            viewModelChat0ValueVisible = viewModelChatView0GetValue.getVisible();
                            viewModelChat0ValueHViewFill = viewModelChatView0GetValue.getHViewFill();
                        }
                        if (viewModelChat0ValueInfo != null) {
                            viewModelChat0InfoWViewFill = viewModelChat0ValueInfo.getWViewFill();
                            viewModelChat0Name = viewModelChat0ValueInfo.getName();
                            viewModelChat0InfoHViewFill = viewModelChat0ValueInfo.getHViewFill();
                        }
                }
                // The raw Boolean, which may be null, is passed on to imageCoverSelf unchanged.
                if ((dirtyFlags & 0x300100L) != 0) {
                        LiveData<Boolean> viewModelIsMuteVideo;
                        if (viewModel != null) {
                            // read viewModel.isMuteVideo
                            viewModelIsMuteVideo = viewModel.isMuteVideo();
                        }
                        else {
                            viewModelIsMuteVideo = null;
                        }
                        updateLiveDataRegistration(8, viewModelIsMuteVideo);

                        if (viewModelIsMuteVideo != null) {
                            viewModelIsMuteVideoGetValue = viewModelIsMuteVideo.getValue();
                        }
                }
                // The second tile uses slot 10 and bit 0x400.
                if ((dirtyFlags & 0x300400L) != 0) {
                        MutableLiveData<LiveRoomLocalViewBean> viewModelChatView1;
                        if (viewModel != null) {
                            // read viewModel.chatView1
                            viewModelChatView1 = viewModel.getChatView1();
                        }
                        else {
                            viewModelChatView1 = null;
                        }
                        updateLiveDataRegistration(10, viewModelChatView1);

                        LiveRoomLocalViewBean viewModelChatView1GetValue = null;
                        if (viewModelChatView1 != null) {
                            viewModelChatView1GetValue = viewModelChatView1.getValue();
                        }
                        LiveRoomCommunicationBean viewModelChat1ValueInfo = null;
                        if (viewModelChatView1GetValue != null) {
                            viewModelChat1ValueVisible = viewModelChatView1GetValue.getVisible();
                            viewModelChat1ValueInfo = viewModelChatView1GetValue.getInfo();
                            viewModelChat1ValueWViewFill = viewModelChatView1GetValue.getWViewFill();
                            viewModelChat1ValueHViewFill = viewModelChatView1GetValue.getHViewFill();
                        }
                        if (viewModelChat1ValueInfo != null) {
                            viewModelChat1InfoWViewFill = viewModelChat1ValueInfo.getWViewFill();
                            viewModelChat1InfoHViewFill = viewModelChat1ValueInfo.getHViewFill();
                            viewModelChat1Name = viewModelChat1ValueInfo.getName();
                        }
                }
                // currentGenre supplies both the picture URL and the label for the genre views.
                if ((dirtyFlags & 0x300800L) != 0) {
                        LiveData<LabelVo> viewModelCurrentGenre;
                        if (viewModel != null) {
                            // read viewModel.currentGenre
                            viewModelCurrentGenre = viewModel.getCurrentGenre();
                        }
                        else {
                            viewModelCurrentGenre = null;
                        }
                        updateLiveDataRegistration(11, viewModelCurrentGenre);

                        LabelVo viewModelCurrentGenreGetValue = null;
                        if (viewModelCurrentGenre != null) {
                            viewModelCurrentGenreGetValue = viewModelCurrentGenre.getValue();
                        }
                        // With no genre value, both the URL and the label stay null and are still
                        // applied to ivGenre and tvGenre.
                        if (viewModelCurrentGenreGetValue != null) {
                            viewModelGenrePicUrl = viewModelCurrentGenreGetValue.getPicUrl();
                            viewModelGenreLabel = viewModelCurrentGenreGetValue.getLabel();
                        }
                }
                // onlineNum is the only Integer source, and it is turned into text here rather
                // than in the view.
                if ((dirtyFlags & 0x301000L) != 0) {
                        MutableLiveData<Integer> viewModelOnlineNum;
                        if (viewModel != null) {
                            // read viewModel.onlineNum
                            viewModelOnlineNum = viewModel.getOnlineNum();
                        }
                        else {
                            viewModelOnlineNum = null;
                        }
                        updateLiveDataRegistration(12, viewModelOnlineNum);

                        Integer viewModelOnlineNumGetValue = viewModelOnlineNum != null ? viewModelOnlineNum.getValue() : null;
                        // Formats the string resource live_room_online_num with the count, using
                        // tvOnline's resources. A null count is passed to String.format as is.
                        viewModelOnlineNumText = String.format(tvOnline.getResources().getString(R.string.live_room_online_num), viewModelOnlineNumGetValue);
                }
                // 0x30e000 combines hasAnnounce (0x2000), isPictureInPicture (0x4000) and
                // isOnlyPreview (0x8000), the three inputs to announcement visibility.
                if ((dirtyFlags & 0x30e000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isOnlyPreview
                            viewModelIsOnlyPreview = viewModel.isOnlyPreview();
                        }
                        else {
                            viewModelIsOnlyPreview = null;
                        }
                        // The LiveData is kept in a variable declared outside this block, so the
                        // button-group re-read further down can fall back to it.
                        updateLiveDataRegistration(15, viewModelIsOnlyPreview);

                        if (viewModelIsOnlyPreview != null) {
                            viewModelIsOnlyPreviewGetValue = viewModelIsOnlyPreview.getValue();
                        }

                        // A null value counts as not preview-only.
                        notOnlyPreview = !ViewDataBinding.safeUnbox(viewModelIsOnlyPreviewGetValue);

                        // Bit 0x800000 (not preview-only) gates the hasAnnounce read further down.
                        // Bit 0x400000 marks the preview-only case.
                        if((dirtyFlags & 0x30e000L) != 0) {
                                if(notOnlyPreview) {
                                        dirtyFlags |= 0x800000L;
                                }
                                else {
                                        dirtyFlags |= 0x400000L;
                                }
                        }
                }
                // 0x330000 combines isShowRecordMicro (0x10000) and isLink (0x20000), the two
                // inputs of the record views.
                if ((dirtyFlags & 0x330000L) != 0) {
                        MutableLiveData<Boolean> viewModelIsShowRecordMicro;
                        if (viewModel != null) {
                            // read viewModel.isShowRecordMicro
                            viewModelIsShowRecordMicro = viewModel.isShowRecordMicro();
                        }
                        else {
                            viewModelIsShowRecordMicro = null;
                        }
                        updateLiveDataRegistration(16, viewModelIsShowRecordMicro);

                        // A null value counts as not showing the record microphone.
                        isShowRecordMicro = ViewDataBinding.safeUnbox(viewModelIsShowRecordMicro != null ? viewModelIsShowRecordMicro.getValue() : null);

                        // Exactly one of 0x2000000 (shown) and 0x8000000 (not shown) ends up set
                        // across these two checks. The isLink read that follows therefore runs
                        // every time this group is dirty.
                        if((dirtyFlags & 0x330000L) != 0) {
                                if(isShowRecordMicro) {
                                        dirtyFlags |= 0x2000000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000000L;
                                }
                        }

                        notShowRecordMicro = !isShowRecordMicro;

                        if((dirtyFlags & 0x330000L) != 0) {
                                if(notShowRecordMicro) {
                                        dirtyFlags |= 0x8000000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000000L;
                                }
                        }
                }
                // The room name comes from the info value itself, while the creator's name and
                // avatar come from its nested creator.
                if ((dirtyFlags & 0x340000L) != 0) {
                        LiveData<LiveRoomVo> viewModelInfo;
                        if (viewModel != null) {
                            // read viewModel.info
                            viewModelInfo = viewModel.getInfo();
                        }
                        else {
                            viewModelInfo = null;
                        }
                        updateLiveDataRegistration(18, viewModelInfo);

                        LiveRoomVo viewModelInfoGetValue = null;
                        if (viewModelInfo != null) {
                            viewModelInfoGetValue = viewModelInfo.getValue();
                        }
                        UserVo viewModelInfoGetValueCreator = null;
                        if (viewModelInfoGetValue != null) {
                            viewModelInfoGetValueCreator = viewModelInfoGetValue.getCreator();
                            viewModelInfoGetValueName = viewModelInfoGetValue.getName();
                        }
                        // A room value without a creator still yields a room name, while the
                        // creator's name and avatar stay null.
                        if (viewModelInfoGetValueCreator != null) {
                            viewModelInfoGetValueCreatorName = viewModelInfoGetValueCreator.getName();
                            viewModelInfoGetValueCreatorAvatarUrl = viewModelInfoGetValueCreator.getAvatarUrl();
                        }
                }
                // passedLiveTime only sets tvTime's text. tvTime's visibility comes from
                // isStartLive.
                if ((dirtyFlags & 0x380000L) != 0) {
                        LiveData<String> viewModelPassedLiveTime;
                        if (viewModel != null) {
                            // read viewModel.passedLiveTime
                            viewModelPassedLiveTime = viewModel.getPassedLiveTime();
                        }
                        else {
                            viewModelPassedLiveTime = null;
                        }
                        updateLiveDataRegistration(19, viewModelPassedLiveTime);

                        if (viewModelPassedLiveTime != null) {
                            viewModelPassedLiveTimeGetValue = viewModelPassedLiveTime.getValue();
                        }
                }
        }

        // Stays false unless the not-started branch below reads the creator flag.
        boolean isNotviewModelCreator = false;
        // Example: isStartLive is false and isCreator is false. Then notStartLive is true, this
        // bit is set, isNotviewModelCreator becomes true, and clCall is shown.
        if ((dirtyFlags & 0x200000000L) != 0) {
                LiveData<Boolean> viewModelIsCreator;
                if (viewModel != null) {
                    // read viewModel.isCreator
                    viewModelIsCreator = viewModel.isCreator();
                }
                else {
                    viewModelIsCreator = null;
                }
                updateLiveDataRegistration(9, viewModelIsCreator);

                // A null isCreator counts as not the creator, which makes clCall visible before
                // the stream starts.
                isNotviewModelCreator = !ViewDataBinding.safeUnbox(viewModelIsCreator != null ? viewModelIsCreator.getValue() : null);
        }
        // Reached when the buttons are to be shown. isOnlyPreview is read again because the
        // announcement group may not have run (for example, when only 0x10 was dirty), which would
        // leave notOnlyPreview at its default of false.
        if ((dirtyFlags & 0x20000000L) != 0) {
                // With no view model, this falls back to the LiveData captured earlier in this
                // pass, which is then also null.
                MutableLiveData<Boolean> viewModelIsOnlyPreview2 = viewModel != null ? viewModel.isOnlyPreview() : viewModelIsOnlyPreview;
                updateLiveDataRegistration(15, viewModelIsOnlyPreview2);

                // If the LiveData is null, the value read earlier in this pass is used instead;
                // null unboxes to false, giving notOnlyPreview true.
                notOnlyPreview = !ViewDataBinding.safeUnbox(viewModelIsOnlyPreview2 != null ? viewModelIsOnlyPreview2.getValue() : viewModelIsOnlyPreviewGetValue);

                // Sets the hasAnnounce gate bit again, but only when the announcement group is
                // dirty in this pass.
                if((dirtyFlags & 0x30e000L) != 0) {
                        if(notOnlyPreview) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
        }
        boolean isLink = false;
        // 0xa000000 is the pair of bits (record microphone shown, record microphone not shown), at
        // least one of which is set whenever the record group is dirty.
        if ((dirtyFlags & 0xa000000L) != 0) {
                LiveData<Boolean> viewModelIsLink;
                if (viewModel != null) {
                    // read viewModel.isLink
                    viewModelIsLink = viewModel.isLink();
                }
                else {
                    viewModelIsLink = null;
                }
                updateLiveDataRegistration(17, viewModelIsLink);

                // A null link value counts as not linked.
                isLink = ViewDataBinding.safeUnbox(viewModelIsLink != null ? viewModelIsLink.getValue() : null);
        }
        // clRecord shows while linked without record micro, layoutRecordTime while linked with it
        boolean showRecordTime;
        if ((dirtyFlags & 0x330000L) != 0) {
                showRecordTime = isShowRecordMicro ? isLink : false;
                if (!notShowRecordMicro) {
                    isLink = false;
                }
        }
        else {
                // When the record group is not dirty, both flags are cleared here, but the record
                // setters are skipped under the same mask, so those views keep their last
                // visibility.
                isLink = false;
                showRecordTime = false;
        }
        // Example: mIsShowButton is true and isOnlyPreview is true. Then notOnlyPreview is false,
        // showButton is false, and clButton is hidden.
        boolean showButton = ((dirtyFlags & 0x308010L) != 0 && isShowButton) ? notOnlyPreview : false;
        // clCall is visible only if the group is dirty, the stream has not started and the viewer
        // is not the creator.
        if ((dirtyFlags & 0x300220L) == 0 || !notStartLive) {
                isNotviewModelCreator = false;
        }
        boolean hasAnnounce = false;
        // hasAnnounce is read only when the screen is not preview-only, so in preview-only mode
        // slot 13 is not re-registered.
        if ((dirtyFlags & 0x800000L) != 0) {
                LiveData<Boolean> viewModelHasAnnounce;
                if (viewModel != null) {
                    // read viewModel.hasAnnounce
                    viewModelHasAnnounce = viewModel.getHasAnnounce();
                }
                else {
                    viewModelHasAnnounce = null;
                }
                updateLiveDataRegistration(13, viewModelHasAnnounce);

                hasAnnounce = ViewDataBinding.safeUnbox(viewModelHasAnnounce != null ? viewModelHasAnnounce.getValue() : null);
        }
        if ((dirtyFlags & 0x30e000L) != 0) {
                // In preview-only mode, the announcement is suppressed even if hasAnnounce is
                // true.
                if (!notOnlyPreview) {
                    hasAnnounce = false;
                }
                if((dirtyFlags & 0x30e000L) != 0) {
                        // Bit 0x80000000 (announcement present) gates the picture-in-picture read.
                        // Bit 0x40000000 is set otherwise and is not tested again.
                        if(hasAnnounce) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                }
        }
        else {
                // With the announcement group clean, no announcement setter runs this pass, so
                // this value goes unused.
                hasAnnounce = false;
        }
        boolean isShowAnnounce = false;
        if ((dirtyFlags & 0x80000000L) != 0) {
                MutableLiveData<Boolean> viewModelIsPictureInPicture;
                if (viewModel != null) {
                    // read viewModel.isPictureInPicture
                    viewModelIsPictureInPicture = viewModel.isPictureInPicture();
                }
                else {
                    viewModelIsPictureInPicture = null;
                }
                updateLiveDataRegistration(14, viewModelIsPictureInPicture);

                // A null picture-in-picture value counts as not in picture-in-picture, which
                // leaves the announcement visible.
                isShowAnnounce = !ViewDataBinding.safeUnbox(viewModelIsPictureInPicture != null ? viewModelIsPictureInPicture.getValue() : null);
        }
        // Example: notOnlyPreview is true, hasAnnounce is true and isPictureInPicture is false,
        // which gives true. Any one of them going the other way gives false.
        if ((dirtyFlags & 0x30e000L) == 0 || !hasAnnounce) {
                isShowAnnounce = false;
        }

        // clAnnounce goes through ImAdaptersKt.setImVisibility while ivAnnounceMore uses
        // bindVisibility, but both take the same flag.
        if ((dirtyFlags & 0x30e000L) != 0) {
            ImAdaptersKt.setImVisibility(this.clAnnounce, isShowAnnounce);
            BindingAdaptersKt.bindVisibility(this.ivAnnounceMore, isShowAnnounce);
        }
        // The setter uses the same mask as the computation, so showButton is applied only when it
        // was actually derived.
        if ((dirtyFlags & 0x308010L) != 0) {
            BindingAdaptersKt.bindVisibility(this.clButton, showButton);
        }
        // Listeners are attached only on an invalidate-all pass. They read mViewModel at click
        // time, so setViewModel needs no re-attachment.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.clCall.setOnClickListener(mCallback10);
            this.clMask.setOnClickListener(mCallback9);
            this.mboundView33.setOnClickListener(mCallback11);
        }
        // Uses the same mask as the isCreator gating above, so a change to isCreator alone still
        // updates clCall.
        if ((dirtyFlags & 0x300220L) != 0) {
            BindingAdaptersKt.bindVisibility(this.clCall, isNotviewModelCreator);
        }
        // The three views receive the raw Boolean, which may be null, rather than an unboxed
        // value.
        if ((dirtyFlags & 0x300020L) != 0) {
            BindingAdaptersKt.bindVisibility(this.clMask, viewModelIsStartLiveGetValue);
            BindingAdaptersKt.bindVisibility(this.imageView6, viewModelIsStartLiveGetValue);
            BindingAdaptersKt.bindVisibility(this.tvTime, viewModelIsStartLiveGetValue);
        }
        // 0x308000 is contained in 0x30e000, so whenever this runs, notOnlyPreview was computed in
        // this pass.
        if ((dirtyFlags & 0x308000L) != 0) {
            BindingAdaptersKt.bindVisibility(this.clOperation, notOnlyPreview);
        }
        // clRecord receives the adjusted isLink, and layoutRecordTime receives showRecordTime.
        if ((dirtyFlags & 0x330000L) != 0) {
            BindingAdaptersKt.bindVisibility(this.clRecord, isLink);
            BindingAdaptersKt.bindVisibility(this.layoutRecordTime, showRecordTime);
        }
        // Tile 0: the container is sized by the bean's fill flags, the mask by the info's fill
        // flags, and the label takes the name and the bean's visibility.
        if ((dirtyFlags & 0x300080L) != 0) {
            BindingAdaptersKt.bindLayoutHeight(this.clTxcvv0, viewModelChat0ValueHViewFill);
            BindingAdaptersKt.bindLayoutWidth(this.clTxcvv0, viewModelChat0ValueWViewFill);
            BindingAdaptersKt.bindVisibility(this.clTxcvv0, viewModelChat0ValueVisible);
            BindingAdaptersKt.bindLayoutHeight(this.mask0, viewModelChat0InfoHViewFill);
            BindingAdaptersKt.bindLayoutWidth(this.mask0, viewModelChat0InfoWViewFill);
            TextViewBindingAdapter.setText(this.mboundView20, viewModelChat0Name);
            BindingAdaptersKt.bindVisibility(this.mboundView20, viewModelChat0ValueVisible);
        }
        // Tile 1: the same mapping onto clTxcvv1, mask1 and mboundView22.
        if ((dirtyFlags & 0x300400L) != 0) {
            BindingAdaptersKt.bindLayoutHeight(this.clTxcvv1, viewModelChat1ValueHViewFill);
            BindingAdaptersKt.bindLayoutWidth(this.clTxcvv1, viewModelChat1ValueWViewFill);
            BindingAdaptersKt.bindVisibility(this.clTxcvv1, viewModelChat1ValueVisible);
            BindingAdaptersKt.bindLayoutHeight(this.mask1, viewModelChat1InfoHViewFill);
            BindingAdaptersKt.bindLayoutWidth(this.mask1, viewModelChat1InfoWViewFill);
            TextViewBindingAdapter.setText(this.mboundView22, viewModelChat1Name);
            BindingAdaptersKt.bindVisibility(this.mboundView22, viewModelChat1ValueVisible);
        }
        // Tile 2: the same mapping onto clTxcvv2, mask2 and mboundView24.
        if ((dirtyFlags & 0x300002L) != 0) {
            BindingAdaptersKt.bindLayoutHeight(this.clTxcvv2, viewModelChat2ValueHViewFill);
            BindingAdaptersKt.bindLayoutWidth(this.clTxcvv2, viewModelChat2ValueWViewFill);
            BindingAdaptersKt.bindVisibility(this.clTxcvv2, viewModelChat2ValueVisible);
            BindingAdaptersKt.bindLayoutHeight(this.mask2, viewModelChat2InfoHViewFill);
            BindingAdaptersKt.bindLayoutWidth(this.mask2, viewModelChat2InfoWViewFill);
            TextViewBindingAdapter.setText(this.mboundView24, viewModelChat2Name);
            BindingAdaptersKt.bindVisibility(this.mboundView24, viewModelChat2ValueVisible);
        }
        // Tile 3: the same mapping onto clTxcvv3, mask3 and mboundView26.
        if ((dirtyFlags & 0x300008L) != 0) {
            BindingAdaptersKt.bindLayoutHeight(this.clTxcvv3, viewModelChat3ValueHViewFill);
            BindingAdaptersKt.bindLayoutWidth(this.clTxcvv3, viewModelChat3ValueWViewFill);
            BindingAdaptersKt.bindVisibility(this.clTxcvv3, viewModelChat3ValueVisible);
            BindingAdaptersKt.bindLayoutHeight(this.mask3, viewModelChat3InfoHViewFill);
            BindingAdaptersKt.bindLayoutWidth(this.mask3, viewModelChat3InfoWViewFill);
            TextViewBindingAdapter.setText(this.mboundView26, viewModelChat3Name);
            BindingAdaptersKt.bindVisibility(this.mboundView26, viewModelChat3ValueVisible);
        }
        // imageCoverSelf visibility follows isMuteVideo.
        if ((dirtyFlags & 0x300100L) != 0) {
            BindingAdaptersKt.bindVisibility(this.imageCoverSelf, viewModelIsMuteVideoGetValue);
        }
        // The creator's avatar is loaded through bindCircleImage, alongside the creator's name and
        // the room name.
        if ((dirtyFlags & 0x340000L) != 0) {
            BindingAdaptersKt.bindCircleImage(this.imageViewCreator, viewModelInfoGetValueCreatorAvatarUrl);
            TextViewBindingAdapter.setText(this.textViewCreator, viewModelInfoGetValueCreatorName);
            TextViewBindingAdapter.setText(this.tvLrName, viewModelInfoGetValueName);
        }
        // The genre image URL and label are applied together. Both are null when there is no
        // genre.
        if ((dirtyFlags & 0x300800L) != 0) {
            BindingAdaptersKt.bindImage(this.ivGenre, viewModelGenrePicUrl);
            TextViewBindingAdapter.setText(this.tvGenre, viewModelGenreLabel);
        }
        // The two layouts get opposite values. With a null isLive, layoutLive receives null while
        // layoutWatch receives true.
        if ((dirtyFlags & 0x300040L) != 0) {
            BindingAdaptersKt.bindVisibility(this.layoutLive, viewModelIsLiveGetValue);
            BindingAdaptersKt.bindVisibility(this.layoutWatch, notLive);
        }
        // isNotReady uses ImAdaptersKt.setImVisibility rather than bindVisibility, with null
        // already turned into false.
        if ((dirtyFlags & 0x300004L) != 0) {
            ImAdaptersKt.setImVisibility(this.mboundView33, viewModelIsNotReadyGetValue);
        }
        // The formatted online count text is applied to tvOnline.
        if ((dirtyFlags & 0x301000L) != 0) {
            TextViewBindingAdapter.setText(this.tvOnline, viewModelOnlineNumText);
        }
        // The record time string is applied as is, and may be null.
        if ((dirtyFlags & 0x300001L) != 0) {
            TextViewBindingAdapter.setText(this.tvRecordTime, viewModelRecordTimeGetValue);
        }
        // Sets the elapsed-time text only. Whether tvTime is shown is decided by isStartLive.
        if ((dirtyFlags & 0x380000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, viewModelPassedLiveTimeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each generated OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LiveRoomViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // A click that arrives while no view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 1 is the clMask click.
                    viewModel.showButtonLayout();
                }
                break;
            }
            // Source 2 is the clCall click.
            case 2: {
                LiveRoomViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached only when a view model is set at click time.
                    viewModel.callCreator();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // declare fields
    private final android.widget.FrameLayout mboundView0;
    /**
     * Label views for tiles 0 to 3 (mboundView20, 22, 24 and 26). Each takes a participant name
     * and follows that tile's visible flag.
     */
    private final android.widget.TextView mboundView20;
    private final android.widget.TextView mboundView22;
    private final android.widget.TextView mboundView24;
    private final android.widget.TextView mboundView26;
    /**
     * mboundView33's visibility follows isNotReady, and its click listener carries source id 3.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView33;

}
