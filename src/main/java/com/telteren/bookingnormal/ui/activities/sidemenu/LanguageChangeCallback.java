/*
 * Handles the server reply to a language change started by SettingsActivity.changeLanguage. It
 * shows the activity's progress dialog while the request runs and reports a failure message
 * through the activity. On success it stores the chosen language id, name and keyword in the
 * activity's preferences, shows the name in the language row, and restarts the app when the id is
 * non-empty.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;

import org.json.JSONObject;

import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppUtils;

class LanguageChangeCallback implements ApiCallback {
        final SettingsActivity settingsActivity;

        final String languageId;
        final String languageName;
        final String languageKeyword;

        LanguageChangeCallback(SettingsActivity settingsActivity, String languageId, String languageName, String languageKeyword) {
            this.settingsActivity = settingsActivity;
            this.languageId = languageId;
            this.languageName = languageName;
            this.languageKeyword = languageKeyword;
        }

        @Override
        public void onStart() {
            settingsActivity.showProgressDialog();
        }

        @Override
        public void onError(int apiId, String message) {
            settingsActivity.hideProgressDialog();
            settingsActivity.showError(message);
        }

        @Override
        public void onSuccess(int apiId, JSONObject response) {
            settingsActivity.hideProgressDialog();

            settingsActivity.preferences.setString("language_id", languageId);
            settingsActivity.preferences.setString("language", languageName);
            settingsActivity.preferences.setString("language_keyword", languageKeyword);

            settingsActivity.binding.tvLanguage.setText(languageName);

            // The three preference writes come before this call, so they are already saved when
            // the restart runs; an empty or null id skips the restart.
            if (!TextUtils.isEmpty(languageId)) {
                AppUtils.restartApp(settingsActivity);
            }
        }
    }
