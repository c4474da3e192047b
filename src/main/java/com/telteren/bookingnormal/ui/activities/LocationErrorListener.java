/*
 * Failure handler for a location request on trip screens. It hides the progress dialog and shows a
 * short no-internet toast only for an ApiException with status 7; other failures show no message.
 */
package com.telteren.bookingnormal.ui.activities;

import android.widget.Toast;

import app.driver.main.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

class LocationErrorListener
        implements OnFailureListener {
    final TripActivityBase owner;

    LocationErrorListener(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void onFailure(Exception exception) {
        owner.hideProgressDialog();
        // 7: network error
        if ((exception instanceof ApiException) && ((ApiException) exception).getStatusCode() == 7) {
            Toast.makeText(owner, owner.getText(R.string.no_internet), 0).show();
        }
        owner.hideProgressDialog();
    }
}
