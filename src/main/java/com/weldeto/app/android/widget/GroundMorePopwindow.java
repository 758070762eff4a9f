/*
 * Shows a more-actions popup for a post with share, like and comment entries, whose like label
 * flips between "取消" and "赞" based on islike. Share and comment go through menu_listener with a
 * position code, while like goes through like_listener. Share and like close the popup themselves.
 * Comment leaves it open and hands the popup to the listener instead.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldeto.app.android.R;

public class GroundMorePopwindow extends PopupWindow {
    public View contentView;

    public GroundMorePopwindow(Context context, onClickListener onClickListener, boolean islike) {
        super(context);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00));
        setAnimationStyle(R.style.popwin_anim_style_left);//添加动画
        contentView = LayoutInflater.from(context).inflate(R.layout.ground_more_menu, null, false);
        setContentView(contentView);
        LinearLayout share_layout = contentView.findViewById(R.id.share_layout);
        LinearLayout like_layout = contentView.findViewById(R.id.like_layout);
        LinearLayout comment_layout = contentView.findViewById(R.id.comment_layout);
        TextView like_tv = contentView.findViewById(R.id.like_tv);
        // islike true means the post is already liked, so the entry reads "取消" (cancel); otherwise
        // it reads "赞" (like).
        if (islike) {
            like_tv.setText("取消");

        } else {
            like_tv.setText("赞");
        }
        // Share reports position 0 together with this popup instance, then dismisses.
        share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.menu_listener(GroundMorePopwindow.this, 0);
                GroundMorePopwindow.this.dismiss();
            }
        });

        like_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole inflated content view is passed, not the tapped like_layout, so the
                // listener can reach any child such as like_tv.
                onClickListener.like_listener(contentView);
                GroundMorePopwindow.this.dismiss();
            }
        });

        // Position 2 does not dismiss here. The listener receives the popup and decides when to
        // close it, so menu_listener only ever sees 0 or 2 from this class.
        comment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.menu_listener(GroundMorePopwindow.this, 2);
            }
        });
    }


    public interface onClickListener {
        void menu_listener(PopupWindow popupWindow, int position);

        void like_listener(View view);
    }

}
