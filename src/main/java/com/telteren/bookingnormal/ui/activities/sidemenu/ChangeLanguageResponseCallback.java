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
        // A failed load falls back to the default language before the error is shown.
        activity.hideProgressDialog();
        activity.loadDefaultLanguage();
        activity.snackbarHelper.show(activity.binding.btnContinue, error);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        List<LanguageModel> languages = (List) new Gson().fromJson(response.optJSONArray("language_list").toString(), new LanguageListType(this).getType());
        // A null or empty parsed list also falls back to the default language.
        if (languages == null || languages.isEmpty()) {
            activity.loadDefaultLanguage();
            return;
        }
        // The first entry is the default choice. A stored id of "1", or no stored id, keeps it.
        // Any other stored id selects index 1, whatever that entry is. A one-entry list always
        // stays on index 0.
        activity.selectedLanguage = languages.get(0);
        // Preselect the second entry when the stored language is not the default one
        if (!"1".equalsIgnoreCase(activity.preferences.getStringOrDefault("language_id", "1")) && languages.size() > 1) {
            activity.adapter.setSelectedPosition(1);
            activity.selectedLanguage = languages.get(1);
        }
        activity.adapter.updateItems(languages);
    }
}
