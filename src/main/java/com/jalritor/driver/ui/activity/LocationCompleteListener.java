/*
 * Handles the result of a location request for the registration details screen. It always hides
 * the progress dialog first. When the request succeeds with a location, it copies that location's
 * latitude and longitude into the activity's fields.
 */
package com.jalritor.driver.ui.activity;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LocationCompleteListener implements OnCompleteListener<Location> {
    final RegistrationBasicDetailsActivity activity;

    LocationCompleteListener(RegistrationBasicDetailsActivity registrationBasicDetailsActivity) {
        this.activity = registrationBasicDetailsActivity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        this.activity.hideProgressDialog();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A successful task can still yield no location. In that case the activity is asked to
            // fetch the last location instead, and latitude and longitude are not changed here.
            if (location == null) {
                this.activity.fetchLastLocation();
                return;
            }
            this.activity.latitude = location.getLatitude();
            this.activity.longitude = location.getLongitude();
        }
    }
}
