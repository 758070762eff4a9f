/*
 * Shows a small popup that lets the user pick one of four playback speeds. The choice is reported
 * through onClickListener.speed_listener as a speed plus an index: 1 → 2.0, 2 → 1.5, 3 → 1.25, 4 →
 * 1.0. The constructor inflates pop_speed and wires one click handler per speed row. It then uses
 * the passed-in select to give the current row the highlight color and the other three rows the
 * normal color. Each click calls the listener first, records the index, highlights the tapped row
 * and dismisses the popup.
 */
package com.tencent.liteav.demo.play.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.liteav.demo.play.R;

public class SpeedPopwindow extends PopupWindow {

    /**
     * Root of the inflated pop_speed layout, also set as the popup's content.
     */
    public View contentView;

    /**
     * Index of the chosen speed (1–4); the constructor overwrites the default 4 with its argument.
     */
    public int select = 4;

    public SpeedPopwindow(Context context,onClickListener  onListener, int select){
        super(context);
        this.select = select;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup dismiss it, and focusable lets it receive key events;
        // ColorDrawable(0) gives a fully transparent background.
        setOutsideTouchable(true);
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.popwin_anim_style_down);
        // Inflated without a parent, so the root's layout params are dropped and the size comes
        // from the WRAP_CONTENT values set on the popup above.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_speed, null, false);
        setContentView(contentView);

        TextView two_speed = contentView.findViewById(R.id.two_speed);
        // onListener must be non-null, since each handler calls it before dismissing; only the
        // tapped row is recolored because the popup closes right after.
        two_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListener.speed_listener(2.0f,1);
                SpeedPopwindow.this.select = 1;
                two_speed.setTextColor(Color.parseColor("#FF6521"));
                SpeedPopwindow.this.dismiss();
            }
        });

        TextView one_pre_speed = contentView.findViewById(R.id.one_pre_speed);
        one_pre_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListener.speed_listener(1.5f,2);
                SpeedPopwindow.this.select = 2;
                one_pre_speed.setTextColor(Color.parseColor("#FF6521"));
                SpeedPopwindow.this.dismiss();
            }
        });

        TextView one_speed = contentView.findViewById(R.id.one_speed);
        one_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListener.speed_listener(1.25f,3);
                SpeedPopwindow.this.select = 3;
                one_speed.setTextColor(Color.parseColor("#FF6521"));
                SpeedPopwindow.this.dismiss();
            }
        });

        TextView zero_pre_speed  = contentView.findViewById(R.id.zero_pre_speed);
        zero_pre_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListener.speed_listener(1.0f,4);
                zero_pre_speed.setTextColor(Color.parseColor("#FF6521"));
                SpeedPopwindow.this.select = 4;
                SpeedPopwindow.this.dismiss();
            }
        });

        // Switches on the constructor argument, which equals the field at this point; any value
        // outside 1–4 matches no case and leaves the layout's own text colors.
        switch (select){
            case 1:
                two_speed.setTextColor(Color.parseColor("#FF6521"));
                one_pre_speed.setTextColor(Color.parseColor("#FFFFFF"));
                one_speed.setTextColor(Color.parseColor("#FFFFFF"));
                zero_pre_speed.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                one_pre_speed.setTextColor(Color.parseColor("#FF6521"));
                two_speed.setTextColor(Color.parseColor("#FFFFFF"));
                one_speed.setTextColor(Color.parseColor("#FFFFFF"));
                zero_pre_speed.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 3:
                one_speed.setTextColor(Color.parseColor("#FF6521"));
                two_speed.setTextColor(Color.parseColor("#FFFFFF"));
                one_pre_speed.setTextColor(Color.parseColor("#FFFFFF"));
                zero_pre_speed.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 4:
                zero_pre_speed.setTextColor(Color.parseColor("#FF6521"));
                two_speed.setTextColor(Color.parseColor("#FFFFFF"));
                one_pre_speed.setTextColor(Color.parseColor("#FFFFFF"));
                one_speed.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }

    }

    /**
     * Receives the chosen speed multiplier and its 1–4 index; that index is the same value the
     * constructor accepts as select.
     */
    public interface onClickListener{
        void speed_listener(float speed,int select);
    }
}
