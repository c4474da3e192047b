/*
 * Text watcher that cuts surplus fraction digits after each change instead of refusing the
 * keystroke.
 */
package com.telteren.core.utils;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

/**
 * Cuts digits typed past the fraction digits a DecimalFormat pattern allows ("##.##" allows 2).
 */
public class DecimalTextWatcher implements TextWatcher {
    private final int maxFractionDigits;

    public DecimalTextWatcher(String pattern) {
        maxFractionDigits = new DecimalFormat(pattern).getMaximumFractionDigits();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the first point counts; "3.14159" with 2 allowed has 5 digits after the point, so
        // everything from index 4 on is cut, leaving "3.14".
        int point = s.toString().indexOf('.');
        if (point >= 0 && s.length() - point - 1 > maxFractionDigits) {
            // The delete fires this watcher again, but the text then fits, so the second pass
            // changes nothing.
            s.delete(point + 1 + maxFractionDigits, s.length());
        }
    }
}
