// Stand-in for net.steamcrafted.materialiconlib.MaterialIconView (materialiconlib, not served): an
// ImageView showing the plain shape of its icon (MaterialDrawableBuilder), in the view's tint or
// black. The icon comes from setIcon or from a layout's app:materialIcon name (e.g. radiobox_blank;
// a name without its own shape shows a dot).
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Locale;

public class MaterialIconView extends ImageView {
    private MaterialDrawableBuilder.IconValue icon;

    public MaterialIconView(Context context) {
        this(context, null);
    }

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads only app:materialIcon; the library's materialIconColor and materialIconSize
        // attributes are ignored here.
        String name = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "materialIcon");
        for (MaterialDrawableBuilder.IconValue value : MaterialDrawableBuilder.IconValue.values()) {
            if (value.name().equals(String.valueOf(name).toUpperCase(Locale.ROOT))) icon = value;
        }
        if (name != null) setIcon(icon);
    }

    public void setIcon(MaterialDrawableBuilder.IconValue icon) {
        this.icon = icon;
        int color = getImageTintList() != null ? getImageTintList().getDefaultColor() : 0xff000000;
        setImageDrawable(MaterialDrawableBuilder.shape(icon, color));
    }
}
