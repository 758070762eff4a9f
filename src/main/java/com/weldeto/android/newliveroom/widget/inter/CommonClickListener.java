/*
 * Single-method callback the notice dialogs use to forward their button click after dismissing.
 */
package com.weldeto.android.newliveroom.widget.inter;

import android.view.View;

public interface CommonClickListener {
    public void onClick(View view);
}
