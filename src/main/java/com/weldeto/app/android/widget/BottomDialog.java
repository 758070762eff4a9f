/*
 * Dialog that hosts a view the caller built as a bottom sheet. It detaches the view from any
 * previous parent, installs it, and stretches the window across the bottom of the screen.
 */
package com.weldeto.app.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.weldeto.app.android.R;

/**
 * A dialog that shows the given view across the bottom of the screen, over a dimmed background
 * (the share, chat and delete menus). A tap outside closes it.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, View contentView) {
        super(context, R.style.CustomDialog);
        // A view can have only one parent; detaching it lets the same view be reused in a new
        // BottomDialog instead of setContentView failing with IllegalStateException.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
