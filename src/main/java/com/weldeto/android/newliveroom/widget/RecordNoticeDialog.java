/*
 * A centred, full-width notice dialog that shows a head image, HTML-formatted text and one button.
 * Image URL, text, button label and listener are all held in fields set by the setters and applied
 * once in onCreate, so they must be set before the first show. The button dismisses the dialog and
 * then hands the click to the listener, and taps outside do not close it. The view ids carry a 1
 * suffix to match the dialog_notice1 layout.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newliveroom.R;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;

public class RecordNoticeDialog extends Dialog {
    private Context context;
    private String imageUrl;
    private String info;
    private String btnText;
    CommonClickListener commonClickListener;
    ImageView ivHeadImage;
    TextView tvInfo;
    TextView tvSure;

    public RecordNoticeDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice1);
        initView();
        setCanceledOnTouchOutside(false);//设置dialog点击空白处不消失
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);//设置对话框位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);//设置窗口大小
        // The notice text is parsed as HTML, so markup in info renders as styling.
        tvInfo.setText(Html.fromHtml(info));
        tvSure.setText(btnText);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and then the listener is called without a null
                // check, so setCommonClickListener is required before the dialog is used.
                dismiss();
                commonClickListener.onClick(v);
            }
        });
        // The image load runs last, after the text and button are wired, and passes the stored
        // imageUrl and the bound head view to ImageLoader.
        ImageLoader.loadImageCircleCrop(getContext(), imageUrl, ivHeadImage);
    }

    /**
     * Binds the three views by id and must run after setContentView, or findViewById finds nothing
     * to bind.
     */
    public void initView(){
        ivHeadImage=findViewById(R.id.ivHeadImage1);
        tvInfo=findViewById(R.id.tvInfo1);
        tvSure=findViewById(R.id.tvSure1);
    }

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
