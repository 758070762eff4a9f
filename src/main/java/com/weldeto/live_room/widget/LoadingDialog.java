/*
 * Modal loading indicator with one line of text, which defaults to a loading message when no text
 * is given. The text is read once in onCreate, so it can only be supplied through the constructor.
 * Because both outside taps and the back key are disabled, only a dismiss() call from code closes
 * the dialog.
 */
package com.weldeto.live_room.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldeto.live_room.R;

/**
 * 加载中弹窗
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.my_dialog);
        this.context = context;
        desc = "加载中...";
    }

    public LoadingDialog(@NonNull Context context, String desc) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.desc = desc;
    }

    Context context ;
    //文案
    private String desc;

    TextView tvDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_layout);
        setCanceledOnTouchOutside(false);
        // Together with the line above, this means neither a tap outside the dialog nor the back
        // key can close it.
        setCancelable(false);

        tvDesc = findViewById(R.id.tvDesc);
        tvDesc.setText(desc);
    }

    @Override
    public void dismiss() {
        // Logs each dismissal to standard output and then closes the dialog normally.
        System.out.println("dialog dismiss...");
        super.dismiss();
    }
}
