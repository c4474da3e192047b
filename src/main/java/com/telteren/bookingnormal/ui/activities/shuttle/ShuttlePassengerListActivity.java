/*
 * Hosts a single PassengerListFragment directly in the content view. The trip and stop ids come
 * from the intent, and the fragment also receives true and an empty list.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.base.ui.PermissionActivity;
import app.driver.dashboard.PassengerListFragment;

import java.util.ArrayList;

/**
 * The riders booked at the stop the shuttle is at (its row on the stops screen): PassengerListFragment
 * in pick mode (shuttle/getpassenger, then shuttle/setpassenger, which closes this screen).
 */
public class ShuttlePassengerListActivity extends PermissionActivity {

    public static void start(Context context, String tripId, String locationId) {
        context.startActivity(new Intent(context, ShuttlePassengerListActivity.class)
                .putExtra("trip_id", tripId).putExtra("location_id", locationId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, PassengerListFragment.newInstance(
                    getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("location_id"), true, new ArrayList<>())).commit();
        }
    }
}
