/*
 * Click listener that forwards a click on its view to NewRequestActivity.onRequestTimeout; the
 * clicked view itself is not inspected.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class NewRequestClickListener implements View.OnClickListener {

    final NewRequestActivity activity;

    NewRequestClickListener(NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRequestTimeout();
    }
}
