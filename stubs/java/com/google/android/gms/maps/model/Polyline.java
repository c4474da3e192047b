// Stand-in for com.google.android.gms.maps.model.Polyline (play-services-maps): a line kept on the
// stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Object> shapes;
    private final PolylineOptions options;
    private List<LatLng> points;

    public Polyline(List<Object> shapes, PolylineOptions options) {
        this.shapes = shapes;
        this.options = options;
        points = new ArrayList<>(options.points);
    }

    public void remove() {
        shapes.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }
}
