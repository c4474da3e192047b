// Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart): a labelled series of
// bars drawn in one colour.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final String label;
    List<BarEntry> values;
    int color = 0xff8ceaff;
    boolean drawIcons = true;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values == null ? new ArrayList<>() : values;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawIcons(boolean enabled) {
        // Stored only; the BarChart stub draws no entry icons, unlike the library.
        drawIcons = enabled;
    }
}
