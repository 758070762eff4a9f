/*
 * Attaches offline push settings to a chat message's IM message and returns the same message. The
 * description depends on the message: status 128 gets a fixed order text; otherwise the extra
 * object's string form is used; if neither applies, no description is set. A fixed JSON payload
 * and an Android title are also set.
 */
package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类用于定义推送信息
 */
public class PushUtil {

    /**
     * 推送内容
     */
    public static MessageInfo push(MessageInfo msg){
        //离线推送配置
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setEnabled(true);
        //消息描述
        if(msg.getStatus() == 128){
            settings.setDescr("发来一条订单");
        }else if (msg.getExtra() !=null){
            settings.setDescr(msg.getExtra().toString());
        }

        //自定义字段
        JSONObject object = new JSONObject();

        // This one value feeds both JSON fields, so 15 produces {"level":15,"task":"TASK15"},
        // which is then stored as UTF-8 bytes.
        int levelNum = 15;
        try {
            object.put("level", levelNum);
            object.put("task", "TASK" + levelNum);
            settings.setExt(object.toString().getBytes("utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //安卓相关配置
        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidSettings.setTitle("您收到一条私信");
        settings.setAndroidSettings(androidSettings);
        TIMMessageOfflinePushSettings.IOSSettings iosSettings = new TIMMessageOfflinePushSettings.IOSSettings();
        iosSettings.setBadgeEnabled(true);
        // The settings take effect only through this call, which changes the caller's message in
        // place; the returned object is that same message.
        msg.getTIMMessage().setOfflinePushSettings(settings);

        return msg;
    }
}
