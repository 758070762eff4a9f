/*
 * Centered confirmation dialog with a round-cropped image, an HTML-formatted message and cancel
 * and confirm buttons. Callers set the image URL, the message and the listener through the setters
 * before the first show, because onCreate reads them once. Each button dismisses the dialog and
 * then forwards the clicked view to the one shared listener, which must tell the buttons apart by
 * that view.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldeto.live_room.R;
import com.weldeto.live_room.util.ImageLoader;
import com.weldeto.live_room.widget.inter.CommonClickListener;

/**
 * 带有图片的确认弹窗
 */
public class ConfirmWithImageDialog extends Dialog {
    public ConfirmWithImageDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    private Context context ;
    private String imageUrl;
    private String info;
    // 取消按钮
    TextView tvCancel ;
    // 确定按钮
    TextView tvSure ;

    ImageView ivHeadImage;

    TextView tvInfo;

    CommonClickListener commonClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_with_image);
        initView();
        // Taps outside are ignored; the buttons or the back key close the dialog.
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
                // The listener runs after dismiss and must be set, or the click throws once the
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

        // info is parsed as HTML, so tags such as <b> become styling, and plain text that contains
        // < or & has to be escaped.
        tvInfo.setText(Html.fromHtml(info));
        // The image is requested after the text is set, using the dialog's own context and the URL
        // stored by setImageUrl.
        ImageLoader.loadImageCircleCrop(getContext(), imageUrl, ivHeadImage);
    }

    public void initView() {
        ivHeadImage = findViewById(R.id.ivHeadImage);
        tvCancel = findViewById(R.id.tvCancel);
        tvInfo = findViewById(R.id.tvInfo);
        tvSure = findViewById(R.id.tvSure);
    }

    /**
     * Takes effect only before the first show, since onCreate reads the field once.
     */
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
