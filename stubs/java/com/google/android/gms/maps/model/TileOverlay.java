// Stand-in for com.google.android.gms.maps.model.TileOverlay (play-services-maps): a layer of
// tiles from a TileProvider, kept on the stand-in GoogleMap.
package com.google.android.gms.maps.model;

public final class TileOverlay {
    private final TileProvider provider;

    public TileOverlay(TileOverlayOptions options) {
        provider = options.tileProvider;
    }
}
