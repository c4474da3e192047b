/*
 * Reports the outcome of a trip-status request on the drop-off screen. It shows a progress dialog
 * while the request runs and a snackbar with the error on failure. On any success it calls
 * onTripCompleted, whatever the response body holds.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RentalDropOffStatusCallback implements ApiCallback {

    final RentalDropOffActivity dropOffActivity;

    RentalDropOffStatusCallback(RentalDropOffActivity activity) {
        dropOffActivity = activity;
    }

    @Override
    public void onStart() {
        dropOffActivity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String error) {
        dropOffActivity.hideProgressDialog();
        dropOffActivity.snackbarHelper.show(dropOffActivity.dropOffBinding.getRoot(), error);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject resultObject) {
        dropOffActivity.hideProgressDialog();

        try {
            // An exception thrown while completing the trip is printed rather than passed back to
            // the network layer.
            dropOffActivity.onTripCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
