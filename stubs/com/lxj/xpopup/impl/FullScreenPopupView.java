// Stand-in for XPopup (not served): the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/** A popup filling the screen. */
public abstract class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(@NonNull Context context) {
        super(context, Gravity.CENTER, true, true);
    }
}
