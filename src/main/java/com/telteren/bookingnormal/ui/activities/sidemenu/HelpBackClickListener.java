/*
 * Back arrow listener for the help toolbar. A tap runs the activity's onBackPressed, the same path
 * as the system back button.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

class HelpBackClickListener implements android.view.View.OnClickListener {

    final HelpActivity activity;

    HelpBackClickListener(final HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.onBackPressed();
    }
}
