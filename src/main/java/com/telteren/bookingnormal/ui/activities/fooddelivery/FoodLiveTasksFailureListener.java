/*
 * Failure listener for a Play services task on the live tasks screen. It hides the progress dialog
 * and shows a short no-internet toast for an ApiException carrying the location settings
 * NETWORK_ERROR code.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import app.base.R;

class FoodLiveTasksFailureListener implements OnFailureListener {
    final FoodLiveTasksActivity activity;

    FoodLiveTasksFailureListener(FoodLiveTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // The dialog is hidden before any check, so it closes whatever the exception type is;
        // other failures produce no message.
        activity.hideProgressDialog();
        if (e instanceof ApiException) {
            if (((ApiException) e).getStatusCode() == LocationSettingsStatusCodes.NETWORK_ERROR) {
                Toast.makeText(
                        activity,
                        activity.getText(R.string.no_internet),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
        activity.hideProgressDialog();
    }
}
