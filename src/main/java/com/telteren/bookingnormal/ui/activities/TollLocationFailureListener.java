/*
 * Holds a BaseTripActivity, named fragment, which supplies the progress dialog to hide and also
 * the Context and the no-internet text for the toast.
 */
package com.telteren.bookingnormal.ui.activities;

import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.telteren.bookingnormal.R;

/**
 * Failure handler for a location request. It hides the progress dialog, and shows a no-internet
 * toast only for a network-error ApiException; other failures end silently.
 */
class TollLocationFailureListener implements OnFailureListener {
    final  BaseTripActivity fragment;

    TollLocationFailureListener(BaseTripActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        fragment.hideProgressDialog();
        // NETWORK_ERROR is the only status code that gets visible feedback. Any other exception or
        // status code falls through to hiding the dialog alone.
        if (e instanceof ApiException &&
                ((ApiException) e).getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
            Toast.makeText(fragment, fragment.getText(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        fragment.hideProgressDialog();
    }
}
