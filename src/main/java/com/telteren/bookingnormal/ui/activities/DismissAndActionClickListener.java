/*
 * Click handler that dismisses its dialog and then calls the owner's showFareDialog, so the first
 * dialog is gone before the fare dialog opens.
 */
package com.telteren.bookingnormal.ui.activities;

import android.app.Dialog;
import android.view.View;

class DismissAndActionClickListener implements View.OnClickListener {
    final BaseTripActivity owner;
    final Dialog dialog;

    DismissAndActionClickListener(BaseTripActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.showFareDialog();
    }
}
