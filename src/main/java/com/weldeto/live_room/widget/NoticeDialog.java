/*
 * Centered notice dialog with a round-cropped image, an HTML-formatted message and a single button
 * whose label the caller supplies. All fields are filled through the setters before the first
 * show, because onCreate reads them once. The button dismisses the dialog and then forwards the
 * clicked view to the listener, which must be set before a click.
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
 * 带有图片的通知弹窗
 */
public class NoticeDialog extends Dialog {
    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    private Context context ;
    private String imageUrl;
    private String info;
    private String btnText;

    ImageView ivHeadImage;

    TextView tvInfo;

    TextView tvSure;

    CommonClickListener commonClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        initView();
        // Taps outside are ignored, so the button or the back key is the only way to close the
        // dialog.
        setCanceledOnTouchOutside(false);
        //获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvInfo.setText(Html.fromHtml(info));
        // A null btnText leaves the button label empty.
        tvSure.setText(btnText);
        //按钮点击事件
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Runs after dismiss; a null listener makes the click throw once the dialog has
                // closed.
                commonClickListener.onClick(v);
            }
        });

        // The image is loaded into a round crop from the URL given to setImageUrl, using the
        // dialog's context.
        ImageLoader.loadImageCircleCrop(getContext(), imageUrl, ivHeadImage);
    }

    public void initView() {
        ivHeadImage = findViewById(R.id.ivHeadImage);
        tvInfo = findViewById(R.id.tvInfo);
        tvSure = findViewById(R.id.tvSure);
    }

    /**
     * Like the other setters, this must be called before the first show to be seen.
     */
    public void setBtnText(String btnText) {
        this.btnText = btnText;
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
