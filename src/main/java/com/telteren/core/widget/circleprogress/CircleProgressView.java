/*
 * Draws a full ring as a track and, on top of it, an arc whose sweep is the share value/maxValue
 * of 360 degrees, starting at the top and running clockwise. Both setters store the number and
 * invalidate, so the next onDraw recomputes the bounds and the sweep from the current fields.
 */
package com.telteren.core.widget.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc clockwise from the top for value / maxValue (default max 100).
 */
public class CircleProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float maxValue = 100;
    private float value;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width is 4 dp converted to pixels; at density 2 it is 8 px.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0xFFDDDDDD);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF4CAF50);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so half of it is inset from each edge to keep the outer
        // half from being clipped. Example: an 8 px stroke in a 100x100 view gives bounds 4..96.
        float inset = ringPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, ringPaint);
        // A max of zero or less draws only the track, which also keeps the division below off
        // zero.
        if (maxValue > 0) {
            // Values above the max are capped at a full 360 degrees. Example: value 30 of 100
            // sweeps 108 degrees, starting at -90, which is 12 o'clock.
            canvas.drawArc(bounds, -90, 360 * Math.min(value, maxValue) / maxValue, false, arcPaint);
        }
    }
}
