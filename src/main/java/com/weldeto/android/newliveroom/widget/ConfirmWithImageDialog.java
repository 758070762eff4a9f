/*
 * Shows a centered, full-width confirmation dialog from dialog_confirm_with_image, with a header
 * image, an HTML message and cancel and sure buttons. Callers store the message, the image URL and
 * the listener through the setters before the first show. onCreate then binds the views and
 * applies those values once. Either button closes the dialog and passes its view to the shared
 * listener.
 */
package com.weldeto.android.newliveroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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
 * 确认带图片弹窗
 */
public class ConfirmWithImageDialog extends Dialog {

    CommonClickListener commonClickListener;

    ImageView ivHeadImage;
    TextView tvCancel;
    TextView tvInfo;
    TextView tvSure;

    private String info;
    private String imageUrl;
    private Context context;

    public ConfirmWithImageDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_with_image);
        initView();
        setCanceledOnTouchOutside(false);
        Window dialogWindow=getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // Both buttons dismiss first and then hand the tapped view to the same listener; the
        // view's id tells which button it was.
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

        // info is parsed as HTML, so tags in it style the text and a literal '<' has to be
        // escaped; it is read only once, on the first show.
        tvInfo.setText(Html.fromHtml(info));

        // The image goes into ivHeadImage through ImageLoader after the text is set, so
        // setImageUrl also has to come before the first show.
        ImageLoader.loadImageCircleCrop(getContext(),imageUrl,ivHeadImage);

    }

    public void initView(){
        ivHeadImage = findViewById(R.id.ivHeadImage);
        tvCancel = findViewById(R.id.tvCancel);
        tvInfo = findViewById(R.id.tvInfo);
        tvSure = findViewById(R.id.tvSure);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setCommonClickListener(CommonClickListener commonClickListener) {
        this.commonClickListener = commonClickListener;
    }


}
