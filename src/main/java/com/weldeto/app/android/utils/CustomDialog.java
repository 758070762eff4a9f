/*
 * Builds the coach record menu as a dialog pinned to the bottom of the screen, as wide as the
 * screen and as tall as its content.
 */
package com.weldeto.app.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.weldeto.app.android.R;

/**
 * Bottom menu of a coach record (layout dialog_coach_record_menu: demand, manuscripts, file,
 * report, record, edit and delete rows). The adapter finds the rows right after construction,
 * enables or greys them per record, wires them and shows the dialog.
 */
public class CustomDialog extends Dialog {

    /**
     * @param themeResId a dialog theme, or 0 for the app's CustomDialog style (no title, dimmed
     *                   background)
     */
    public CustomDialog(Context context, int themeResId) {
        // 0 is never a valid resource id, so it stands for the default style.
        super(context, themeResId == 0 ? R.style.CustomDialog : themeResId);
        setContentView(R.layout.dialog_coach_record_menu);
        Window window = getWindow();
        if (window != null) {
            // Without these calls the dialog window would be centred and sized by its theme.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
