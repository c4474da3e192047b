// Stand-in for net.steamcrafted.materialiconlib.MaterialDrawableBuilder (materialiconlib, not
// served): the icon names and a plain shape drawn for each (no icon font).
package net.steamcrafted.materialiconlib;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class MaterialDrawableBuilder {
    /**
     * Only two icons are defined, whereas the library's enum lists its whole icon set.
     */
    public enum IconValue { RADIOBOX_BLANK, RADIOBOX_MARKED }

    private MaterialDrawableBuilder() {
    }

    /** A ring for RADIOBOX_BLANK, a ring with a dot for RADIOBOX_MARKED, a dot for any other. */
    static Drawable shape(IconValue icon, int color) {
        return new Drawable() {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void draw(Canvas canvas) {
                float cx = getBounds().exactCenterX(), cy = getBounds().exactCenterY();
                float r = Math.min(getBounds().width(), getBounds().height()) * 5 / 12f;
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(r / 5);
                if (icon != null) canvas.drawCircle(cx, cy, r - r / 10, paint);
                paint.setStyle(Paint.Style.FILL);
                if (icon != IconValue.RADIOBOX_BLANK) canvas.drawCircle(cx, cy, r / 2, paint);
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter filter) {
                paint.setColorFilter(filter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}
