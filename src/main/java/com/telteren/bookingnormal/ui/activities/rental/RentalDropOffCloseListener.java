/*
 * Click handler that closes the drop-off screen by dismissing the activity's dialog first and then
 * finishing the activity.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class RentalDropOffCloseListener implements View.OnClickListener {

    final RentalDropOffActivity dropOffActivity;

    RentalDropOffCloseListener(RentalDropOffActivity activity) {
        dropOffActivity = activity;
    }

    @Override
    public void onClick(View v) {
        dropOffActivity.dialog.dismiss();
        dropOffActivity.finish();
    }
}
