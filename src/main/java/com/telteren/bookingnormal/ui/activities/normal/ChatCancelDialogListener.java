/*
 * Dialog listener for one chat activity: on any button it dismisses the dialog, starts the main
 * screen from that activity, then finishes the chat screen.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * OK of the "request cancelled" dialog on the chat screen: back to the main screen.
 */
class ChatCancelDialogListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    ChatCancelDialogListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.start(activity);
        // Finishing after MainActivity.start takes the chat screen off the back stack, so back
        // from the main screen does not land on it.
        activity.finish();
    }
}
