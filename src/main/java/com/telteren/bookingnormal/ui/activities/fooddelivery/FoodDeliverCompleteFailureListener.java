/*
 * Failure handler for a Play services task on the completion screen. It hides the progress dialog,
 * and shows a short no-internet toast only when the failure is an ApiException with the network
 * error status. Any other failure passes without a message.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import app.databinding.StringRes;

class FoodDeliverCompleteFailureListener implements OnFailureListener {
    final FoodDeliverCompleteActivity activity;
    FoodDeliverCompleteFailureListener(FoodDeliverCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.hideProgressDialog();
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
                Toast.makeText(activity, activity.getText(StringRes.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
        activity.hideProgressDialog();
    }
}
