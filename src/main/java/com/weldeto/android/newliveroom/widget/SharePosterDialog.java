/*
 * A full-screen dialog that shows the image at the PosterShareBean's getTwo_code_url, loaded with
 * Glide, with one close control and three action buttons. Close cancels the dialog. Each action
 * calls the single SharePosterListener with a different type code: 1 for save, 2 for friend_share
 * and 3 for pyq_share. It also passes the bean, the displayed ImageView and the dialog, so the
 * receiver chooses the action by the code and closes the dialog itself.
 */
package com.weldeto.android.newliveroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.newliveroom.R;
import com.weldeto.app.android.bean.PosterShareBean;

public class SharePosterDialog extends Dialog {

    private Context context;
    /**
     * The field name matches its interface type's name. Inside this class,
     * SharePosterListener.onPosterListener therefore resolves to this field, not to a static call.
     */
    SharePosterListener SharePosterListener;
   PosterShareBean posterShareBean;

    public SharePosterDialog(Context context, SharePosterListener SharePosterListener, PosterShareBean posterShareBean) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.SharePosterListener= SharePosterListener;
        this.posterShareBean=posterShareBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poster_live_layout);
        setCanceledOnTouchOutside(false);//设置dialog点击空白处不消失
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);//设置对话框位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);//设置窗口大小
        ImageView close_btn = findViewById(R.id.close_btn);
        TextView save_btn = findViewById(R.id.save_btn);
        TextView pyq_share = findViewById(R.id.pyq_share);
        TextView friend_share = findViewById(R.id.friend_share);
        ImageView parent = findViewById(R.id.parent);
        // The poster view that is loaded here is the same ImageView handed to the listener by
        // every action.
        Glide.with(context).load(posterShareBean.getTwo_code_url()).into(parent);
        close_btn.setOnClickListener((v)->{
            cancel();
        });
        save_btn.setOnClickListener((v)->{
            // Type 1 is save. None of the three actions dismisses the dialog, so the listener must
            // close it through the dialog argument if needed.
            SharePosterListener.onPosterListener(1,posterShareBean,parent,SharePosterDialog.this);
        });
        friend_share.setOnClickListener((v)->{
            SharePosterListener.onPosterListener(2,posterShareBean,parent,SharePosterDialog.this);
        });
        pyq_share.setOnClickListener((v)->{
            SharePosterListener.onPosterListener(3,posterShareBean,parent,SharePosterDialog.this);
        });

    }


     /**
      * The type is 1, 2 or 3 as sent by the buttons above. A receiver should branch on these
      * values.
      */
     public interface SharePosterListener {
         void onPosterListener(int type,PosterShareBean posterShareBean, ImageView imageView,Dialog dialog);
     }

}
