/*
 * Input filter that builds the full text an edit would produce and refuses the edit unless that
 * text fits a digits-point-digits pattern.
 */
package com.telteren.core.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts an edit only when the resulting text has at most the given digits before and after
 * the decimal point.
 */
public class DecimalInputFilter implements InputFilter {
    private final Pattern pattern;

    public DecimalInputFilter(int digitsBeforePoint, int digitsAfterPoint) {
        // Every part is optional, so empty text, "." and ".5" all match; there is no sign, so a
        // minus is refused.
        pattern = Pattern.compile("\\d{0," + digitsBeforePoint + "}(\\.\\d{0," + digitsAfterPoint + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Null keeps the edit and an empty string drops all of it; with (7, 2), typing "5" after
        // "12.34" makes "12.345", which is refused.
        return pattern.matcher(result).matches() ? null : "";
    }
}
