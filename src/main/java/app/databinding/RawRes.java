/*
 * Re-exports the raw resource ids for a map style and two sounds as int constants from R.
 */
package app.databinding;

import com.jalritor.driver.R;

public final class RawRes {
    public static final int map_style = R.raw.map_style;
    public static final int new_request_sound = R.raw.new_request_sound;
    public static final int notification_sound = R.raw.notification_sound;
}
