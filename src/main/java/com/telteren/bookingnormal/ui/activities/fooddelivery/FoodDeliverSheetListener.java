package com.telteren.bookingnormal.ui.activities.fooddelivery;

import app.base.ui.PermissionActivity;

/**
 * Permission outcome handler: a shown rationale shows the permission settings dialog, and a grant
 * moves on to the location settings check.
 */
class FoodDeliverSheetListener implements PermissionActivity.PermissionCallback {
    final FoodDeliverActivity activity;
    FoodDeliverSheetListener(FoodDeliverActivity activity) {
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
