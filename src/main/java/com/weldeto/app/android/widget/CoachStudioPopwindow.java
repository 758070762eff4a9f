/*
 * Offers two small popups that slide in from the right. One constructor wires an edit item and a
 * delete item to the caller's two callbacks, and each item closes the popup after its callback
 * runs.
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

public class CoachStudioPopwindow extends PopupWindow {
    public View contentView;

    /**
     * Each tap calls exactly one of the two listener methods and then dismisses, so the listener
     * does not need to close the popup.
     */
    public CoachStudioPopwindow(Context context, onClickListener onClickListener) {
        super(context);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00));
        setAnimationStyle(R.style.popwin_anim_style_right);//添加动画
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_coach_studio, null, false);
        setContentView(contentView);
        LinearLayout edit_btn = contentView.findViewById(R.id.edit_btn);
        LinearLayout delete_btn = contentView.findViewById(R.id.delete_btn);
        edit_btn.setOnClickListener(v -> {
            onClickListener.edit_listener();
            dismiss();
        });
        delete_btn.setOnClickListener(v -> {
            onClickListener.delete_listener();
            dismiss();
        });
    }

    /**
     * This form inflates a different layout and wires no click handlers. Callers that need
     * interaction must find views through contentView themselves.
     */
    public CoachStudioPopwindow(Context context) {
        super(context);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00));
        setAnimationStyle(R.style.popwin_anim_style_right);//添加动画
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_client_demand, null, false);
        setContentView(contentView);
    }


    public interface onClickListener {
        void edit_listener();

        void delete_listener();
    }
}
