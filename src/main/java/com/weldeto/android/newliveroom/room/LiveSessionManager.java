/*
 * Keeps process-wide live-room session state in one lazily created object reached through
 * getInstance. This state covers room and session ids, audience lists, camera, mute, PK,
 * recording, floating-window and screen-share flags, share data and the video layout manager. Most
 * fields are public and also have getters and setters, so code may use either path and both see
 * the same value. getInstance builds the object on its first call, and onDestroy drops the static
 * reference so the next getInstance starts from field defaults. setInstance installs any given
 * instance instead. Only getInstance is synchronized; reads and writes of individual fields take
 * no lock.
 */
package com.weldeto.android.newliveroom.room;

import android.content.Intent;
import android.view.View;

import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.app.android.bean.PosterShareBean;
import com.weldeto.android.newliveroom.bean.RoomInfo;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayoutManager;

import java.util.List;

public class LiveSessionManager {

    /**
     * Null until the first getInstance call, and null again after onDestroy or setInstance(null).
     */
    private static LiveSessionManager instance;

    /**
     * Being public, new LiveSessionManager() yields an object separate from the one getInstance
     * returns; its state is reachable through getInstance only after being passed to setInstance.
     */
    public LiveSessionManager() {

    }

    public String domain;

    public String roomId;
    public String sessionId;
    private RoomInfo mRoomInfo;
    /**
     * These flags are boxed Booleans, so their setters accept null, and a later unboxing of a null
     * flag in a condition throws NullPointerException.
     */
    public Boolean isSharon = true;
    public Boolean isInLiveRoom = false;
    private String notice;
    /**
     * Two separate list fields; each setter stores the caller's list reference, so later changes
     * the caller makes to that list show up through the getter.
     */
    public List<AudienceInfo> audienceInfo;
    public List<AudienceInfo> audienceInfoList;
    private ShareBean shareBean;
    private PosterShareBean posterShareBean;
    private Intent intent1;

    public Boolean mIsFrontCamera = true;
    public Boolean mPusherMute = false;
    public Boolean isCloseCamera = false;
    private View mFloatingWindow;
    public Boolean isPk = false;
    public Boolean isRecord = false;
    public List<String> linkMicuserId;
    public Boolean isShowFloat = false;
    public TRTCVideoLayoutManager trtcVideoLayoutManager;
    public Boolean isScreenShare = false;
    /**
     * Plain long that starts at 0 and has no accessor, so it is read and written only as a field.
     */
    public long current;

    /**
     * Primitive boolean, unlike the other flags, so it can never be null; it has no accessor.
     */
    public boolean sharon_dialog_show = false;



    /**
     * Synchronized on the class, so concurrent first calls create just one object; every later
     * call returns that same object until onDestroy or setInstance changes the static field.
     */
    public static synchronized LiveSessionManager getInstance() {
        if (null == instance) {
            instance = new LiveSessionManager();
        }
        return instance;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public Boolean getSharon() {
        return isSharon;
    }

    public void setSharon(Boolean sharon) {
        isSharon = sharon;
    }

    public List<AudienceInfo> getAudienceInfo() {
        return audienceInfo;
    }

    public void setAudienceInfo(List<AudienceInfo> audienceInfo) {
        this.audienceInfo = audienceInfo;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public PosterShareBean getPosterShareBean() {
        return posterShareBean;
    }

    public void setPosterShareBean(PosterShareBean posterShareBean) {
        this.posterShareBean = posterShareBean;
    }

    public Intent getIntent1() {
        return intent1;
    }

    public void setIntent1(Intent intent1) {
        this.intent1 = intent1;
    }

    public View getmFloatingWindow() {
        return mFloatingWindow;
    }

    public void setmFloatingWindow(View mFloatingWindow) {
        this.mFloatingWindow = mFloatingWindow;
    }

    public List<String> getLinkMicuserId() {
        return linkMicuserId;
    }

    public void setLinkMicuserId(List<String> linkMicuserId) {
        this.linkMicuserId = linkMicuserId;
    }

    public TRTCVideoLayoutManager getTrtcVideoLayoutManager() {
        return trtcVideoLayoutManager;
    }

    public void setTrtcVideoLayoutManager(TRTCVideoLayoutManager trtcVideoLayoutManager) {
        this.trtcVideoLayoutManager = trtcVideoLayoutManager;
    }

    public Boolean getScreenShare() {
        return isScreenShare;
    }

    public void setScreenShare(Boolean screenShare) {
        isScreenShare = screenShare;
    }

    public List<AudienceInfo> getAudienceInfoList() {
        return audienceInfoList;
    }

    public void setAudienceInfoList(List<AudienceInfo> audienceInfoList) {
        this.audienceInfoList = audienceInfoList;
    }

    /**
     * Replaces the shared object outright, and passing null makes the next getInstance build a
     * fresh one with default values.
     */
    public static void setInstance(LiveSessionManager instance) {
        LiveSessionManager.instance = instance;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public RoomInfo getmRoomInfo() {
        return mRoomInfo;
    }

    public void setmRoomInfo(RoomInfo mRoomInfo) {
        this.mRoomInfo = mRoomInfo;
    }

    public Boolean getInLiveRoom() {
        return isInLiveRoom;
    }

    public void setInLiveRoom(Boolean inLiveRoom) {
        isInLiveRoom = inLiveRoom;
    }

    public Boolean getmIsFrontCamera() {
        return mIsFrontCamera;
    }

    public void setmIsFrontCamera(Boolean mIsFrontCamera) {
        this.mIsFrontCamera = mIsFrontCamera;
    }

    public Boolean getPk() {
        return isPk;
    }

    public void setPk(Boolean pk) {
        isPk = pk;
    }

    public Boolean getShowFloat() {
        return isShowFloat;
    }

    public void setShowFloat(Boolean showFloat) {
        isShowFloat = showFloat;
    }

    /**
     * Clears only the static reference: the old object's fields keep their values for any code
     * still holding it, while the next getInstance returns a new object with isSharon true,
     * isInLiveRoom false and roomId null.
     */
    public void onDestroy() {
        instance = null;
    }
}
