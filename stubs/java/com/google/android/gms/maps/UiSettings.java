// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps): the map's controls and
// gestures switches, kept for the placeholder map.
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * The setters only record these flags, and the placeholder view draws no controls, unlike the
     * library, where they show or hide them.
     */
    boolean zoomControls = true, mapToolbar = true, myLocationButton = true, compass = true,
            rotateGestures = true, indoorLevelPicker = true, tiltGestures = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPicker = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }
}
