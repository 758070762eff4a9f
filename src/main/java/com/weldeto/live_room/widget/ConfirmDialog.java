/*
 * Centered, full-width confirmation dialog that shows one message with cancel and confirm buttons.
 * setInfo and setCommonClickListener must be called before the first show: onCreate reads info
 * once, and both click handlers call the listener. Each button dismisses the dialog and then
 * passes the clicked view to the same listener, so the listener tells the buttons apart by that
 * view.
 */
package com.weldeto.live_room.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldeto.live_room.R;
import com.weldeto.live_room.widget.inter.CommonClickListener;

/**
 * 确认弹窗
 */
public class ConfirmDialog extends Dialog {
    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    private Context context;
    private String info;
    // 取消按钮
    TextView tvCancel;
    // 确定按钮
    TextView tvSure;

    TextView tvInfo;

    CommonClickListener commonClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        initView();
        // Only the two buttons or the back key close the dialog; taps outside it do nothing.
        setCanceledOnTouchOutside(false);
        //获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //按钮点击事件
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismissal comes before the callback, so the dialog is already closing when the
                // listener runs. The listener must be non-null, or this line throws after the
                // dialog has closed.
                commonClickListener.onClick(v);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                commonClickListener.onClick(v);
            }
        });

        // A null info shows as empty text; changing info after the first show does not update the
        // view.
        tvInfo.setText(info);
    }

    public void initView() {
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
