/*
 * Shows a copy/delete popup whose delete entry appears only when flag is true. Either tap sends
 * its position code to the caller's single callback and then closes the popup.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.weldeto.app.android.R;

public class GroundPopwindow extends PopupWindow {
    public View contentView;

    public GroundPopwindow(Context context, onClickListener onClickListener, boolean flag) {
        super(context);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00));

        contentView = LayoutInflater.from(context).inflate(R.layout.ground_menu, null, false);
        setContentView(contentView);
        LinearLayout copy_tv = contentView.findViewById(R.id.copy_tv);
        LinearLayout delete_tv = contentView.findViewById(R.id.delete_tv);

        // With flag false the delete entry is GONE, so the listener can only receive 0.
        if (flag) {
            delete_tv.setVisibility(View.VISIBLE);
        } else {
            delete_tv.setVisibility(View.GONE);
        }

        copy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.menu_listener(0);
                GroundPopwindow.this.dismiss();
            }
        });

        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.menu_listener(1);
                GroundPopwindow.this.dismiss();
            }
        });
    }


    public interface onClickListener {
        /**
         * 复制0/删除1
         */
        void menu_listener(int position);
    }

}
