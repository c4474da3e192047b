/*
 * JsonTask for the trip screen. Each result JSON goes straight to the owner's handleJsonResult,
 * and failures are dropped without any feedback. The constructor passes on any exception thrown by
 * the JsonTask constructor.
 */
package com.telteren.bookingnormal.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonTask;

import org.json.JSONObject;

class MainJsonTask extends JsonTask {
    final BaseTripActivity owner;

    MainJsonTask(BaseTripActivity owner, Context context) throws Exception {
        super(context);
        this.owner = owner;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onResult(int requestId, JSONObject response) {
        owner.handleJsonResult(response);
    }

    @Override
    protected void onFailure(int requestId, String error) {
    }
}
