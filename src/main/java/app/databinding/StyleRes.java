/*
 * Re-exports three theme and dialog style resource ids from R as plain int constants.
 */
package app.databinding;

import com.jalritor.driver.R;

public final class StyleRes {
    public static final int AppTheme = R.style.AppTheme;
    public static final int CustomBottomSheetDialogTheme = R.style.CustomBottomSheetDialogTheme;
    public static final int DialogSlideAnim = R.style.DialogSlideAnim;
}
