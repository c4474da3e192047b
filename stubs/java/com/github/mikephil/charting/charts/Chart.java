// Stand-in for com.github.mikephil.charting.charts.Chart (MPAndroidChart, not served): the base of
// the chart views, the type a MarkerView is bound to.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, not the library's generic ViewGroup.
 */
public abstract class Chart extends View {
    Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
