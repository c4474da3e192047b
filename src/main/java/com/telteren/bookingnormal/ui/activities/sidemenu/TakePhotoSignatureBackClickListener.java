/*
 * Forwards clicks on the view it is attached to into TakePhotoSignatureActivity.onBackPressed, the
 * same path the system back action takes.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class TakePhotoSignatureBackClickListener implements View.OnClickListener {
    final TakePhotoSignatureActivity activity;

    TakePhotoSignatureBackClickListener(TakePhotoSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
