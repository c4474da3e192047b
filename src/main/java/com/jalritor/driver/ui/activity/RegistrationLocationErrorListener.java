/*
 * Failure handler for a location request that always hides the progress dialog. It shows a
 * no-internet toast only for an ApiException with status 7. Any other exception, including one
 * that is not an ApiException, passes silently.
 */
package com.jalritor.driver.ui.activity;

import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.jalritor.driver.R;

class RegistrationLocationErrorListener implements OnFailureListener {
    final RegistrationActivity activity;

    RegistrationLocationErrorListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.hideProgressDialog();
        // Status 7: network error
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == 7) {
            Toast.makeText(activity, activity.getText(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        activity.hideProgressDialog();
    }
}
