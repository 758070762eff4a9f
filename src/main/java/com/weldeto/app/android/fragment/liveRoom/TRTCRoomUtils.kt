/*
 * Receives TRTC SDK room callbacks and passes the few that matter to a LiveRoomFragment that is
 * held only weakly. Entering the room successfully triggers localRemotePreviewAll. The first local
 * video frame sent, and the first video frame from each remote user, trigger mixVideo. A remote
 * user leaving triggers handleCancelCommunication, and error -3301 triggers exitRoom. The mix
 * result callback and those mix requests share the mMixRetried flag, which allows one repeat after
 * a failed mix, while the other callbacks only call super or log.
 */
package com.weldeto.app.android.fragment.liveRoom

import android.os.Bundle

import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

import java.lang.ref.WeakReference

import timber.log.Timber

class TRTCRoomUtils(activity: LiveRoomFragment): TRTCCloudListener() {
    /**
     * The reference is weak so that the listener does not keep a destroyed fragment alive. Every
     * use checks for null, so once the fragment is collected a callback only logs.
     */
    private val mContext: WeakReference<LiveRoomFragment> = WeakReference(activity)
    /**
     * Is true only between a failed mix result that caused a repeat and the next mix result. Any
     * later result, success or failure, sets it back to false.
     */
    private var mMixRetried = false

    override fun onEnterRoom(result: Long) {
        Timber.d("进入TRTC房间返回, %d", result)
        super.onEnterRoom(result)
        // Only a positive result counts as success. Zero and negative values go to the error
        // branch, and a code that none of the cases below matches is recorded only by the debug
        // log above.
        if (result > 0) {
            Timber.d("进房成功")
            mContext.get()?.localRemotePreviewAll()
        } else {
            // result 代表进房失败的错误码
            when (result.toInt()) {
                -3308 -> {
                    Timber.e("请求进房超时，请检查网络")
                }
                -3320 -> {
                    Timber.e("进房参数 userSig 不正确")
                }
                -3319 -> {
                    Timber.e("进房参数 userID 不正确")
                }
                -3318 -> {
                    Timber.e("进房参数 roomId 错误")
                }
                -3317 -> {
                    Timber.e("进房参数 sdkAppId 错误")
                }
                -3316 -> {
                    Timber.e("进房参数为空，请检查 TRTCCloud.enterRoom(): 接口调用是否传入有效的 param")
                }
                -100013 -> {
                    Timber.e("服务不可用。请检查：套餐包剩余分钟数是否大于0，腾讯云账号是否欠费")
                }
                -3301 -> {
                    Timber.e("进入房间失败")
                }
            }
        }
    }

    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        Timber.d("onUserAudioAvailable userId $userId,available $available")
        if (userId?.length ?: 0 > 0) {
        }
    }

    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        Timber.d("onUserVideoAvailable userId $userId,available $available")
        if (userId?.length ?: 0 > 0) {
        }
    }

    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        super.onError(errCode, errMsg, extraInfo)
        Timber.e("errCode = $errCode ,errMsg = $errMsg ,extraInfo = $extraInfo")
        // 进入房间失败，停止推拉流
        val context = mContext.get()
        // Of all error codes, only -3301 closes the room. Every other code is only logged, and
        // nothing is closed if the fragment is already gone.
        if (context != null && errCode == -3301) {
            context.exitRoom()
        }
    }

    override fun onExitRoom(reason: Int) {
        super.onExitRoom(reason)
    }

    override fun onFirstAudioFrame(userId: String?) {
        super.onFirstAudioFrame(userId)
        Timber.e(userId)
    }

    override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
        super.onFirstVideoFrame(userId, streamType, width, height)
        Timber.d("获得第一帧 $userId 类型${streamType} 宽${width} 高$height")
        // A null or empty userId returns before mixing, so only frames that carry a user id
        // request a new mix.
        if (userId.isNullOrEmpty()) {
            return
        }
        // Safe-call, as in onEnterRoom and onRemoteUserLeaveRoom: if the fragment has been
        // collected, the mix is skipped.
        mContext.get()?.mixVideo()
    }

    override fun onSendFirstLocalVideoFrame(streamType: Int) {
        super.onSendFirstLocalVideoFrame(streamType)
        Timber.d("推送第一帧 类型$streamType")
        // Together with onFirstVideoFrame, this requests a remix each time a new stream shows its
        // first frame, so mixVideo can run several times in one session.
        mContext.get()?.mixVideo()
    }

    override fun onLocalRecordBegin(errCode: Int, storagePath: String?) {
        super.onLocalRecordBegin(errCode, storagePath)
        Timber.d("录制文件存储路径:$storagePath")
    }

    override fun onLocalRecordComplete(errCode: Int, storagePath: String?) {
        super.onLocalRecordComplete(errCode, storagePath)
        Timber.d("录制文件存储路径:$storagePath")
    }

    override fun onLocalRecording(duration: Long, storagePath: String?) {
        super.onLocalRecording(duration, storagePath)
    }

    override fun onMicDidReady() {
        super.onMicDidReady()
    }

    override fun onMissCustomCmdMsg(userId: String?, cmdID: Int, errCode: Int, missed: Int) {
        super.onMissCustomCmdMsg(userId, cmdID, errCode, missed)
    }

    override fun onNetworkQuality(
        localQuality: TRTCCloudDef.TRTCQuality?,
        remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?
    ) {
        super.onNetworkQuality(localQuality, remoteQuality)
    }

    override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
        super.onRecvCustomCmdMsg(userId, cmdID, seq, message)
    }

    override fun onRecvSEIMsg(userId: String?, data: ByteArray?) {
        super.onRecvSEIMsg(userId, data)
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        super.onRemoteUserEnterRoom(userId)
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        super.onRemoteUserLeaveRoom(userId, reason)
        Timber.d("用户退出房间: $userId")
        // The null check lets userId be passed on as a non-null String.
        if (userId != null) {
            mContext.get()?.handleCancelCommunication(userId)
        }
    }

    override fun onRemoteVideoStatusUpdated(
        userId: String?,
        streamType: Int,
        status: Int,
        reason: Int,
        extraInfo: Bundle?
    ) {
        super.onRemoteVideoStatusUpdated(userId, streamType, status, reason, extraInfo)
    }

    override fun onScreenCapturePaused() {
        super.onScreenCapturePaused()
        Timber.d("屏幕分享暂停回调")
    }

    override fun onScreenCaptureResumed() {
        super.onScreenCaptureResumed()
        Timber.d("屏幕分享恢复回调")
    }

    override fun onScreenCaptureStarted() {
        super.onScreenCaptureStarted()
        Timber.d("屏幕分享开始回调")
    }

    override fun onScreenCaptureStopped(reason: Int) {
        super.onScreenCaptureStopped(reason)
    }

    override fun onSendFirstLocalAudioFrame() {
        super.onSendFirstLocalAudioFrame()
    }

    override fun onSetMixTranscodingConfig(err: Int, errMsg: String?) {
        super.onSetMixTranscodingConfig(err, errMsg)
        Timber.d("混流信息回调: 错误id $err 信息: $errMsg")
        // 失败处理: a failed mix is requested once more; a second failure in a row stops there
        if (err != 0 && !mMixRetried) {
            mMixRetried = true
            mContext.get()?.mixVideo()
        } else {
            // Reached on success, or on a failure that follows a repeat, and both cases clear the
            // flag. For example, three failures in a row with err -1 give a repeat, then a stop,
            // then a repeat again.
            mMixRetried = false
        }
    }
}
