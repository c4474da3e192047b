/*
 * Sends clicks on the attached view to ChangeLanguageActivity.onBackPressed, so that view acts
 * like the system back action.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class ChangeLanguageBackClickListener implements View.OnClickListener {
    final ChangeLanguageActivity activity;

    ChangeLanguageBackClickListener(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
