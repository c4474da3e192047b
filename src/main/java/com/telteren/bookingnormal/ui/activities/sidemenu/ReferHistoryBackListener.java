/*
 * Holds the ReferHistoryActivity and forwards every click, from any view, to its onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

/**
 * The toolbar back arrow acts like the system back button.
 */
class ReferHistoryBackListener implements View.OnClickListener {
    final ReferHistoryActivity activity;

    ReferHistoryBackListener(ReferHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
