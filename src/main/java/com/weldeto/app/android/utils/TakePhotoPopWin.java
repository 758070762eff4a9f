/*
 * Builds a full-width popup that shows a phone number and a cancel entry. Tapping the number runs
 * the click listener passed in by the caller, while cancel only dismisses the popup. The
 * constructor applies every setting, including focus, a translucent background and the enter and
 * exit animation, so callers only need to show it.
 */
package com.weldeto.app.android.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldeto.app.android.R;

public class TakePhotoPopWin extends PopupWindow {

    private Context mContext;
    //视图
    private View view;
    private TextView text_phone_popwin_view;
    private TextView text_cancel_view;

    public TakePhotoPopWin(Context mContext, View.OnClickListener itemsOnClick,String phone) {
        super();
        view = LayoutInflater.from(mContext).inflate(R.layout.take_photo_pop, null);
        text_phone_popwin_view = (TextView) view.findViewById(R.id.text_phone_popwin_view);
        text_cancel_view = (TextView) view.findViewById(R.id.text_cancel_view);
        // Prefixes the number with a label, e.g. a phone of 12345 displays as tel：12345.
        text_phone_popwin_view.setText("tel："+phone);
        text_cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The popup does not dismiss itself here; closing after the tap is left to the caller's
        // listener.
        text_phone_popwin_view.setOnClickListener(itemsOnClick);
        setOutsideTouchable(false);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes input focus while it is shown.
        setFocusable(true);
        // 半透明黑色背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // Alpha 0xb0 is 176 of 255, so about 69% opaque black.
        setBackgroundDrawable(dw);

        setAnimationStyle(R.style.take_photo_anim);
    }

}
