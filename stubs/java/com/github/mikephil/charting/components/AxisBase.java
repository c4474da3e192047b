// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart): label format,
// grid lines, granularity, label count and minimum of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter formatter;
    boolean drawGridLines = true;
    float granularity = 1;
    int labelCount = 6;
    boolean forceLabels;
    Float axisMinimum;

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public String getFormattedLabel(float value) {
        if (formatter != null) return formatter.getFormattedValue(value);
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    /** force: exactly count labels, evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        // The force flag is stored but never read: the BarChart stub always spaces exactly count
        // labels evenly, as the library does only when force is true.
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
