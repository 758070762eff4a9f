/*
 * Shows a centered, full-width notice from dialog_notice1 with an optional header image, an HTML
 * message and one button whose label the caller sets. The setters store values that onCreate
 * applies on the first show. The button closes the dialog and then passes its view to the
 * listener.
 */
package com.weldeto.android.newliveroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newliveroom.R;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;

/**
 * 系统通知弹窗
 */
public class NoticeDialog extends Dialog {

    /**
     * Has to be set before the button is tapped, because the handler calls it directly.
     */
    CommonClickListener commonClickListener;

    private ImageView ivHeadImage1;
    private TextView tvInfo1;
    private TextView tvSure1;

    private String info;
    private String btnText;
    /**
     * Whether the header image is shown; true unless the two-argument constructor says otherwise.
     */
    private Boolean flag = true;
    private String imageUrl;
    private Context context;

    public NoticeDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context=context;
    }
    public NoticeDialog(Context context,Boolean flag) {
        super(context, R.style.MyDialogStyle);
        this.context=context;
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice1);
        initView();
        setCanceledOnTouchOutside(false);
        Window dialogWindow=getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // info is parsed as HTML for both the log line and the text, so tags in it style the
        // message.
        Log.e("dialog", "onCreate: "+Html.fromHtml(info) );
        tvInfo1.setText(Html.fromHtml(info));
        tvSure1.setText(btnText);

        tvSure1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                commonClickListener.onClick(view);
            }
        });

        // Hiding the image does not skip loading it; the load below still runs for imageUrl.
        if (flag){
            ivHeadImage1.setVisibility(View.VISIBLE);
        }else {
            ivHeadImage1.setVisibility(View.GONE);
        }

        ImageLoader.loadImageCircleCrop(getContext(),imageUrl,ivHeadImage1);
    }

    public void initView(){
        ivHeadImage1 = findViewById(R.id.ivHeadImage1);
        tvInfo1 = findViewById(R.id.tvInfo1);
        tvSure1 = findViewById(R.id.tvSure1);
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * ivHeadImage1 is bound only in onCreate, so this works only after the dialog has been shown;
     * before that, pass the flag through the constructor.
     */
    public void setImageVis(Boolean flag){
        ivHeadImage1.setVisibility(!flag?View.GONE:View.VISIBLE);
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setCommonClickListener(CommonClickListener commonClickListener) {
        this.commonClickListener = commonClickListener;
    }

}
