/*
 * Click handler that dismisses CorporateDropOffActivity's dialog field, which must be set before
 * the click, and then finishes the activity.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

class DropOffDismissListener implements android.view.View.OnClickListener {
    final CorporateDropOffActivity activity;

    DropOffDismissListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
