/*
 * Completion handler for a last-location request on the registration screen. It stores latitude
 * and longitude on the activity when a location is available.
 */
package com.jalritor.driver.ui.activity;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RegistrationLocationCompleteListener implements OnCompleteListener<Location> {
    final RegistrationActivity activity;

    RegistrationLocationCompleteListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        activity.hideProgressDialog();
        if (task.isSuccessful()) {
            Location result = task.getResult();
            if (result == null) {
                // A successful task can still return no location, so fetchLastLocation is called
                // again. A failed task changes nothing.
                activity.fetchLastLocation();
                return;
            }
            activity.latitude = result.getLatitude();
            activity.longitude = result.getLongitude();
        }
    }
}
