/*
 * Forwards clicks on the view it is set on to the subscription list activity's onBackPressed, so
 * that view acts like the back key.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class SubscriptionBackClickListener implements View.OnClickListener {
    final SelectSubscriptionListActivity activity;


    SubscriptionBackClickListener(SelectSubscriptionListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
