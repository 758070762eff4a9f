package com.weldeto.android.newliveroom.widget;

import android.app.Dialog;
import android.content.Context;

import com.example.newliveroom.R;

/**
 * Dialog of the live room for switching a mic link; the room keeps a field of it.
 */
public class ToggleLinkDialog extends Dialog {

    public ToggleLinkDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }
}
