/*
 * Shows an image whose URL comes from InviteBillPresenter, and lets the user save it or share it
 * through the IWXAPI share request. initView opens a wait dialog, puts an empty BillResponse in
 * place and starts the request. GetDataBillPageSuccess then swaps in the real response, loads its
 * URL into image_bill with rounded corners and shows the save and share buttons. Both button
 * handlers read the URL from billResponse. Sharing downloads the image again on a new thread,
 * builds a 150x150 thumbnail and sends a SendMessageToWX request.
 */
package com.weldeto.app.android.activity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.weldeto.app.android.rxjava.presenter.InviteBillPresenter;
import com.weldeto.app.android.rxjava.response.BillResponse;
import com.weldeto.app.android.rxjava.view.GetDataBillView;
import com.weldeto.app.android.utils.DonwloadSaveImg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BillActivity extends BaseActivity implements GetDataBillView {

    @BindView(R.id.image_bill)
    ImageView image_bill;

    @BindView(R.id.relative_save)
    RelativeLayout relative_save;

    @BindView(R.id.relative_weixin)
    RelativeLayout relative_weixin;

    BillResponse billResponse;

    InviteBillPresenter inviteBillPresenter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        setDialog("请稍后..");
        // Gives the click handlers a non-null object to read before any server reply has arrived.
        billResponse = new BillResponse();
        inviteBillPresenter = new InviteBillPresenter();
        inviteBillPresenter.get_Billpresenter();
        inviteBillPresenter.setGetBillView(this);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @OnClick(R.id.relative_save)
    public void relative_save() {
        // Hands the current URL string to DonwloadSaveImg, which does the download and saving.
        DonwloadSaveImg.donwloadImg(this, billResponse.getData());
    }

    @OnClick(R.id.relative_weixin)
    public void relative_weixin() {
        // The download runs off the calling thread because URL.openStream blocks until the network
        // responds.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // TextUtils.isEmpty is true for both null and "", so a missing URL makes the share
                // do nothing.
                if (!TextUtils.isEmpty(billResponse.getData())) {
                    try {
                        URL url = new URL(billResponse.getData());
                        InputStream inputStream = url.openStream();
                        Bitmap mBitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        // BitmapFactory.decodeStream returns null when the bytes are not a
                        // decodable image, and then nothing is shared.
                        if (mBitmap == null) {
                            return;
                        }
                        sharePicture(mBitmap, 0);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    //图片分享
    private void sharePicture(Bitmap bitmap, int shareType) {
        // Registers the app id with the API, wraps the full bitmap as the message's media object,
        // attaches a PNG thumbnail, and sends the request with the given scene value.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is forced to 150x150 whatever the source shape, so a 600x900 image is
        // squashed rather than cropped.
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The source bitmap is recycled only after both the image object and the thumbnail have
        // been built from it.
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = shareType;
        api.sendReq(req);
    }

    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 here.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    private String buildTransaction(final String type) {
        // Makes the transaction string unique per millisecond: "imgshareappdata" is followed by
        // the current System.currentTimeMillis value, and a null type yields the bare millisecond
        // count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void GetDataBillPageSuccess(BillResponse billResponse) {
        // Kept so that later save and share clicks use this response's URL.
        this.billResponse = billResponse;
        // The corner radius is 10 pixels, applied as a Glide bitmap transform.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        Glide.with(this).load(billResponse.getData()).apply(options).into(image_bill);
        relative_save.setVisibility(View.VISIBLE);
        relative_weixin.setVisibility(View.VISIBLE);
        try {
            // Pauses the calling thread for one second before closing the dialog that setDialog
            // opened in initView.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        dismiss();
    }

    @Override
    public void GetDataBillPageFailed(String msg) {
        // On failure the error is only logged and the dialog closed, so no image is shown.
        Log.e("BILLACTIVITY", msg);
        dismiss();
    }
}
