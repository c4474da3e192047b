// Stand-in for com.google.android.gms.maps.model.Polygon (play-services-maps): an area kept on the
// stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon {
    private final List<Object> shapes;
    private final PolygonOptions options;
    private Object tag;

    public Polygon(List<Object> shapes, PolygonOptions options) {
        this.shapes = shapes;
        this.options = options;
    }

    public void remove() {
        shapes.remove(this);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
