/*
 * Re-exports the app's R.anim ids as constants, so code here can refer to them without importing
 * R; the values are the same resource ids.
 */
package app.databinding;

import com.jalritor.driver.R;

public final class AnimRes {
    public static final int anim_wiggle = R.anim.anim_wiggle;
    public static final int slide_in_right = R.anim.slide_in_right;
    public static final int slide_in_top = R.anim.slide_in_top;
    public static final int slide_out_bottom = R.anim.slide_out_bottom;
    public static final int slide_out_left = R.anim.slide_out_left;
}
