/*
 * Exposes the launcher mipmap resource id from R as a constant.
 */
package app.databinding;

import com.jalritor.driver.R;

public final class MipmapRes {
    public static final int ic_launcher = R.mipmap.ic_launcher;
}
