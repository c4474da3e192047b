// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps): a camera move, made
// by CameraUpdateFactory and carried out by GoogleMap.moveCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width, height, padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /** The camera after this move, from the current one; density is the screen's px per dp. */
    CameraPosition apply(CameraPosition current, float density) {
        if (bounds == null) return new CameraPosition(target, Float.isNaN(zoom) ? current.zoom : zoom);
        // Web Mercator: at zoom z the world is 256 * 2^z dp wide.
        double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude + 360) % 360;
        double ySpan = Math.abs(mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude));
        double w = Math.max(1, (width - 2 * padding) / density), h = Math.max(1, (height - 2 * padding) / density);
        double zx = lngSpan == 0 ? 21 : Math.log(w / 256 * 360 / lngSpan) / Math.log(2);
        double zy = ySpan == 0 ? 21 : Math.log(h / 256 * 2 * Math.PI / ySpan) / Math.log(2);
        return new CameraPosition(bounds.getCenter(), (float) Math.max(2, Math.min(21, Math.min(zx, zy))));
    }

    private static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 * Math.log((1 + s) / (1 - s));
    }
}
