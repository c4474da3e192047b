/*
 * Holds the chat activity it was built with and ignores which view was clicked, so whatever that
 * activity's onBackPressed does decides the result.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

/**
 * The chat toolbar's back icon goes through the activity's own back handling.
 */
class ChatBackClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatBackClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
