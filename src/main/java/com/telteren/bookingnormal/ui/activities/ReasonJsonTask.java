/*
 * JsonTask for the trip screen. Each result JSON goes to the screen's processJsonResult, and
 * failures are ignored. The constructor passes on any exception thrown by the JsonTask
 * constructor.
 */
package com.telteren.bookingnormal.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonTask;

import org.json.JSONObject;

class ReasonJsonTask extends JsonTask {
    final TripActivityBase screen;

    ReasonJsonTask(TripActivityBase screen, Context context) throws Exception {
        super(context);
        this.screen = screen;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onResult(int requestId, JSONObject response) {
        screen.processJsonResult(response);
    }

    @Override
    protected void onFailure(int requestId, String error) {
    }
}
