/*
 * Runs the cancel-reason list from one network call. It shows the progress bar on start and hides
 * it on both success and error. Errors appear in a snackbar on the screen's root view. On success,
 * Gson turns the response into the screen's cancel-reason model, and its reasons go to the
 * adapter.
 */
package com.telteren.bookingnormal.ui.activities;

import android.text.TextUtils;
import android.view.View;

import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class CancelReasonCallback implements ApiCallback {
    final TripActivityBase screen;

    CancelReasonCallback(TripActivityBase screen) {
        this.screen = screen;
    }

    @Override
    public void onStart() {
        screen.cancelReasonsBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int apiId, String message) {
        screen.cancelReasonsBinding.progressBar.setVisibility(View.GONE);
        screen.snackbarHelper.show(screen.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int apiId, JSONObject response) {
        screen.cancelReasonsBinding.progressBar.setVisibility(View.GONE);
        try {
            Gson gson = new GsonBuilder().create();
            // Any exception from parsing or from reading the reasons is caught below and only
            // printed, so the adapter keeps its previous items.
            screen.cancelReasons = TextUtils.isEmpty(response.toString()) ? null : gson.fromJson(response.toString(), CancelReasonAPIModel.class);
            screen.cancelReasonAdapter.setItems(screen.cancelReasons.getReason());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
