/*
 * Forwards the outcome of a permission request to the main screen: when a rationale is shown it
 * opens the location permission dialog, and when permission is granted it moves on to checking
 * location settings.
 */
package com.telteren.bookingnormal.ui.activities;

import app.base.ui.PermissionActivity.PermissionCallback;

class ActivityPanelListener implements PermissionCallback {
    final MainActivity activity;

    ActivityPanelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRationaleShown() {
        activity.showLocationPermissionDialog();
    }

    @Override
    public void onPermissionsGranted() {
        activity.checkLocationSettings();
    }
}
