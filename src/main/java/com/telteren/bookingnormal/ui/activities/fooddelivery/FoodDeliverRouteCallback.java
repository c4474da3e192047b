/*
 * Directions callback that draws the delivery route. DirectionsTask parses the given response and
 * calls onRoutesParsed, which stores the points on the activity and replaces any earlier route
 * polyline with a new one.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import com.telteren.core.utils.DirectionsTask;

import app.base.R;

import java.util.ArrayList;

import org.json.JSONObject;

class FoodDeliverRouteCallback extends DirectionsTask {
    final FoodDeliverActivity activity;

    FoodDeliverRouteCallback(FoodDeliverActivity activity, JSONObject directionResponse) {
        super(directionResponse);
        this.activity = activity;
    }

    @Override
    public void onRoutesParsed(ArrayList<LatLng> points, String distance, String duration) {
        // The points are stored before drawing, so they are kept even if drawing throws.
        activity.routePoints = points;
        try {
            // Removing the old line first keeps a single route on the map; without it, each result
            // would add another polyline.
            if (activity.routeLine != null) activity.routeLine.remove();
            PolylineOptions polylineOptions = new PolylineOptions();
            // Width 10 is in screen pixels; the color is taken from the app's primary text color
            // resource.
            polylineOptions
                    .width(10)
                    .color(
                            ContextCompat.getColor(
                                    activity,
                                    R.color.colorTextPrimary
                            )
                    )
                    .addAll(points);
            activity.routeLine = activity.map.addPolyline(polylineOptions);
            activity.routeLine.setPoints(points);
        } catch (Exception e) {
            // Any drawing error is printed and swallowed, so it does not reach the caller.
            e.printStackTrace();
        }
    }
}
