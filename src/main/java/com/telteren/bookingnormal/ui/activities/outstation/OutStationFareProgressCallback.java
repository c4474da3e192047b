/*
 * Drives an inline fare loader in OutStationTripHistoryDetailActivity rather than a dialog:
 * progressFare is toggled against layoutFare, and a successful reply is parsed with Gson into
 * fareModel before bindFareDetails fills in the figures.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class OutStationFareProgressCallback implements ApiCallback {
    final OutStationTripHistoryDetailActivity activity;

    OutStationFareProgressCallback(OutStationTripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE; INVISIBLE keeps the fare layout's space
        // while the spinner shows.
        activity.binding.progressFare.setVisibility(0);
        activity.binding.layoutFare.setVisibility(4);
    }

    @Override
    public void onError(int i, String str) {
        // On error the fare area stays invisible, so an empty slot is left instead of fare
        // figures.
        activity.binding.progressFare.setVisibility(8);
        activity.binding.layoutFare.setVisibility(4);
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.binding.progressFare.setVisibility(8);
        activity.binding.layoutFare.setVisibility(0);
        activity.fareModel = new Gson().fromJson(jSONObject.toString(), FareModel.class);
        if (activity.fareModel != null) {
            activity.bindFareDetails();
        }
    }
}
