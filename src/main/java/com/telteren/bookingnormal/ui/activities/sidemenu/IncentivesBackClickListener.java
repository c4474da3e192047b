/*
 * Back arrow listener for the incentives toolbar. A tap runs the activity's onBackPressed, the
 * same path as the system back button.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

class IncentivesBackClickListener implements android.view.View.OnClickListener {

    final IncentivesActivity activity;

    IncentivesBackClickListener(final IncentivesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.onBackPressed();
    }
}
