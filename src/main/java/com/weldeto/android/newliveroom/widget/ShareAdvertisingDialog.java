/*
 * A full-screen dialog that shows the image named in a SendImageInfoBean, loaded with Glide. The
 * listener and bean come in through the constructor, and onCreate wires two controls. Close
 * cancels the dialog. Save passes type 1, the bean, the image view and the dialog itself to the
 * listener, which then decides what to do with the image and whether to close the dialog.
 */
package com.weldeto.android.newliveroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.newliveroom.R;
import com.weldeto.android.newliveroom.bean.live_message.SendImageInfoBean;

public class ShareAdvertisingDialog extends Dialog {

    private Context context;
    ShareAdvertisingListener shareAdvertisingListener;
    SendImageInfoBean sendImageInfoBean;

    public ShareAdvertisingDialog(Context context, ShareAdvertisingListener shareAdvertisingListener, SendImageInfoBean sendImageInfoBean) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.sendImageInfoBean = sendImageInfoBean;
        this.shareAdvertisingListener = shareAdvertisingListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_advertising_live_layout);
        setCanceledOnTouchOutside(false);//设置dialog点击空白处不消失
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);//设置对话框位置
        // Both dimensions match the parent, so the dialog covers the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);//设置窗口大小
        ImageView close_btn = findViewById(R.id.close_btn);
        TextView save_btn = findViewById(R.id.save_btn);
        ImageView parent = findViewById(R.id.parent);
        Glide.with(context).load(sendImageInfoBean.getImageUrl()).into(parent);
        close_btn.setOnClickListener((v) -> {
            cancel();
        });
        save_btn.setOnClickListener((v) -> {
            // The dialog is not dismissed here. The receiver gets the dialog reference to close
            // it, and the loaded ImageView to work with the picture on screen.
            shareAdvertisingListener.onAdvertisingListener(1, sendImageInfoBean, parent, ShareAdvertisingDialog.this);
        });
    }


    /**
     * The type argument identifies the action. This dialog only ever sends 1, from the save
     * button.
     */
    public interface ShareAdvertisingListener {
        void onAdvertisingListener(int type, SendImageInfoBean sendImageInfoBean, ImageView imageView, Dialog dialog);
    }

}
