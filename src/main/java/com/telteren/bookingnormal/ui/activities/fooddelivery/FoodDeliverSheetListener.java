package com.telteren.bookingnormal.ui.activities.fooddelivery;

import app.base.ui.PermissionActivity;

/**
 * Permission outcome handler: a shown rationale opens battery optimization settings, and a grant
 * moves on to the location settings check.
 */
class FoodDeliverSheetListener implements PermissionActivity.PermissionCallback {
    final FoodDeliverActivity activity;
    FoodDeliverSheetListener(FoodDeliverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRationaleShown() {
        activity.openBatteryOptimizationSettings();
    }

    @Override
    public void onPermissionsGranted() {
        activity.checkLocationSettings7();
    }
}
