/*
 * Dialog button handler that dismisses the dialog, opens MainActivity from the trip activity, and
 * then finishes the trip activity so it is closed.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final  BaseTripActivity fragment;

    ExitDialogListener(BaseTripActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        MainActivity.start(fragment);
        fragment.finish();
    }
}
