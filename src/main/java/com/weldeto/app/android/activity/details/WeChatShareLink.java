/*
 * Builds a WeChat share request from one ShareBean and hands it to the installed WeChat app.
 * shared first registers the app id, and it returns false with a toast when WeChat is missing.
 * Otherwise it builds a picture message when the bean carries a bitmap and a link card when it
 * does not. It attaches a small PNG thumbnail made by toThumb and sends the message to a chat or
 * to Moments.
 */
package com.weldeto.app.android.activity.details;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeto.app.android.R;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.wxapi.Constant;

import java.io.ByteArrayOutputStream;

/**
 * Shares a ShareBean through WeChat: its bitmap as a picture when it has one (a poster or QR
 * card), otherwise a link card to its webpageUrl with title and description.
 */
public class WeChatShareLink {

    /** Edge of the thumbnail WeChat shows in the chat, in pixels. */
    private static final int THUMB_SIZE = 150;

    private final Context context;
    private final ShareBean shareBean;

    public WeChatShareLink(Context context, ShareBean shareBean) {
        this.context = context;
        this.shareBean = shareBean;
    }

    /**
     * Sends the share request: toSession true to a chat (friend or group), false to Moments.
     * Without WeChat installed nothing is sent and the user is told so.
     *
     * @return true when the request was handed to WeChat
     */
    public boolean shared(boolean toSession) {
        // The API object is created and registered on every call, so nothing is kept between
        // shares; the third argument asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.WECHAT_APPID, true);
        api.registerApp(Constant.WECHAT_APPID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您还未安装微信客户端");
            return false;
        }
        WXMediaMessage message;
        Bitmap bitmap = shareBean.getBitmap();
        String transaction;
        // A bitmap wins over the URL: a bean that has both is shared as a picture, and its title,
        // description and link are not sent.
        if (bitmap != null) {
            message = new WXMediaMessage(new WXImageObject(bitmap));
            message.thumbData = toThumb(bitmap);
            transaction = "img";
        } else {
            message = new WXMediaMessage(new WXWebpageObject(shareBean.getWebpageUrl()));
            message.title = shareBean.getTitle();
            message.description = shareBean.getDescription();
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            // decodeResource returns null when the launcher icon cannot be decoded as a bitmap,
            // and the card is then sent without a thumbnail.
            if (icon != null) {
                message.thumbData = toThumb(icon);
            }
            transaction = "webpage";
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A type prefix plus the current time in milliseconds, so each request gets its own
        // transaction id, e.g. img followed by the millis.
        req.transaction = transaction + System.currentTimeMillis();
        req.message = message;
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // true only says the request reached WeChat, not that the user finished sharing.
        return api.sendReq(req);
    }

    /** A THUMB_SIZE square copy of the picture as PNG bytes. */
    private static byte[] toThumb(Bitmap bitmap) {
        // Both edges are forced to 150, so a 600×300 poster becomes a 150×150 thumbnail; the
        // quality value 100 is ignored for lossless PNG.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
