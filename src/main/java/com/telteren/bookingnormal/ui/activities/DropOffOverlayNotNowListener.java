/*
 * Click handler for a dialog button that runs no code. It keeps the owner BaseTripActivity
 * reference without using it.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class DropOffOverlayNotNowListener implements DialogInterface.OnClickListener {
    final BaseTripActivity owner;

    DropOffOverlayNotNowListener(BaseTripActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
