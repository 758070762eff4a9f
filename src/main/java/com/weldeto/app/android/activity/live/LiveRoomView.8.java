package com.weldeto.app.android.activity.live;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.rtmp.TXLivePlayer;
import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.bean.RoomInfo;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayout;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayoutManager;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.android.newliveroom.widget.ConfirmDialog;
import com.weldeto.android.newliveroom.widget.NoticeDialog;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.activity.live.adapter.AudienceInfoAdapter;
import com.weldeto.app.android.activity.live.weight.AudienceListDialog;
import com.weldeto.app.android.manager.SpManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View> implements LiveRoomContract.View, TRTCLiveRoomDelegate {
    private List<AudienceInfo> mAudienceInfos;

    private boolean isCloseCamera;//是否是关闭摄像头

    TextView serial1_name, serial2_name, serial3_name, serial4_name;
    LinearLayout serial1_layout, serial2_layout, serial3_layout, serial4_layout;
    private ConstraintLayout llRecord;
    private RoomInfo mRoomInfo;
    TRTCVideoLayoutManager trtcVideoLayoutManager;
    private TextView tvNumberOfPeople,tv_record_small;
    private AudienceListDialog audienceListDialog;
    private AudienceInfoAdapter audienceInfoAdapter;
    List<String> anchorIdList;
    String roomId;
    private List<AudienceInfo> mLinkUserModelList;
    private Map<String, AudienceInfo> mLinkUserModelMap;
    protected TRTCLiveRoom mLiveRoom;
    ImageView stop_link_btn;
    private String TAG;
    List<AudienceInfo> sendLinkRequestList;
    List<AudienceInfo> audienceInfoList;
    private boolean isRecord;
    private boolean isStartLive;
    NoticeDialog noticeDialog;
    TXLivePlayer txLivePlayer;
    LiveRoomContract.Presenter presenter;

    Boolean isManager;
    public interface LoadViewFinish {
        void success();
    }

    public void notifySerial() {
        Log.e(TAG, "notifySerial: "+ anchorIdList.size() );
        // Only sizes 1 to 4 are handled; for 0 or more than 4 the slots keep their last visibility
        // and text. Index 0 is always shown as the coach, because addLink puts the coach id first.
        switch (anchorIdList.size()) {
            case 1:
                serial1_layout.setVisibility(View.VISIBLE);
                serial2_layout.setVisibility(View.GONE);
                serial3_layout.setVisibility(View.GONE);
                serial4_layout.setVisibility(View.GONE);
                serial1_name.setText(mRoomInfo.getCoachName());
                break;
            case 2:
                serial1_layout.setVisibility(View.VISIBLE);
                serial2_layout.setVisibility(View.VISIBLE);
                serial3_layout.setVisibility(View.GONE);
                serial4_layout.setVisibility(View.GONE);
                serial1_name.setText(mRoomInfo.getCoachName());
                // Slot 2 shows the second entry of anchorIdList. The name comes from the known
                // audience entry, then from the logged-in user's own details if the id is theirs,
                // else an empty string.
                serial2_name.setText(getmAudienceInfo(anchorIdList.get(1))!=null?getmAudienceInfo(anchorIdList.get(1)).getName():anchorIdList.get(1).equals(SpManager.getInstence().getUserInfoDetails().getId())?SpManager.getInstence().getUserInfoDetails().getName():"");
                break;
            case 3:
                serial1_layout.setVisibility(View.VISIBLE);
                serial2_layout.setVisibility(View.VISIBLE);
                // With three anchors the third one fills slot 4 and slot 3 stays hidden, so the
                // layout looks like corners rather than a row.
                serial3_layout.setVisibility(View.GONE);
                serial4_layout.setVisibility(View.VISIBLE);
                serial1_name.setText(mRoomInfo.getCoachName());
                serial2_name.setText(getmAudienceInfo(anchorIdList.get(1))!=null?getmAudienceInfo(anchorIdList.get(1)).getName():anchorIdList.get(1).equals(SpManager.getInstence().getUserInfoDetails().getId())?SpManager.getInstence().getUserInfoDetails().getName():"");
                serial4_name.setText(getmAudienceInfo(anchorIdList.get(2))!=null?getmAudienceInfo(anchorIdList.get(2)).getName():anchorIdList.get(2).equals(SpManager.getInstence().getUserInfoDetails().getId())?SpManager.getInstence().getUserInfoDetails().getName():"");
                Log.e(TAG, "notifySerial: "+ anchorIdList.size() );
                break;
            case 4:
                serial1_layout.setVisibility(View.VISIBLE);
                serial2_layout.setVisibility(View.VISIBLE);
                serial3_layout.setVisibility(View.VISIBLE);
                serial4_layout.setVisibility(View.VISIBLE);
                serial1_name.setText(mRoomInfo.getCoachName());
                serial2_name.setText(getmAudienceInfo(anchorIdList.get(1))!=null?getmAudienceInfo(anchorIdList.get(1)).getName():anchorIdList.get(1).equals(SpManager.getInstence().getUserInfoDetails().getId())?SpManager.getInstence().getUserInfoDetails().getName():"");
                serial3_name.setText(getmAudienceInfo(anchorIdList.get(2))!=null?getmAudienceInfo(anchorIdList.get(2)).getName():anchorIdList.get(2).equals(SpManager.getInstence().getUserInfoDetails().getId())?SpManager.getInstence().getUserInfoDetails().getName():"");
                serial4_name.setText(getmAudienceInfo(anchorIdList.get(3))!=null?getmAudienceInfo(anchorIdList.get(3)).getName():anchorIdList.get(3).equals(SpManager.getInstence().getUserInfoDetails().getId())?SpManager.getInstence().getUserInfoDetails().getName():"");
                break;
        }
    }

    /**
     * 主播退出房间后回调
     *
     * @param userId 该主播的 userId
     */
    @Override
    public void onAnchorExit(String userId) {
        Log.e("onAnchor", "onAnchorExit: userId" + userId);
        if (isManager) {
            presenter.deleteUser(mRoomInfo.getId(),userId);
        }
        if (!mRoomInfo.getCoachId().equals(userId)) {
            if (isManager) {
                if (isLink(UserInfoUtil.getUserInfo().getUserId())) {
                    stop_linkMic(userId, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {

                        }
                    });
                }
            }
        }
        removeVideo(userId);
        notifySerial();
        presenter.getOnlineList(roomId);
    }

    public void removeVideo(String userId) {
        // The coach's video is never removed here, which keeps the coach at index 0 of
        // anchorIdList.
        if (userId.equals(mRoomInfo.getCoachId())) {
            return;
        }
        // The list changes and view recycling run on the UI thread, because this can be reached
        // from SDK callbacks.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                trtcVideoLayoutManager.recyclerCloudViewView(userId);
                AudienceInfo userModel = mLinkUserModelMap.remove(userId);
                if (userModel != null) {
                    mLinkUserModelList.remove(userModel);
                }
                if (anchorIdList.size() > 0) {
                    for (String id : anchorIdList) {
                        if (userId.equals(id)) {
                            // Removing inside the for-each is only sound because the loop breaks
                            // straight after; carrying on would throw
                            // ConcurrentModificationException.
                            anchorIdList.remove(id);
                            break;
                        }
                    }
                }
                //关闭过摄像头时，重新切换一次摄像头状态
                if (isLink(UserInfoUtil.getUserInfo().getUserId())) {
                    // Toggling the camera state off and back on reapplies the closed-camera view
                    // after the video layouts have shifted.
                    if (isCloseCamera){
                        changeCamera(!isCloseCamera);
                        changeCamera(isCloseCamera);
                    }
                }
                LiveSessionManager.getInstance().setLinkMicuserId(anchorIdList);
                if (isManager){
                    if (audienceListDialog!=null){
                        if (audienceListDialog.tabLayout_contents!=null)
                            audienceListDialog.tabLayout_contents.setText("连麦用户("+(anchorIdList.size()-1)+")");
                    }
                    // A size of 1 means only the coach is left linked. The presenter is asked to
                    // stop recording if a recording was running; otherwise the local record view
                    // is reset.
                    if (anchorIdList.size()==1){
                        if (isRecord){
                            presenter.stopRecord(roomId,userId);
                        }else
                            stopRecord();
                    }
                }
                notifySerial();
            }
        });
    }

    public void removeLinkUser(String id) {
        if (mAudienceInfos == null) {
            mAudienceInfos = new ArrayList<>();
        }
        Iterator<AudienceInfo> iterator = mAudienceInfos.iterator();
        while (iterator.hasNext()) {
            AudienceInfo audienceInfo = iterator.next();
            if (audienceInfo.getId().equals(id)) {
                iterator.remove();
            }
        }
        LiveSessionManager.getInstance().setAudienceInfo(mAudienceInfos);
    }

    public void addLinkUser(String id) {
        for (AudienceInfo audienceInfo : sendLinkRequestList) {
            if (audienceInfo.getId().equals(id)) {
                mAudienceInfos.add(audienceInfo);
            }
        }
        LiveSessionManager.getInstance().setAudienceInfo(mAudienceInfos);
    }

    /**
     * 用户进入房间后的回调，以便维护成员列表
     *
     * @param userInfo 进入该房间的用户信息
     */
    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        AudienceInfo audienceInfo = new AudienceInfo();
        audienceInfo.setName(userInfo.userName);
        audienceInfo.setImageUrl(userInfo.userAvatar);
        audienceInfo.setForbidden(false);
        audienceInfo.setId(userInfo.userId);
        // A user who is already listed is ignored, so duplicate enter callbacks do not add a
        // second row.
        for (AudienceInfo existingInfo : audienceInfoList) {
            if (userInfo.userId.equals(existingInfo.getId())) {
                return;
            }
        }
        if (isManager) {
            // New audience members go after the linked users, who sit at the front of the list.
            // With anchorIdList of size 3 the new entry goes to index 2, which is size minus one
            // because the coach is not in audienceInfoList.
            if (audienceInfoList.size() > 1) {
                if (anchorIdList.size()>1){
                    audienceInfoList.add(anchorIdList.size()-1, audienceInfo);
                }else {
                    audienceInfoList.add(0, audienceInfo);
                }
                //关闭过摄像头时，重新切换一次摄像头状态
                if (isCloseCamera){
                    changeCamera(!isCloseCamera);
                    changeCamera(isCloseCamera);
                }
            } else {
                audienceInfoList.add(audienceInfo);
            }
        } else {
            if (audienceInfoList.size() > 1) {
                //插入到连麦用户之后
                if (anchorIdList.size() > 1&&audienceInfoList.size()>=anchorIdList.size()) {
                    audienceInfoList.add(anchorIdList.size() - 1, audienceInfo);
                } else {
                    audienceInfoList.add(1, audienceInfo);
                }
            } else {
                audienceInfoList.add(audienceInfo);
            }
        }
        audienceInfoAdapter.setIsManage(isManager);
        audienceInfoAdapter.setOriginalList(audienceInfoList);
        audienceInfoAdapter.replace(audienceInfoList);
        mRoomInfo.setAudienceNum(audienceInfoList.size());
        audienceInfoAdapter.notifyDataSetChanged();
        LiveSessionManager.getInstance().setAudienceInfoList(audienceInfoList);
        if (isManager) {
            // The count adds one for the coach, who is not in audienceInfoList.
            tvNumberOfPeople.setText("" + (audienceInfoList.size() + 1));
        } else {
            tvNumberOfPeople.setText("" + (audienceInfoList.size() + 1));
        }
    }

    /**
     * 用户退出房间后的回调，以便维护成员列表
     *
     * @param userInfo 退出该房间的用户信息
     */
    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isManager) {
                    // Only the manager removes the leaving user from the list and asks the
                    // presenter to reset that user's forbidden flag to 0. Other users only refresh
                    // the adapter and the count.
                    for (AudienceInfo audienceInfo : audienceInfoList) {
                        if (audienceInfo.getId().equals(userInfo.userId)) {
                            presenter.forbidden(roomId, "" + mRoomInfo.getRoomId(), userInfo.userId, 0);
                            audienceInfoList.remove(audienceInfo);
                            // The break right after remove avoids ConcurrentModificationException
                            // from the for-each.
                            break;
                        }
                    }
                }
                audienceInfoAdapter.setOriginalList(audienceInfoList);
                audienceInfoAdapter.setIsManage(isManager);
                audienceInfoAdapter.replace(audienceInfoList);
                mRoomInfo.setAudienceNum(audienceInfoList.size());
                if (isManager) {
                    tvNumberOfPeople.setText("" + (audienceInfoList.size() + 1));
                } else {
                    tvNumberOfPeople.setText("" + (audienceInfoList.size() + 1));
                }
                LiveSessionManager.getInstance().setAudienceInfoList(audienceInfoList);
            }
        });
    }

    /**
     * This returns null when the layout manager has no free view for this user. Only the local
     * user gets their name and avatar filled in here.
     */
    private TRTCVideoLayout addUserToManager(String userModel) {
        TRTCVideoLayout  videoLayout = trtcVideoLayoutManager.allocCloudVideoView(userModel);
        if (videoLayout != null) {
            if (UserInfoUtil.getUserInfo() != null && userModel.equals(UserInfoUtil.getUserInfo().getUserId())) {
                videoLayout.getUserNameTv().setText(UserInfoUtil.getUserInfo().getUserName());
                Glide.with(getContext())
                        .load(UserInfoUtil.getUserInfo().getUserImageUrl())
                        .into(videoLayout.getHeadImg());
            }
            return videoLayout;
        }
        return null;
    }

    /**
     * success() runs only after the avatar has loaded; on failure the callback is never called.
     * Both listener methods return false so that Glide still sets the image on the target.
     */
    private void setCloseCameraView(LoadViewFinish loadViewFinish) {
        TRTCVideoLayout videoLayout = trtcVideoLayoutManager.findCloudViewView(SpManager.getInstence().getUserInfoDetails().getId());
        Glide.with(getContext())
                .load(UserInfoUtil.getUserInfo().getUserImageUrl())
                .addListener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        Log.e(TAG, "onResourceReady: fails");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        videoLayout.getUserNameTv().setText(UserInfoUtil.getUserInfo().getUserName());
                        loadViewFinish.success();
                        Log.e(TAG, "onResourceReady: success");
                        return false;
                    }
                })
                .into(videoLayout.getHeadImg());
    }
    public void SDKdestroy(){
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is torn down while the room info or coach id is missing.
                if (mRoomInfo == null) {
                    return;
                }
                if (mRoomInfo.getCoachId() == null) {
                    return;
                }
                mLiveRoom.muteRemoteAudio(mRoomInfo.getCoachId(), false);
                LiveSessionManager.getInstance().setInLiveRoom(false);
                txLivePlayer.stopPlay(true);
                txLivePlayer.setPlayerView(null);

                // The manager destroys the room. A viewer stops publishing only if they are
                // linked, then exits the room. The shared instance is released in both cases
                // before the activity finishes.
                if (isManager) {
                    mLiveRoom.destroyRoom(null);
                } else {
                    if (isLink(UserInfoUtil.getUserInfo().getUserId())) {
                        mLiveRoom.stopCameraPreview();
                        mLiveRoom.stopPublish(null);
                    }
                    mLiveRoom.exitRoom(null);
                    //退出后标记需要显示弹窗
                    LiveSessionManager.getInstance().sharon_dialog_show = true;
                }
                TRTCLiveRoom.destroySharedInstance();
                getContext().finish();
            }
        });
    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeOut) {
        Log.e(TAG, "onRequestJoinAnchor: ");
        noticeDialog.dismiss();
        // Every join request is accepted automatically with no prompt.
        mLiveRoom.responseJoinAnchor(userInfo.userId, true, "");
        // With only the coach linked, the large record panel is shown for the first link.
        if (anchorIdList.size()==1){
            llRecord.setVisibility(View.VISIBLE);
            hideRecordSmall();
        }

        show_live_btn(true);
        // This adds the local user's id, not the requester's id; the requester only gets a video
        // view.
        addLink(UserInfoUtil.getUserInfo().getUserId());
        addUserToManager(userInfo.userId);
    }

    public boolean isLink(String userId) {
        for (String id : anchorIdList) {
            if (id.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    public void addLink(String userId) {
        if (isManager){
            // Size 2 here means a second anchor is joining, so the large record panel collapses to
            // the small one.
            if (anchorIdList.size()==2&&llRecord.getVisibility()==View.VISIBLE){
                llRecord.setVisibility(View.GONE);
                showRecordSmall();
                tv_record_small.setVisibility(View.VISIBLE);
            }
        }
        // Adding is idempotent: an id that is already present returns early, without calling
        // notifySerial.
        if (anchorIdList.size() > 0) {
            for (String id : anchorIdList) {
                if (userId.equals(id)) {
                    return;
                }
            }
        }
        // The coach is always put first, because notifySerial and the audience insert index rely
        // on index 0 being the coach.
        if (userId.equals(mRoomInfo.getCoachId())) {
            anchorIdList.add(0, userId);
        } else
            anchorIdList.add(userId);
        LiveSessionManager.getInstance().setLinkMicuserId(anchorIdList);
        notifySerial();
    }

    public void deleteLink(String userId) {
        if (anchorIdList.size() > 0) {
            for (String id : anchorIdList) {
                if (userId.equals(id)) {
                    // Returning right after remove keeps the for-each from throwing
                    // ConcurrentModificationException.
                    anchorIdList.remove(id);
                    return;
                }
            }
        }
    }

    @Override
    public void onKickoutJoinAnchor() {
        mLiveRoom.stopCameraPreview();
        mLiveRoom.stopPublish(null);
        stop_link_btn.setVisibility(View.GONE);
        // Cleanup runs only if this user was linked. It drops their own view, stops every
        // non-coach stream, then switches back to the mixed stream.
        if (isLink(UserInfoUtil.getUserInfo().getUserId())) {
            removeVideo(UserInfoUtil.getUserInfo().getUserId());
            for (String id : anchorIdList) {
                if (id.equals(mRoomInfo.getCoachId())) {
                    continue;
                }
                mLiveRoom.stopPlay(id, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                    }
                });
            }
            toPlayMix(false);
            show_live_btn(false);
            if (isRecord){
                stopRecord();
            }
        }
    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {

    }

    @Override
    public void onQuitRoomPK() {

    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }
//点击返回键
    public void back() {
        // A null isManager means the role was never set, so this just leaves the screen; unboxing
        // it below would otherwise throw.
        if (isManager==null){
            getContext().finish();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        if (isManager) {
            if (isStartLive) {
                dialog.setInfo("您确定要结束直播吗？");
                dialog.show();
            } else {
                getContext().finish();
            }
        } else {
            exitRoom();
        }
        // The listener is attached even when the dialog is not shown, but it only fires on the
        // confirm button.
        dialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == com.weldeto.app.android.R.id.tvSure) {
                    exitRoom();
                }
            }
        });
    }

    //点击结束直播后
    public void exitRoom() {
        // The manager ends the live session through the presenter only after it has started. A
        // viewer always goes through the presenter's exitRoom.
        if (isManager) {
            if (isStartLive) {
                presenter.endLive(roomId);
            } else {
                getContext().finish();
            }
        } else {
            presenter.exitRoom(roomId);
        }
    }

    public void exitRoomWithSDK() {
        if (isManager) {
            Intent intent = new Intent();
            intent.putExtra("hasLiveEnd", true);
            // Result code 3 with hasLiveEnd tells the caller that the manager ended the live
            // session.
            getContext().setResult(3, intent);
        }
        mLiveRoom.exitRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Log.i(TAG, "exitRoom Success");
                if (isManager) {

                }
            }
        });
        // Teardown does not wait for the exitRoom callback, so it runs right after the exit
        // request is sent.
        SDKdestroy();
    }
}
