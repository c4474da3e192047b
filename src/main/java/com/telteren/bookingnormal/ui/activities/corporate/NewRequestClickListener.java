/*
 * Click handler that accepts the shown corporate request by calling acceptRequestViaSocket on
 * CorporateNewRequestActivity.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

class NewRequestClickListener implements android.view.View.OnClickListener {
    final CorporateNewRequestActivity activity;

    NewRequestClickListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.acceptRequestViaSocket();
    }
}
