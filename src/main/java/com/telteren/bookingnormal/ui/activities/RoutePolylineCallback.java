package com.telteren.bookingnormal.ui.activities;

import androidx.core.content.ContextCompat;

import app.shared.res.R;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telteren.core.utils.DirectionsTask;

import java.util.ArrayList;

import org.json.JSONObject;

class RoutePolylineCallback extends DirectionsTask {
    final TripActivityBase screen;

    RoutePolylineCallback(TripActivityBase screen, JSONObject response) {
        super(response);
        this.screen = screen;
    }

    @Override
    public void onRoutesParsed(ArrayList<LatLng> points, String distance, String duration) {
        screen.routePoints = points;
        try {
            // The previous line is removed before its reference is replaced, so only the newest
            // route stays on the map.
            if (screen.routePolyline != null) {
                screen.routePolyline.remove();
            }
            PolylineOptions rectLine = new PolylineOptions();
            rectLine.width(10).color(ContextCompat.getColor(screen, R.color.colorTextPrimary)).addAll(points);
            screen.routePolyline = screen.googleMap.addPolyline(rectLine);
            screen.routePolyline.setPoints(points);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
