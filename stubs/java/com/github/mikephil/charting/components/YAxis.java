// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart): a value axis; its
// top is the largest value plus spaceTop percent.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10;

    public void setPosition(YAxisLabelPosition position) {
        // Stored only: labels are always drawn outside, on the left, unlike the library.
        this.position = position;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    /** The axis range for data from yMin to yMax: {minimum, maximum}. */
    public float[] range(float yMin, float yMax) {
        float min = axisMinimum != null ? axisMinimum : Math.min(0, yMin);
        float max = Math.max(yMax, min);
        float span = max - min == 0 ? 1 : max - min;
        return new float[]{min, max + span * spaceTop / 100};
    }
}
