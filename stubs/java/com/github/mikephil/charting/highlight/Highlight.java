// Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart): the tapped bar.
package com.github.mikephil.charting.highlight;

/**
 * Unlike MPAndroidChart's Highlight, offers no getters.
 */
public class Highlight {
    private final float x, y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
