/*
 * Response listener for a drop-off request: the drop-off activity's progress dialog shows while
 * the request runs and is hidden on either outcome. An error message goes to a snackbar on the
 * screen's root view, and a success hands control to the activity's onTripCompleted.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import org.json.JSONObject;

import com.telteren.core.network.callback.ApiCallback;

class DropOffCompletionCallback implements ApiCallback {
    final OutStationDropOffActivity activity;

    DropOffCompletionCallback(OutStationDropOffActivity dropOffActivity) {
        this.activity = dropOffActivity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int pos, String msg) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(),msg);
    }

    @Override
    public void onSuccess(int pos, JSONObject response) {
        activity.hideProgressDialog();
        // An exception thrown while completing the trip is caught and printed, not passed back to
        // the network layer.
        try {
            activity.onTripCompleted();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
