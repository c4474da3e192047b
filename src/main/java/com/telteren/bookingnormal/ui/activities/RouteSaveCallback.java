/*
 * Handles parsed directions for the trip screen. It stores the points and may save the route to
 * preferences, then replaces the drawn route line with a new one through all the points. The save
 * happens only when four things hold: the "route_change_alert" config is "Y", a current passenger
 * id is stored, "route_change_notified" is false, and no "google_trip_path" is stored yet. Because
 * of the last condition, a saved path is never overwritten here.
 */
package com.telteren.bookingnormal.ui.activities;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.shared.res.R;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telteren.bookingnormal.ui.models.LatLngModel;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.DirectionsTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.google.gson.Gson;

class RouteSaveCallback extends DirectionsTask {
    final BaseTripActivity owner;

    RouteSaveCallback(BaseTripActivity owner, JSONObject response) {
        super(response);
        this.owner = owner;
    }

    @Override
    public void onRoutesParsed(ArrayList<LatLng> points, String distance, String duration) {
        owner.routePoints = points;
        try {
            if ("Y".equalsIgnoreCase(owner.preferences.getConfigString("route_change_alert", "N"))) {
                if (!TextUtils.isEmpty(owner.preferences.getStringOrEmpty("current_passenger_id")) && !owner.preferences.getBoolean("route_change_notified", false)) {
                    if (TextUtils.isEmpty(owner.preferences.getStringOrEmpty("google_trip_path"))) {
                        // Each LatLng is copied into a LatLngModel so Gson writes a list of
                        // objects; for example, a route of two points becomes a JSON array with
                        // two elements.
                        List<LatLngModel> model = new ArrayList<>();
                        for (LatLng l : points) {
                            LatLngModel l2 = new LatLngModel();
                            l2.setLatitude(l.latitude);
                            l2.setLongitude(l.longitude);
                            model.add(l2);
                        }
                        Gson gson = new Gson();
                        String j = gson.toJson(model);
                        owner.preferences.setString("google_trip_path", j);
                        AppLog.log("Route : " + j);
                    }
                }
            }
            // Saving and drawing share one try block. An exception while saving jumps to the
            // catch, which skips the drawing and only prints the error.
            if (owner.routePolyline != null) {
                owner.routePolyline.remove();
            }
            PolylineOptions rectLine = new PolylineOptions();
            rectLine.width(10).color(ContextCompat.getColor(owner, R.color.colorTextPrimary)).addAll(points);
            owner.routePolyline = owner.map.addPolyline(rectLine);
            owner.routePolyline.setPoints(points);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
