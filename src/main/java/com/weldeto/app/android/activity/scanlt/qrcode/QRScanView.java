package com.weldeto.app.android.activity.scanlt.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan screen's guide: a square frame with marked corners to hold the code in, and a hint
 * below it; when the camera cannot be opened the hint says so instead.
 */
public class QRScanView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String hint = "将二维码放入框内，即可自动扫描";

    public QRScanView(Context context) {
        this(context, null);
    }

    public QRScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(Color.WHITE);
        cornerPaint.setColor(Color.parseColor("#FFFF6622"));
        textPaint.setColor(Color.parseColor("#FF999999"));
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the hint with a notice that the camera could not be opened.
     */
    public void cameraOpenFailed() {
        hint = "打开相机失败，请检查相机权限";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float side = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
        float len = 16 * density;
        float w = 3 * density;
        float right = left + side;
        float bottom = top + side;
        canvas.drawRect(left, top, left + len, top + w, cornerPaint);
        canvas.drawRect(left, top, left + w, top + len, cornerPaint);
        canvas.drawRect(right - len, top, right, top + w, cornerPaint);
        canvas.drawRect(right - w, top, right, top + len, cornerPaint);
        canvas.drawRect(left, bottom - w, left + len, bottom, cornerPaint);
        canvas.drawRect(left, bottom - len, left + w, bottom, cornerPaint);
        canvas.drawRect(right - len, bottom - w, right, bottom, cornerPaint);
        canvas.drawRect(right - w, bottom - len, right, bottom, cornerPaint);
        canvas.drawText(hint, getWidth() / 2f, bottom + 24 * density, textPaint);
    }
}
