/*
 * Dialog button for the edit profile screen whose only action is closing the dialog it belongs to.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class ProfileDialogDismissListener implements DialogInterface.OnClickListener {
    private final EditProfileActivity activity;

    ProfileDialogDismissListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
