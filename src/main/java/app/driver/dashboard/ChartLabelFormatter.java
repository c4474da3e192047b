/*
 * Maps a chart axis position to the day label stored at that index of the weekly fragment's
 * DAY_LABELS array.
 */
package app.driver.dashboard;

import com.github.mikephil.charting.formatter.ValueFormatter;

class ChartLabelFormatter extends ValueFormatter {

    final WeeklyEarningsFragment owner;

    ChartLabelFormatter(WeeklyEarningsFragment instance) {
        owner = instance;
    }

    // Maps the axis position to its day label
    @Override
    public String getFormattedValue(float value) {
        // The float is truncated toward zero, so 2.7 reads index 2, and a position outside the
        // array throws.
        return WeeklyEarningsFragment.DAY_LABELS[(int) value];
    }
}
