/*
 * After the server accepts a route change, sets route_change_notified to true and removes the
 * stored google_trip_path. Start and error do nothing, so both keys are left unchanged unless the
 * call succeeds.
 */
package com.telteren.bookingnormal.ui.activities;

import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppLog;

import org.json.JSONObject;

class RouteChangeCallback implements ApiCallback {
    final BaseTripActivity fragment;

    RouteChangeCallback(BaseTripActivity tripActivity) {
        this.fragment = tripActivity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(int statusCode, String response) {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject result) {
        AppLog.log("Change route successfully notified");
        fragment.preferences.setBoolean("route_change_notified", true);
        fragment.preferences.removeKey("google_trip_path");
    }
}
