/*
 * Failure handler for a Play services task on the pick-up screen. It shows a short no-internet
 * toast only when the failure is an ApiException with the network error status. Every other
 * failure is ignored, and no progress dialog is touched.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import app.databinding.StringRes;

class FoodPickUpFailureListener implements OnFailureListener {
    final FoodPickUpActivity activity;
    FoodPickUpFailureListener(FoodPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
                Toast.makeText(activity, activity.getText(StringRes.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
