/*
 * Click handler on the welcome screen that opens language selection when the multi_language config
 * is Y, ignoring case, and the login screen otherwise. The welcome activity finishes in both
 * cases.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

import com.telteren.bookingnormal.ui.activities.sidemenu.ChangeLanguageActivity;

class WelcomeLanguageClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeLanguageClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ("Y".equalsIgnoreCase(activity.preferences.getConfigStringOrEmpty("multi_language"))) {
            ChangeLanguageActivity.start(activity);
        } else {
            LoginActivity.start(activity);
        }
        activity.finish();
    }
}
