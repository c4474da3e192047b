/*
 * Forwards save-button clicks, together with the clicked view, to AddCardActivity.submitCard.
 */
package com.telteren.payment.ui.activities;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final AddCardActivity activity;

    SubmitClickListener(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitCard(v);
    }
}
