package com.telteren.bookingnormal.ui.activities.fooddelivery;

import app.base.ui.PermissionActivity;

/**
 * A shown rationale shows the permission settings dialog; granted permissions move on to the
 * location settings check.
 */
class FoodPickUpSheetListener implements PermissionActivity.PermissionCallback {
    final FoodPickUpActivity activity;
    FoodPickUpSheetListener(FoodPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRationaleShown() {
        activity.showPermissionSettingsDialog();
    }

    @Override
    public void onPermissionsGranted() {
        activity.checkLocationSettings();
    }
}
