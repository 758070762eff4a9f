/*
 * Declares the contract between live-room logic and its user interface. The outer interface's
 * methods are event notifications about anchors, audience, link-mic, recording, room messages,
 * errors and warnings. The nested interfaces are one-shot result callbacks handed to individual
 * asynchronous operations. Every nested callback declares onError(errCode, errMsg), and most pair
 * it with a parameterless onSuccess. None of the methods has a default body, so an implementer of
 * the outer interface must supply every event method, including both onAnchorExit overloads.
 */
package com.weldeto.android.newliveroom.room;

import android.os.Bundle;

import com.weldeto.android.newliveroom.bean.AnchorInfo;
import com.weldeto.android.newliveroom.bean.AudienceInfo;

import java.util.List;
import java.util.Map;

public interface LiveRoomListener {

    interface QuitRoomPKCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface ResponseRoomPKCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    /**
     * Unlike the plain result callbacks, a pending request can end four ways: accepted with the
     * other side's AnchorInfo, rejected with a reason string, failed with an error code, or timed
     * out with no answer, so an implementation needs a branch for each.
     */
    interface RequestRoomPKCallback {
        void onAccept(AnchorInfo anchorInfo);
        void onReject(String reason);
        void onError(int errCode, String errMsg);
        void onTimeOut();
    }

    /**
     * The info arrives as a String-keyed map of Object values, so a consumer must cast each value
     * to the type it expects.
     */
    interface GetCustomInfoCallback {
        void onGetCustomInfo(Map<String, Object> customInfo);
        void onError(int errCode, String errMsg);
    }

    interface SetCustomInfoCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface SendRoomCustomMsgCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface SendRoomMediaChangeCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface SendRoomAtTextMsgCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface SendRoomTextRevokeMsgCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface SendRoomTextMsgCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }


    /**
     * Besides onBegin and onError, playback reports through onEvent, which passes an int event
     * code together with a Bundle of extra values.
     */
    interface PlayCallback {
        void onBegin();
        void onEvent(int event, Bundle param);
        void onError(int errCode, String errMsg);
    }

    interface QuitAnchorCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface JoinAnchorCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    /**
     * Has only an accept or an error outcome, with no reject or timeout, and its onAccept carries
     * an AnchorInfo while RequestRecordCallback.onAccept carries nothing.
     */
    interface startRecordCallback {
        void onAccept(AnchorInfo anchorInfo);
        void onError(int errCode, String errMsg);
    }

    interface RequestRecordCallback {
        void onAccept();
        void onReject(String reason);
        void onError(int errCode, String errMsg);
        void onTimeOut();
    }

    /**
     * Same four outcomes as RequestRoomPKCallback, with the accepted side delivered as an
     * AnchorInfo.
     */
    interface RequestJoinAnchorCallback {
        void onAccept(AnchorInfo anchorInfo);
        void onReject(String reason);
        void onError(int errCode, String errMsg);
        void onTimeOut();
    }

    interface TalkEnableCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface ExitRoomCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface EnterRoomCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    /**
     * Success hands back the room id as a String, unlike the parameterless onSuccess of the other
     * callbacks.
     */
    interface CreateRoomCallback {
        void onSuccess(String roomId);
        void onError(int errCode, String errMsg);
    }

    interface GetMessageListCallback {
        void onError(int errCode, String errMsg);
    }

    interface GetAudienceListCallback {
        void onError(int errCode, String errMsg);
    }

    interface RoomInfoCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface LoginCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }


    void onDebugLog(String log);

    void onAnchorEnter(AnchorInfo anchor);

    /**
     * This overload takes the leaving anchor, while the parameterless onAnchorExit further down is
     * a separate method that an implementer must also supply.
     */
    void onAnchorExit(AnchorInfo anchor);

    void onAudienceEnter(AudienceInfo viewer);

    void onAudienceExit(AudienceInfo viewer);

    void onRequestJoinAnchor(AnchorInfo invitor, String reason);

    void onKickoutJoinAnchor();

    /**
     * Delivers the requesting anchor plus a room URL string in one call.
     */
    void onRequestRecord(AnchorInfo anchorInfo, String RoomURL);

    void onStartRecord();

    void onEndRecord();

    void onCancelRecord();

    void onCancelLinkMic();

    /**
     * The flag is a boxed Boolean, so it can be null, and unboxing it in a condition would throw
     * NullPointerException.
     */
    void onResponseRecord(Boolean isRecord);

    void onAnchorExit();

    void onRoomDestroy(String roomId);

    void onGroupMessageRemokeMsg(String message);

    void onGroupMediaChangeMessage(String type, String message);

    void onRecvRoomTextMsg(String roomId, String userId, String userName,
                           String userAvatar, String cmd, String message);

    /**
     * Carries the same fields as a text message plus a sex string.
     */
    void onRecvRoomCustomMsg(String roomId, String userId, String userName,
                             String userAvatar, String cmd, String message, String sex);

    /**
     * An image message gives its URL and three ints, width, height and msgCount, instead of
     * message text.
     */
    void onRecvRoomImageCustomMsg(String roomId, String userId, String userName,
                                  String userAvatar, String cmd, String imageUrl,
                                  int width, int height, int msgCount);

    /**
     * The user ids arrive as a List rather than a single string, and the message id is passed
     * alongside the text.
     */
    void onRecvRoomAtCustomMsg(String roomId, List<String> userId, String userName,
                               String userAvatar, String cmd, String message, String messageId);

    /**
     * Room-level errors and warnings carry an extra Bundle, unlike the two-argument onError of the
     * nested callbacks.
     */
    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);
}
