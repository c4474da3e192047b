/*
 * Single-select list adapter for the language screen that writes each picked LanguageModel into
 * ChangeLanguageActivity's selectedLanguage field.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;

import app.booking.main.ui.adapters.SingleSelectAdapter;
import com.telteren.bookingnormal.ui.models.LanguageModel;

import java.util.ArrayList;

class ChangeLanguageAdapter extends SingleSelectAdapter {
    final ChangeLanguageActivity activity;

    ChangeLanguageAdapter(ChangeLanguageActivity activity, Context context, ArrayList arrayList, int layoutResId) {
        super(context, arrayList, layoutResId);
        this.activity = activity;
    }

    @Override
    public void onItemSelected(LanguageModel languageModel) {
        // Each pick overwrites the earlier one, so the activity holds only the latest selection.
        this.activity.selectedLanguage = languageModel;
    }
}
