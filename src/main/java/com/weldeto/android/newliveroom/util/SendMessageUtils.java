/*
 * Names the custom message types used in the live room and wraps the one send path in use: a
 * SendMessageBean is turned into JSON and sent as a CustomTextMsg room message, and received JSON
 * is parsed back into the same bean type.
 */
package com.weldeto.android.newliveroom.util;

import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.weldeto.android.newliveroom.IMApplication;
import com.weldeto.android.newliveroom.bean.live_message.SendMessageBean;

public class SendMessageUtils {
    //  直播间公共
    public static final String CustomTextMsg = "CustomTextMsg";         //公屏信息（用户评论）
    public static final String CustomImageMsg = "CustomImageMsg";       //用户图片发送
    public static final String CustomLivingNoticeMsg = "CustomLivingNoticeMsg";    //直播间倒计时、系统通知
    public static final String CustomTextRevokeMsg = "CustomTextRevokeMsg";        //撤回公屏信息
    public static final String CustomSpeakMsg = "CustomSpeakMsg";       //点赞
    public static final String CustomAdMsg = "CustomAdMsg";             //横幅广告
    public static final String CustomSalonRecordMsg = "CustomSalonRecordMsg";       //聊天窗口：录播（公屏显示修改）
    public static final String CustomSalonRemindMsg = "CustomSalonRemindMsg";       //聊天窗口：提醒（公屏显示修改）
    public static final String CustomRewardMsg = "CustomRewardMsg";       //聊天窗口：打赏（公屏显示添加）
    public static final String CustomVideoMsg = "CustomVideoMsg";       //聊天窗口：视频（公屏显示添加）
    //  连麦相关
    public static final String CustomRequestLinkMicMsg = "CustomRequestLinkMicMsg";     //连麦申请
    public static final String CustomCancelLinkMicMsg = "CustomCancelLinkMicMsg";       //连麦挂断

    public static final String CustomLivingAddQuestion = "CustomLivingAddQuestion";       //新增答疑消息
    public static final String CustomLivingModifyQuestion = "CustomLivingModifyQuestion";       //修改答疑消息
    public static final String CustomLivingDeleteQuestion = "CustomLivingDeleteQuestion";       //删除答疑消息

    // Demo消息
    public static final String DemoTextMsg = "DemoTextMsg";         //公屏信息（用户评论）
    public static final String DemoImageMsg = "DemoImageMsg";       //用户图片发送
    public static final String DemoVideoMsg = "DemoVideoMsg";
    public static final String DemoFileMsg = "DemoFileMsg";
    public static final String DemoDeleteMsg = "DemoDeleteMsg";     //删除消息

    /**
     * The callback is handed to the room unchanged; this method adds no success or failure
     * handling of its own.
     */
    public static void sendTextMessage(TRTCLiveRoom mTRTCLiveRoom, SendMessageBean sendMessageBean, final TRTCLiveRoomCallback.ActionCallback mActionCallback) {
        String msg = JsonUtil.entityToJson(sendMessageBean);
        // A passed-in room is used first; when it is null, the shared room instance obtained from
        // the application instance sends the message, so callers without a room reference can
        // still send.
        if (mTRTCLiveRoom != null) {
            mTRTCLiveRoom.sendRoomCustomMsg(SendMessageUtils.CustomTextMsg, msg, mActionCallback);
        } else {
            TRTCLiveRoom.sharedInstance(IMApplication.instance).sendRoomCustomMsg(SendMessageUtils.CustomTextMsg, msg, mActionCallback);
        }
    }

    /**
     * Counterpart of sendTextMessage: it parses the JSON payload of a received message into a
     * SendMessageBean and does not check which message type the payload came from.
     */
    public static SendMessageBean getTextMessage(String info) {
        SendMessageBean sendMessageBean = JsonUtil.jsonToEntity(info, SendMessageBean.class);
        return sendMessageBean;
    }


}
