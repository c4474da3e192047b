// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart, not served): draws plain
// bars from its BarData with x labels from the x axis formatter and left axis labels; a tap on a
// bar selects it (listener onValueSelected, marker drawn above it), a tap elsewhere or on the
// selected bar clears it (onNothingSelected).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BarChart extends Chart {
    /**
     * Description and legend keep their settings only and are never drawn, unlike the library,
     * which draws both.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private BarData data;
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    private BarEntry selected;
    private int selectedSet;
    private int maxVisibleValueCount = 100;
    private boolean drawBarShadow, drawValueAboveBar = true, pinchZoom, drawGridBackground = true, scaleEnabled = true;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        selected = null;
        notifyDataSetChanged();
    }

    public void clear() {
        data = null;
        selected = null;
        invalidate();
    }

    /** Redraws after the data changed. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * Pinch zoom and scaling only store flags here: this chart never zooms or pans, unlike the
     * library.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /**
     * Stored only: no grid background is drawn, where the library fills one when this is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    // Plot area: left axis labels on the left, x labels below or above.
    private RectF plot() {
        float label = 14 * density;
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? 3 * label : 0);
        // Space is kept for right axis labels, but none are drawn here, unlike the library.
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? 3 * label : 0);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = getPaddingTop() + (xAxis.isEnabled() && !bottom ? label : 0) + label / 2;
        float end = getHeight() - getPaddingBottom() - (xAxis.isEnabled() && bottom ? label : 0);
        return new RectF(left, top, Math.max(left + 1, right), Math.max(top + 1, end));
    }

    private RectF bar(RectF plot, BarEntry e, float[] y) {
        float slots = data.getXMax() - data.getXMin() + 1;
        float unit = plot.width() / slots, cx = plot.left + (e.getX() - data.getXMin() + 0.5f) * unit;
        float half = unit * data.getBarWidth() / 2;
        float top = plot.bottom - (Math.max(e.getY(), y[0]) - y[0]) / (y[1] - y[0]) * plot.height();
        float base = plot.bottom - (Math.max(0, y[0]) - y[0]) / (y[1] - y[0]) * plot.height();
        return new RectF(cx - half, Math.min(top, base), cx + half, Math.max(top, base));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(0xff000000);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * density);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF plot = plot();
        float[] y = axisLeft.range(data.getYMin(), data.getYMax());
        if (axisLeft.isEnabled()) {
            text(axisLeft.getTextColor(), axisLeft.getTextSize(), axisLeft.getTypeface(), Paint.Align.RIGHT);
            int n = axisLeft.getLabelCount();
            for (int i = 0; i < n; i++) {
                float v = y[0] + (y[1] - y[0]) * i / (n - 1);
                float py = plot.bottom - plot.height() * i / (n - 1);
                canvas.drawText(axisLeft.getFormattedLabel(v), plot.left - 4 * density, py, paint);
                // Grid lines here take the label colour, unlike the library, which uses a separate
                // grid colour.
                if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(plot.left, py, plot.right, py, paint);
            }
        }
        if (xAxis.isEnabled()) {
            text(xAxis.getTextColor(), xAxis.getTextSize(), xAxis.getTypeface(), Paint.Align.CENTER);
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float unit = plot.width() / (data.getXMax() - data.getXMin() + 1);
            float step = Math.max(xAxis.getGranularity(), 1e-3f);
            for (float x = data.getXMin(); x <= data.getXMax(); x += step) {
                float px = plot.left + (x - data.getXMin() + 0.5f) * unit;
                canvas.drawText(xAxis.getFormattedLabel(x), px,
                        bottom ? plot.bottom + paint.getTextSize() + 2 * density : plot.top - 2 * density, paint);
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(px, plot.top, px, plot.bottom, paint);
            }
        }
        boolean values = data.isDrawValuesEnabled() && data.getEntryCount() < maxVisibleValueCount;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (BarEntry e : set.getValues()) {
                RectF r = bar(plot, e, y);
                if (drawBarShadow) {
                    paint.setColor(0x1e000000);
                    canvas.drawRect(r.left, plot.top, r.right, plot.bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(r, paint);
                if (values) {
                    text(data.getValueTextColor(), data.getValueTextSize(), null, Paint.Align.CENTER);
                    canvas.drawText(axisLeft.getFormattedLabel(e.getY()), r.centerX(),
                            drawValueAboveBar ? r.top - 2 * density : r.top + paint.getTextSize(), paint);
                }
            }
        }
        if (selected != null && marker != null) {
            RectF r = bar(plot, selected, y);
            marker.refreshContent(selected, new Highlight(selected.getX(), selected.getY(), selectedSet));
            marker.draw(canvas, r.centerX(), r.top);
        }
    }

    private void text(int color, float sizeDp, android.graphics.Typeface typeface, Paint.Align align) {
        paint.setColor(color);
        paint.setTextSize(sizeDp * density);
        paint.setTypeface(typeface);
        paint.setTextAlign(align);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || data == null || data.getEntryCount() == 0) return false;
        RectF plot = plot();
        float[] y = axisLeft.range(data.getYMin(), data.getYMax());
        BarEntry hit = null;
        for (int s = 0; s < data.getDataSetCount() && hit == null; s++) {
            for (BarEntry e : data.getDataSetByIndex(s).getValues()) {
                RectF r = bar(plot, e, y);
                if (event.getX() >= r.left && event.getX() <= r.right) {
                    hit = e;
                    selectedSet = s;
                    break;
                }
            }
        }
        selected = hit == selected ? null : hit;
        invalidate();
        if (listener != null) {
            if (selected == null) listener.onNothingSelected();
            else listener.onValueSelected(selected, new Highlight(selected.getX(), selected.getY(), selectedSet));
        }
        return true;
    }
}
