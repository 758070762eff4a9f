/*
 * Shows a popup menu of four category buttons (all, sharon, course and offline) and highlights one
 * of them in orange while the rest stay grey. A tap recolors the buttons, reports the chosen index
 * and its label to the caller's listener, then closes the popup. The index the caller receives is
 * the same number the constructor takes as pos, so passing it back on the next creation restores
 * the highlight. showSort can hide the last button and its divider after construction, because
 * contentView stays reachable.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldeto.app.android.R;

public class AllClassifyPopwindow extends PopupWindow {
    public View contentView;
    public Boolean isHideSort=false;

    /**
     * pos picks the button highlighted on open. 0 to 3 map to all, sharon, course and offline in
     * that order, and any other value matches no case, so every button keeps the color set in the
     * layout.
     */
    public AllClassifyPopwindow(Context context, onClickListener onClickListener, int pos) {
        super(context);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // Touches outside the window are not delivered as outside touches. Focusable lets the
        // popup take input such as the back key while it is shown.
        setOutsideTouchable(false);
        setFocusable(true);
        // A fully transparent background leaves the inflated layout's own drawables as the only
        // visible backdrop.
        setBackgroundDrawable(new ColorDrawable(0x00));
        setAnimationStyle(R.style.popwin_anim_style_right);//添加动画
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_select_all_classify, null, false);
        setContentView(contentView);

        TextView all_btn = contentView.findViewById(R.id.all_btn);
        TextView sharon_btn = contentView.findViewById(R.id.sharon_btn);
        TextView course_btn = contentView.findViewById(R.id.course_btn);
        TextView offline_btn = contentView.findViewById(R.id.offline_btn);

        // Example: pos 2 sets course_btn to #FF6622 and the other three buttons to #666666, which
        // is the same coloring a tap on course_btn gives.
        switch (pos){
            case 0:
                all_btn.setTextColor(Color.parseColor("#FF6622"));
                sharon_btn.setTextColor(Color.parseColor("#666666"));
                course_btn.setTextColor(Color.parseColor("#666666"));
                offline_btn.setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                all_btn.setTextColor(Color.parseColor("#666666"));
                sharon_btn.setTextColor(Color.parseColor("#FF6622"));
                course_btn.setTextColor(Color.parseColor("#666666"));
                offline_btn.setTextColor(Color.parseColor("#666666"));
                break;
            case 2:
                all_btn.setTextColor(Color.parseColor("#666666"));
                sharon_btn.setTextColor(Color.parseColor("#666666"));
                course_btn.setTextColor(Color.parseColor("#FF6622"));
                offline_btn.setTextColor(Color.parseColor("#666666"));
                break;
            case 3:
                all_btn.setTextColor(Color.parseColor("#666666"));
                sharon_btn.setTextColor(Color.parseColor("#666666"));
                course_btn.setTextColor(Color.parseColor("#666666"));
                offline_btn.setTextColor(Color.parseColor("#FF6622"));
                break;
        }

        // Each of the four handlers repeats the switch coloring for its own index before calling
        // the listener. That keeps the highlight correct if the dismissed popup is shown again,
        // and the listener gets the button's displayed text as the title.
        all_btn.setOnClickListener(v -> {
            all_btn.setTextColor(Color.parseColor("#FF6622"));
            sharon_btn.setTextColor(Color.parseColor("#666666"));
            course_btn.setTextColor(Color.parseColor("#666666"));
            offline_btn.setTextColor(Color.parseColor("#666666"));
            onClickListener.popAllClassifyListener(0,all_btn.getText().toString());
            dismiss();
        });

        sharon_btn.setOnClickListener(v -> {
            all_btn.setTextColor(Color.parseColor("#666666"));
            sharon_btn.setTextColor(Color.parseColor("#FF6622"));
            course_btn.setTextColor(Color.parseColor("#666666"));
            offline_btn.setTextColor(Color.parseColor("#666666"));
            onClickListener.popAllClassifyListener(1,sharon_btn.getText().toString());
            dismiss();
        });

        course_btn.setOnClickListener(v -> {
            all_btn.setTextColor(Color.parseColor("#666666"));
            sharon_btn.setTextColor(Color.parseColor("#666666"));
            course_btn.setTextColor(Color.parseColor("#FF6622"));
            offline_btn.setTextColor(Color.parseColor("#666666"));
            onClickListener.popAllClassifyListener(2,course_btn.getText().toString());
            dismiss();
        });

        offline_btn.setOnClickListener(v -> {
            all_btn.setTextColor(Color.parseColor("#666666"));
            sharon_btn.setTextColor(Color.parseColor("#666666"));
            course_btn.setTextColor(Color.parseColor("#666666"));
            offline_btn.setTextColor(Color.parseColor("#FF6622"));
            onClickListener.popAllClassifyListener(3,offline_btn.getText().toString());
            dismiss();
        });
    }

    /**
     * true shows the offline button and its divider and false hides both.
     */
    public void showSort(boolean show){
        contentView.findViewById(R.id.offline_btn).setVisibility(show?View.VISIBLE:View.GONE);
        contentView.findViewById(R.id.line).setVisibility(show?View.VISIBLE:View.GONE);
    }

    /**
     * id is 0 to 3 in the order all, sharon, course, offline. title is whatever text that button
     * shows.
     */
    public interface onClickListener {
        void popAllClassifyListener(int id, String title);
    }

}
