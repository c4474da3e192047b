/*
 * Handles the home-data response for MainActivity and stores it on the activity as a parsed
 * FoodHomeAPIModel. The server's online status sets the stored online flag, which is then forced
 * off when the cash limit is crossed or no service area comes back, and the matching alert or
 * no-service-area panel is shown. The first service area with geofence text is drawn on the map as
 * a polygon. Last, the ping service and online toggle are brought in line with the flag. onStart
 * and onError do nothing.
 */
package com.telteren.bookingnormal.ui.activities;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.telteren.bookingnormal.R;
import com.telteren.bookingnormal.ui.models.FoodHomeAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;

class FoodHomeCallback implements ApiCallback {
    final MainActivity activity;

    FoodHomeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(int statusCode, String response) {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject result) {
        // Once the activity is finishing, no preferences or views are touched.
        if (!activity.isFinishing()) {
            activity.homeModel = new Gson().fromJson(result.toString(), FoodHomeAPIModel.class);
            // The flag is first set from the status, with "ON" matched in any case; the two checks
            // below can only turn it off, never on.
            activity.preferences.setOnline("ON".equalsIgnoreCase(activity.homeModel.getOnlineStatus()));
            if ("Y".equalsIgnoreCase(activity.homeModel.getCashLimitCrossed())) {
                activity.preferences.setOnline(false);
                activity.binding.contentMain.tvAlertMessage.setText(R.string.cash_limit_over_msg);
                activity.binding.contentMain.tvAlertMessage.setVisibility(View.VISIBLE);
            }else{
                activity.binding.contentMain.tvAlertMessage.setVisibility(View.GONE);
            }
            if (activity.homeModel.getServiceAreas() == null || activity.homeModel.getServiceAreas().isEmpty()) {
                activity.preferences.setOnline(false);
                activity.binding.contentMain.llNoServiceArea.setVisibility(View.VISIBLE);
            } else {
                activity.binding.contentMain.llNoServiceArea.setVisibility(View.GONE);
                for (FoodHomeAPIModel.ServiceArea area : activity.homeModel.getServiceAreas()) {
                    // Only runs while activity.polygonOptions is null, so the first area with
                    // nonempty geofence text builds the polygon, and later areas and later
                    // responses skip this block.
                    if (activity.polygonOptions == null && !android.text.TextUtils.isEmpty(area.getAreaGeofence())) {
                        activity.polygonOptions = new PolygonOptions();
                        // Points are separated by "|" and each point is "lat,lng". For example,
                        // "12.9,77.5|13.0,77.6" gives two vertices.
                        final String[] geofence = area.getAreaGeofence().split("\\|");
                        // A point with too few parts or a non-number throws and ends the loop, but
                        // vertices already added stay, so a partly parsed shape can still be drawn
                        // below.
                        try {
                            for (String s : geofence) {
                                final String[] split = s.split(",");
                                final LatLng latLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                                activity.polygonOptions.add(latLng);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Draws only if at least one vertex was parsed. Otherwise polygonOptions
                        // stays empty but non-null, which still stops later areas from being
                        // tried.
                        if (activity.polygonOptions.getPoints() != null && !activity.polygonOptions.getPoints().isEmpty()) {
                            activity.polygonOptions.strokeColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                            activity.polygonOptions.fillColor(ContextCompat.getColor(activity, R.color.colorPrimaryFilled));
                            activity.polygonOptions.strokeWidth(5f);
                            activity.googleMap.addPolygon(activity.polygonOptions);
                        }
                    }
                }
            }

            // Runs after every check so a forced offline also stops pinging, and an online driver pings.
            if(!activity.preferences.isOnline()){
                activity.stopPingService();
            } else {
                activity.startPingServiceIfNotRunning();
            }

            activity.updateOnlineToggle();
        }
    }
}
