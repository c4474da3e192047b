// Part of the play-services-maps stand-in: the one GoogleMap of a map fragment, handed to each
// getMapAsync callback on the main thread once the fragment has a context.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class MapHost {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    void getMapAsync(Context context, OnMapReadyCallback callback) {
        pending.add(callback);
        if (context != null) attach(context);
    }

    void attach(Context context) {
        if (map == null) map = new GoogleMap(context);
        for (OnMapReadyCallback callback : pending) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
        pending.clear();
    }

    /** A plain placeholder where the map would be drawn. */
    static View placeholder(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(229, 227, 223));
        return view;
    }
}
