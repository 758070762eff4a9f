/*
 * Builds a fixed horizontal bar in code: a left group with a back glyph, a title, and a right
 * group with a more glyph, each 48dp tall. The groups are exposed so callers can attach click
 * listeners or add views. This class sets no listeners itself.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回，中间标题，右边一组按钮（默认一个"更多"）。
 */
public class TitleBarLayout extends LinearLayout {

    private final LinearLayout mLeftGroup;
    private final TextView mTitle;
    private final LinearLayout mRightGroup;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int height = dp(48);
        int padding = dp(12);

        mLeftGroup = new LinearLayout(context);
        mLeftGroup.setGravity(Gravity.CENTER_VERTICAL);
        // Each group gets the same padding on both sides, which widens the tappable area around
        // its glyph.
        mLeftGroup.setPadding(padding, 0, padding, 0);
        TextView back = new TextView(context);
        back.setText("〈");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mLeftGroup.addView(back);
        addView(mLeftGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, height));

        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTextColor(Color.BLACK);
        // Zero width with weight 1 gives the title all the space the two groups leave, so it sits
        // centred between them and long text stays on one line.
        addView(mTitle, new LayoutParams(0, height, 1));

        mRightGroup = new LinearLayout(context);
        mRightGroup.setGravity(Gravity.CENTER_VERTICAL);
        mRightGroup.setPadding(padding, 0, padding, 0);
        TextView more = new TextView(context);
        more.setText("···");
        more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mRightGroup.addView(more);
        addView(mRightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
    }

    public LinearLayout getLeftGroup() {
        return mLeftGroup;
    }

    public LinearLayout getRightGroup() {
        return mRightGroup;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. At density 2.625, 48dp gives 126.0 + 0.5, truncated to 126;
        // 12dp gives 31.5 + 0.5, truncated to 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
