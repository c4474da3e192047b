/*
 * Chart marker laid out from the platform's one-line list item, whose text1 view shows the unit
 * and the entry's Y value.
 */
package com.telteren.core.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Locale;

/**
 * Chart marker showing the tapped bar's value after a unit prefix (e.g. "$ 120.00").
 */
public class XYMarkerView extends MarkerView {
    private final TextView content;
    /**
     * Empty by default, so without setUnit only the number shows.
     */
    private String unit = "";

    public XYMarkerView(Context context) {
        super(context, android.R.layout.simple_list_item_1);
        content = findViewById(android.R.id.text1);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Always two decimals in English format: unit "$ " and 120 give "$ 120.00".
        content.setText(unit + String.format(Locale.ENGLISH, "%.2f", e.getY()));
        // Called after setText so the base class measures the marker with the new text.
        super.refreshContent(e, highlight);
    }
}
