/*
 * Shows a blocking loading dialog from dialog_loading_layout with a text line that reads 加载中...
 * unless the two-argument constructor supplies other text; the text is applied on the first show.
 */
package com.weldeto.android.newliveroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.example.newliveroom.R;

public class LoadingDialog extends Dialog {

    Context context;
    private String desc;
    TextView tvDesc;

    public LoadingDialog(Context context) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.desc = "加载中...";
    }

    public LoadingDialog(Context context, String desc) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.desc = desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_layout);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor a tap outside can close it, so the caller has to call dismiss
        // itself.
        setCancelable(false);
        tvDesc = findViewById(R.id.tvDesc);
        tvDesc.setText(desc);
    }

    @Override
    public void dismiss() {
        System.out.println("dialog dismiss...");

        super.dismiss();
    }
}
