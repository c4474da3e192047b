/*
 * Click handler that dismisses the dialog it was built with and does nothing else.
 */
package com.telteren.bookingnormal.ui.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final BaseTripActivity owner;
    final Dialog dialog;

    DialogDismissClickListener(BaseTripActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
