/*
 * A Dialog subclass that only sets up its own window: a theme, the remarks layout, and placement
 * along the bottom at full width. Everything else is left to the screen that uses it.
 */
package com.weldeto.app.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.weldeto.app.android.R;

/**
 * Bottom dialog with one text field (layout dialog_remarks: image_finish closes, text_remarks_view
 * is the title, edit_Please_word takes the text, text_sure_view confirms). The screen finds the
 * views right after construction, fills them and wires the buttons, then shows it.
 */
public class RemarksDialogUtils extends Dialog {

    /**
     * @param themeResId a dialog theme, or 0 for the app's CustomDialog style (no title, dimmed
     *                   background)
     */
    public RemarksDialogUtils(Context context, int themeResId) {
        super(context, themeResId == 0 ? R.style.CustomDialog : themeResId);
        // The content view is set in the constructor, so findViewById works as soon as the dialog
        // is created, before show.
        setContentView(R.layout.dialog_remarks);
        Window window = getWindow();
        // getWindow can return null for a dialog, so the layout is adjusted only when a window
        // exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // MATCH_PARENT stretches the sheet across the screen; WRAP_CONTENT lets the layout
            // decide its height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
