/*
 * Shows a centered, full-width confirmation dialog from dialog_confirm, with a message and two
 * buttons, cancel and sure. Callers set the message and the listener before showing it. onCreate
 * runs on the first show: it binds the views and copies the message into tvInfo. Either button
 * closes the dialog and then passes its own view to the one shared listener.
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
 * 确认弹窗
 */
public class ConfirmDialog extends Dialog {

    /**
     * Has to be set before a button is tapped, since both handlers call it directly.
     */
    CommonClickListener commonClickListener;

    TextView tvCancel;
    TextView tvInfo;
    TextView tvSure;

    private String info;
    private Context context;

    public ConfirmDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        initView();
        // A tap outside does nothing, but the back key can still cancel the dialog, and then the
        // listener is not called.
        setCanceledOnTouchOutside(false);
        Window dialogWindow=getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // Dismissing first means the listener does not have to close the dialog; it can tell sure
        // from cancel by the clicked view's id.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                commonClickListener.onClick(view);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                commonClickListener.onClick(view);
            }
        });

        // info is read only here, so setInfo after the first show does not change the text.
        tvInfo.setText(info);

    }

    public void initView(){
        tvCancel = findViewById(R.id.tvCancel);
        tvInfo = findViewById(R.id.tvInfo);
        tvSure = findViewById(R.id.tvSure);
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setCommonClickListener(CommonClickListener commonClickListener) {
        this.commonClickListener = commonClickListener;
    }


}
