/*
 * Shows a centered, full-width notice from dialog_notice_reconnect1 with a single button. The
 * button's click is forwarded to the CommonClickListener without closing the dialog, so the
 * listener decides whether to dismiss it. A tap outside does not close it.
 */
package com.weldeto.android.newliveroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.newliveroom.R;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;

/**
 * 系统通知弹窗
 */
public class NoticeReconnectDialog1 extends Dialog {

    CommonClickListener commonClickListener;

    TextView tvInfo;
    TextView tvSure;

    private String info;
    private String btnText;
    private Context context;

    public NoticeReconnectDialog1(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_reconnect1);
        initView();
        // A tap outside is ignored, but the back key can still cancel the dialog, and in that case
        // the listener is not called.
        setCanceledOnTouchOutside(false);
        Window dialogWindow=getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays on screen after this call unless the listener dismisses it, and
                // the listener has to be set before the button is tapped.
                commonClickListener.onClick(view);
            }
        });

    }

    public void initView(){
        tvInfo = findViewById(R.id.tvInfo);
        tvSure = findViewById(R.id.tvSure);
    }
    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }



    public void setInfo(String info) {
        this.info = info;
    }

    public void setCommonClickListener(CommonClickListener commonClickListener) {
        this.commonClickListener = commonClickListener;
    }

}
