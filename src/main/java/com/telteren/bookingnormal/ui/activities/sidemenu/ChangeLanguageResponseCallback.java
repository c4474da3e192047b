/*
 * Handles the language-list request for ChangeLanguageActivity. It shows progress while the
 * request runs and falls back to the activity's default language on error or on an empty list.
 * Otherwise it fills the adapter and marks the stored language as selected.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.LanguageModel;
import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;

class ChangeLanguageResponseCallback implements ApiCallback {
    final ChangeLanguageActivity activity;

    ChangeLanguageResponseCallback(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String error) {
        activity.hideProgressDialog();
        // The fallback list is loaded before the error text is shown on the continue button.
        activity.loadDefaultLanguage();
        activity.snackbarHelper.show(activity.binding.btnContinue, error);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        // The LanguageListType token lets Gson build a typed List<LanguageModel> rather than
        // generic maps.
        List<LanguageModel> languages = new Gson().fromJson(response.optJSONArray("language_list").toString(), new LanguageListType(this).getType());
        if (languages == null || languages.isEmpty()) {
            activity.loadDefaultLanguage();
            return;
        }
        // The first entry is the default choice; the entry with the stored language id, if
        // listed, is preselected instead.
        activity.selectedLanguage = languages.get(0);
        for (int i = 0; i < languages.size(); i++) {
            // Ids are compared as strings, ignoring case, and "1" is used when no language_id is
            // stored. If several entries match, the last one wins both the position and the
            // selection.
            if (String.valueOf(languages.get(i).getId()).equalsIgnoreCase(activity.preferences.getStringOrDefault("language_id", "1"))) {
                activity.adapter.setSelectedPosition(i);
                activity.selectedLanguage = languages.get(i);
            }
        }
        activity.adapter.updateItems(languages);
    }
}
