package com.telteren.bookingnormal.ui.activities.sidemenu;

/**
 * Back button handler for TripsListWeekWiseActivity, using the normal back navigation.
 */
class TripsWeekBackListener implements android.view.View.OnClickListener {
    private final TripsListWeekWiseActivity activity;

    TripsWeekBackListener(TripsListWeekWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.onBackPressed();
    }
}
