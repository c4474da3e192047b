/*
 * Failure callback for a Play services location task. It works through the activity held by a
 * LocationUpdateRunnable: it closes that activity's progress dialog and shows a short no-internet
 * toast only for a network-error ApiException.
 */
package com.telteren.bookingnormal.ui.activities;

import android.widget.Toast;

import app.shared.res.R;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

class MainLocationFailureListener implements OnFailureListener {
    /**
     * Source of the activity whose progress dialog, Context and text resources the callback uses.
     */
    final LocationUpdateRunnable runner;

    MainLocationFailureListener(LocationUpdateRunnable runner) {
        this.runner = runner;
    }

    @Override
    public void onFailure(Exception e) {
        runner.activity.hideProgressDialog();

        // Only a network error shows a toast. Other failures just close the progress dialog.
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
            Toast.makeText(runner.activity, runner.activity.getText(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
        }
        runner.activity.hideProgressDialog();
    }
}
