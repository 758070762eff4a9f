// Stand-in for MMAlertDialog (com.mumu.dialog, not served): the members this app calls.
package com.mumu.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MMAlertDialog {
    private MMAlertDialog() {
    }

    /** Shows a title, a message, a cancel and an ok button, each with its listener. */
    public static AlertDialog showDialog(Context context, String title, String message, String cancelText,
                                         String okText, boolean cancelable,
                                         DialogInterface.OnClickListener cancelListener,
                                         DialogInterface.OnClickListener okListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, cancelListener)
                .setPositiveButton(okText, okListener)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        return dialog;
    }
}
