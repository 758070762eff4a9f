/*
 * Draws each day cell of a week row for the calendar: the day number, or the label 今 for today, a
 * circle behind the selected day, a filled circle behind today when it is not selected, and a
 * small dot near the bottom of days that carry a scheme. It subclasses WeekView and fills in its
 * hooks. onPreviewHook sizes the highlight circle from the cell size, onDrawSelected and
 * onDrawScheme paint backgrounds and marks, and onDrawText places the label on mTextBaseLine using
 * paints inherited from WeekView. Sizes given in dp are turned into pixels with the screen
 * density.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class SimpleWeekView extends WeekView {

    /**
     * 圆点半径
     */
    private float mRadio;
    /**
     * Spacing in pixels (4 dp); the scheme dot sits three of these above the cell bottom.
     */
    private int mPadding;
    private float mSchemeBaseLine;

    /**
     * Radius in pixels of the today and selection circles; it stays 0 until onPreviewHook runs,
     * and Canvas draws nothing for a radius of 0 or less.
     */
    private int mRadius;

    private Paint mSchemeBasicPaint = new Paint();
    private Paint mTextPaint = new Paint();
    /**
     * 圆的半径
     */
    private float mCircleRadius;

    /**
     * mPointPaint and mCurrentDayPaint are declared below but already exist here, because Java
     * runs field initializers before the constructor body.
     */
    public SimpleWeekView(Context context) {
        super(context);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(-1);
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(-6180);
        mRadio = dipToPx(getContext(), 7);

        mPadding = dipToPx(getContext(), 4);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Derived from the default font metrics of mSchemeBasicPaint: the 7 dp radius, minus the
        // descent, plus half the line height (bottom − top), plus 1 dp.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);

        mPointRadius = dipToPx(context, 2);
    }
    private Paint mCurrentDayPaint = new Paint();
    private Paint mPointPaint = new Paint();
    /**
     * 点半径
     */
    private float mPointRadius;

    @Override
    protected void onPreviewHook() {
        // Integer math divides before it multiplies: for a 100×90 px cell the smaller side is 90,
        // 90/5 = 18, so the radius is 36; a 47 px side gives 47/5 = 9, so the radius is 18.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // x is the cell's left edge, so adding half the width centers the circle; y is half the
        // item height measured from the top of the row.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        isSelected(calendar);
        mPointPaint.setColor(Color.parseColor("#FFFF6622"));
        // The dot is centered horizontally and drawn 3 × mPadding above the cell's bottom; at
        // density 2, mPadding is 8 px, so the dot sits 24 px up.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding * 3,mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = 0;

        int cy=mItemHeight / 2;
        // Today gets its own filled circle only when it is not selected; the selected case is
        // drawn by onDrawSelected.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
        }

        if (hasScheme) {
            /**
             * 绘制圆形背景
             */
            canvas.drawCircle(x + mItemWidth - mPadding - mCircleRadius / 2, mPadding + mCircleRadius, mCircleRadius, mSchemeBasicPaint);
            mTextPaint.setColor(calendar.getSchemeColor());
            if (calendar.isCurrentDay() && !isSelected) {
                mPointPaint.setColor(Color.parseColor("#FFFF6622"));
                canvas.drawCircle(x +mItemWidth / 2, mItemHeight - mPadding * 3, mPointRadius, mPointPaint);
            }
        }

        // Nothing here restores these colors, so later cells drawn with these paints keep them
        // too, not only weekend cells.
        if(calendar.isWeekend()&&calendar.isCurrentMonth()){
            mCurMonthTextPaint.setColor(0xFF333333);
            mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
            mSchemeTextPaint.setColor(0xFF333333);
            mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
            mOtherMonthTextPaint.setColor(0xFFE1E1E1);
            mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
        }

        // The paint is chosen by priority: the selected paint first, then the scheme paint (or the
        // other-month paint outside the current month), then today, current month and other month.
        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()),
                    cx, mTextBaseLine + top,
                    mSelectTextPaint);

        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()),
                    cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

    }

    /**
     * 获取字符的宽度
     */
    private float getTextWidth(String str) {
        return mTextPaint.measureText(str);
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: 2 dp at density 1.5 gives 3.0
     * + 0.5 = 3.5 → 3, and 7 dp at density 2.75 gives 19.25 + 0.5 = 19.75 → 19.
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dip * density + 0.5f);
    }


}
