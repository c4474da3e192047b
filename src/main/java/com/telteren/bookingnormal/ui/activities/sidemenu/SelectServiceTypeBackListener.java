/*
 * Toolbar navigation handler that routes the tap through the service type screen's Back handling.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class SelectServiceTypeBackListener implements View.OnClickListener {
    final SelectServiceTypeActivity activity;

    SelectServiceTypeBackListener(SelectServiceTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
