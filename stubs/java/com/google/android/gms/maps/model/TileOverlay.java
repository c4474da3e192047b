// Stand-in for com.google.android.gms.maps.model.TileOverlay (play-services-maps): a layer of
// tiles from a TileProvider, kept on the stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<Object> shapes;
    private final TileProvider provider;

    public TileOverlay(List<Object> shapes, TileOverlayOptions options) {
        this.shapes = shapes;
        provider = options.tileProvider;
    }

    public void remove() {
        shapes.remove(this);
    }

    /** The tile the provider draws at x, y and zoom, as the renderer would ask for it. */
    public Tile getTile(int x, int y, int zoom) {
        return provider.getTile(x, y, zoom);
    }
}
