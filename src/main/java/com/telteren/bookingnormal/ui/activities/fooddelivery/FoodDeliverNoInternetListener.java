/*
 * Failure listener for a Play services task on the delivery screen. It shows a short no-internet
 * toast only when the error is an ApiException carrying the location settings NETWORK_ERROR code.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import app.base.R;

class FoodDeliverNoInternetListener implements OnFailureListener {
    final FoodDeliverActivity activity;

    FoodDeliverNoInternetListener(FoodDeliverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // Other exception types and other status codes fall through without any message.
        if (e instanceof ApiException) {
            if (((ApiException) e).getStatusCode() == LocationSettingsStatusCodes.NETWORK_ERROR) {
                Toast.makeText(
                        activity,
                        activity.getText(R.string.no_internet),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }
}
