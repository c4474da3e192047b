/*
 * Failure handler for a Play services task on the registration details screen. It hides the
 * progress dialog and, when the failure is an ApiException with status code 7, shows a short
 * no-internet toast.
 */
package com.jalritor.driver.ui.activity;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.jalritor.driver.R;

class NoInternetFailureListener implements OnFailureListener {
    final RegistrationBasicDetailsActivity activity;

    NoInternetFailureListener(RegistrationBasicDetailsActivity registrationBasicDetailsActivity) {
        this.activity = registrationBasicDetailsActivity;
    }

    @Override
    public void onFailure(Exception ex) {
        this.activity.hideProgressDialog();
        // Status 7: network error
        if ((ex instanceof ApiException) && ((ApiException) ex).getStatusCode() == 7) {
            Activity registrationBasicDetailsActivity = this.activity;
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(registrationBasicDetailsActivity, registrationBasicDetailsActivity.getText(R.string.no_internet), 0).show();
        }
        this.activity.hideProgressDialog();
    }
}
