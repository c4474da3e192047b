/*
 * Async task that turns a Directions JSON reply into a point list and two display texts for a
 * subclass. doInBackground decodes the polylines and packs the results into a three-slot array.
 * onPostExecute unpacks that array and calls onRoutesParsed. Any parsing failure yields null, and
 * then nothing is called.
 */
package com.telteren.core.utils;

import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parses a Google Directions response off the main thread: the first route's step polylines
 * become one point list, and its first leg gives the distance and duration texts. The result is
 * passed to onRoutesParsed on the main thread; a response with no route calls nothing.
 */
public abstract class DirectionsTask extends AsyncTask<Void, Void, Object[]> {
    private final JSONObject response;

    public DirectionsTask(JSONObject response) {
        this.response = response;
    }

    public abstract void onRoutesParsed(ArrayList<LatLng> points, String distance, String duration);

    @Override
    protected Object[] doInBackground(Void... voids) {
        try {
            // Only route 0 is used; an empty or missing "routes" array throws here and ends in the
            // catch.
            JSONArray legs = response.getJSONArray("routes").getJSONObject(0).getJSONArray("legs");
            ArrayList<LatLng> points = new ArrayList<>();
            // The steps of every leg of that route are appended in order, so the list traces the
            // whole route, not just the first leg.
            for (int i = 0; i < legs.length(); i++) {
                JSONArray steps = legs.getJSONObject(i).getJSONArray("steps");
                for (int j = 0; j < steps.length(); j++) {
                    points.addAll(PolyUtil.decode(steps.getJSONObject(j).getJSONObject("polyline").getString("points")));
                }
            }
            // Distance and duration come from leg 0 only, so on a multi-leg route they describe
            // the first leg.
            JSONObject leg = legs.getJSONObject(0);
            return new Object[]{points, leg.getJSONObject("distance").getString("text"),
                    leg.getJSONObject("duration").getString("text")};
        } catch (Exception e) {
            AppLog.error("Directions : " + e);
            // Null is the failure signal that onPostExecute checks.
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object[] result) {
        if (result != null) {
            // The slot order is points, distance, duration, matching the array built in
            // doInBackground.
            onRoutesParsed((ArrayList<LatLng>) result[0], (String) result[1], (String) result[2]);
        }
    }
}
