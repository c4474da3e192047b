/*
 * Click handler that dismisses its dialog first and then calls the owner's
 * fetchLocationForCompletion, in that order.
 */
package com.telteren.bookingnormal.ui.activities;

import android.app.Dialog;
import android.view.View;

class DismissAndRetryClickListener implements View.OnClickListener {
    final BaseTripActivity owner;
    final Dialog dialog;

    DismissAndRetryClickListener(BaseTripActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.fetchLocationForCompletion();
    }
}
