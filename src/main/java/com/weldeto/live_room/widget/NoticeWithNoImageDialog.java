/*
 * Centered notice dialog with an HTML-formatted message and a single labelled button, and no
 * image. The message and the button label are read once in onCreate, so setInfo and setBtnText
 * must come before the first show. The button dismisses the dialog and then calls the listener
 * with the clicked view, so setCommonClickListener must be called before any click.
 */
package com.weldeto.live_room.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldeto.live_room.R;
import com.weldeto.live_room.widget.inter.CommonClickListener;

/**
 * 不带图片的通知弹窗
 */
public class NoticeWithNoImageDialog extends Dialog {
    public NoticeWithNoImageDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    private Context context ;
    private String info;
    private String btnText;

    TextView tvInfo;

    TextView tvSure;

    CommonClickListener commonClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_with_noimage);
        initView();
        // Outside taps are ignored; the button or the back key closes the dialog.
        setCanceledOnTouchOutside(false);
        //获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // info is parsed as HTML, so markup is rendered as styling, and a literal < or & in plain
        // text needs escaping.
        tvInfo.setText(Html.fromHtml(info));
        tvSure.setText(btnText);
        //按钮点击事件
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Runs after dismiss; a missing listener makes the click throw after the dialog
                // has closed.
                commonClickListener.onClick(v);
            }
        });
    }

    public void initView() {
        tvInfo = findViewById(R.id.tvInfo);
        tvSure = findViewById(R.id.tvSure);
    }

    /**
     * A null label shows as an empty button.
     */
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
