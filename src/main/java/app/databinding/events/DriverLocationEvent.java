/*
 * Event carrying one map coordinate; getLatLng and getLocation both return that same LatLng
 * reference.
 */
package app.databinding.events;

import com.google.android.gms.maps.model.LatLng;

public class DriverLocationEvent {
    private final LatLng latLng;

    public DriverLocationEvent(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public LatLng getLocation() {
        return latLng;
    }
}
