/*
 * Permission callback for the live tasks screen. A shown rationale leads to the location
 * permission dialog, and granted permissions lead to the location settings check.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import app.base.ui.PermissionActivity;

class FoodLiveTasksStateListener implements PermissionActivity.PermissionCallback {
    final FoodLiveTasksActivity activity;

    FoodLiveTasksStateListener(FoodLiveTasksActivity activity) {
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
