/*
 * Re-exports four R.color ids as constants under the same names, for callers that avoid importing
 * R.
 */
package app.databinding;

import com.jalritor.driver.R;

public final class ColorRes {
    public static final int colorDarkBlue = R.color.colorDarkBlue;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorTextPrimary = R.color.colorTextPrimary;
    public static final int white = R.color.white;
}
