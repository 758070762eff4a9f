/*
 * A centred, full-width notice dialog that shows HTML-formatted text above a single button.
 * Callers set the text, button label and click listener through the setters before the dialog is
 * first shown, because onCreate copies those fields into the views only once. Tapping the button
 * dismisses the dialog and then forwards the click to the listener, while taps outside the dialog
 * leave it open.
 */
package com.weldeto.android.newliveroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.newliveroom.R;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;

public class NoticeWithNoImageDialog extends Dialog {
    private Context context;

    private String info;
    private String btnText;
    CommonClickListener commonClickListener;
    TextView tvInfo;
    TextView tvSure;

    public NoticeWithNoImageDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_with_noimage);
        initView();
        setCanceledOnTouchOutside(false);//设置dialog点击空白处不消失
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);//设置对话框位置
        // Full width and content height, so the dialog spans the screen horizontally but only
        // grows as tall as the notice needs.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);//设置窗口大小
        // The notice is parsed as HTML, so tags in info appear as styled text rather than
        // literally.
        tvInfo.setText(Html.fromHtml(info));
        tvSure.setText(btnText);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. The listener has no null check
                // here, so it must be set before the button can be tapped.
                dismiss();
                commonClickListener.onClick(v);
            }
        });
    }

    public void initView(){
        tvInfo=findViewById(R.id.tvInfo);
        tvSure=findViewById(R.id.tvSure);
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
