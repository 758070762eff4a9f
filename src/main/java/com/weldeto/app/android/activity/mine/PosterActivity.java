/*
 * Shows a poster image for the customer whose id arrives in the intent, and lets the user save it
 * or share it to WeChat. initView shows a wait dialog, registers this activity as the PosterView
 * and sends the request; PosterSuccess and PosterFailed each dismiss that dialog. A response with
 * code 0 is stored in respone. Its data URL is loaded into image_bill with rounded corners, and
 * the save and share areas are made visible. Both click handlers read that stored URL, and sharing
 * downloads the image on a background thread before sending an image message with a 150×150
 * thumbnail.
 */
package com.weldeto.app.android.activity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.PosterPresonter;
import com.weldeto.app.android.rxjava.request.PosterRequst;
import com.weldeto.app.android.rxjava.response.PosterRespone;
import com.weldeto.app.android.rxjava.view.PosterView;
import com.weldeto.app.android.utils.DonwloadSaveImg;
import com.weldeto.app.android.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class PosterActivity extends BaseActivity implements PosterView {
    @BindView(R.id.image_bill)
    ImageView image_bill;
    @BindView(R.id.relative_save)
    RelativeLayout relative_save;
    @BindView(R.id.relative_weixin)
    RelativeLayout relative_weixin;
    /**
     * Last response with code 0, set only in PosterSuccess; its getData() is the image URL that
     * the save and share handlers use.
     */
    private PosterRespone respone;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // The dialog stays up until PosterSuccess or PosterFailed dismisses it.
        setDialog("请稍后..");
        //获取传递过来的id值
        String id=getIntent().getStringExtra("id");
        // The activity is attached as the view before setposter sends the request.
        PosterPresonter posterPresonter = new PosterPresonter();
        posterPresonter.setPosterView(this);
        PosterRequst posterRequst = new PosterRequst();
        // getStringExtra returns null when the caller put no "id" extra, and that null goes into
        // the request unchanged.
        posterRequst.setCustomerId(id);
        posterPresonter.setposter(posterRequst);
    }
    @OnClick(R.id.back)
    public void back(){
        finish();
    }
    /**
     * 保存到本地
     */
    @OnClick(R.id.relative_save)
    public void relative_save() {//保存图片
        // Hands the stored poster URL to the download helper; the image already shown in
        // image_bill is not reused.
        DonwloadSaveImg.donwloadImg(PosterActivity.this, respone.getData());
    }

    /**
     * 发送微信
     */
    @OnClick(R.id.relative_weixin)
    public void relative_weixin() {
        // The download runs on its own thread because Android rejects network access on the main
        // thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // A null or empty URL ends the thread silently, with no message to the user.
                if (!TextUtils.isEmpty(respone.getData())) {
                    Bitmap mBitmap = null;
                    URL myFileUrl = null;
                    try {
                        myFileUrl = new URL(respone.getData());
                        InputStream inputStream = myFileUrl.openStream();
                        // decodeStream returns null when the bytes are not a decodable image, and
                        // then nothing is shared; an IOException from opening or reading the URL
                        // is only printed.
                        mBitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        if (mBitmap != null) sharePicture(mBitmap, 0);//发送到微信好友
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * 调用微信分享图片的方法
     *
     * @param bmp 要分享的图片
     * @param i   分享场景，i==0为好友
     */
    private void sharePicture(Bitmap bmp, int i) {
        // A new API instance is created and the app id registered on every share.
        IWXAPI api = WXAPIFactory.createWXAPI(PosterActivity.this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The image object and the thumbnail are both built from bmp before it is recycled,
        // because a recycled bitmap can no longer be drawn or scaled.
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");//自定义字符串
        req.message = msg;
        // The scene comes from the caller; relative_weixin passes 0.
        req.scene = i;
        api.sendReq(req);
    }

    /**
     * 将Bitmap压缩为PNG格式的byte数组
     */
    public static byte[] bmpToByteArray(Bitmap bitmap) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /**
     * 以类型加当前时间戳生成交易标识
     */
    private String buildTransaction(final String type) {
        // The type is followed by the current time in milliseconds; a null type yields the
        // millisecond count alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void PosterSuccess(PosterRespone respone) {
        // Any code other than 0 leaves respone unchanged, keeps the buttons in their previous
        // state and shows no message.
        if (respone.getCode() == 0) {
            this.respone = respone;
            // Corner radius of 20 pixels, applied as a Glide transform while the image loads.
            RoundedCorners roundedCorners = new RoundedCorners(20);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            Glide.with(PosterActivity.this)
                    .load(respone.getData())
                    .apply(options)
                    .into(image_bill);
            // The save and share areas are set visible only here, after respone has been assigned.
            relative_save.setVisibility(View.VISIBLE);
            relative_weixin.setVisibility(View.VISIBLE);
        }
        // Runs for every success callback, whatever the code, so the wait dialog never stays up
        // after a reply.
        dismiss();

    }

    @Override
    public void PosterFailed(String message) {
        // On failure the message is shown as a toast, and the stored response and button
        // visibility stay as they were.
        ToastUtils.showToast(message);
        dismiss();
    }

}
