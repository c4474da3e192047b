// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker kept on the
// stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Object> shapes;
    private final MarkerOptions options;
    private LatLng position;
    private boolean visible = true;

    public Marker(List<Object> shapes, MarkerOptions options) {
        if (options.position == null) throw new IllegalArgumentException("no position");
        this.shapes = shapes;
        this.options = options;
        position = options.position;
    }

    public void remove() {
        shapes.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * These setters only record the value, and the placeholder view draws no markers, unlike the
     * library, which moves or hides them on screen.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
