/*
 * Takes a directions response and, once its route points are parsed, stores them on the pick-up
 * activity. It then draws them as a single polyline that replaces any earlier one.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telteren.core.utils.DirectionsTask;

import app.databinding.ColorRes;

import java.util.ArrayList;

import org.json.JSONObject;

class RoutePolylineCallback extends DirectionsTask {
    final FoodPickUpActivity activity;

    RoutePolylineCallback(FoodPickUpActivity activity, JSONObject obj) {
        super(obj);
        this.activity = activity;
    }

    @Override
    public void onRoutesParsed(ArrayList<LatLng> routePoints, String distance, String duration) {
        activity.routePoints = routePoints;

        // Any exception while drawing is printed and swallowed. routePoints may then be updated
        // while the map still shows the old line, or no line at all.
        try {

            if (activity.routePolyline != null) {
                activity.routePolyline.remove();
            }

            // The width of 10 is in screen pixels, and the line uses the primary text color.
            PolylineOptions lineOptions = new PolylineOptions()
                    .width(10)
                    .color(ContextCompat.getColor(activity, ColorRes.colorTextPrimary))
                    .addAll(routePoints);
            activity.routePolyline = activity.googleMap.addPolyline(lineOptions);
            activity.routePolyline.setPoints(routePoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
