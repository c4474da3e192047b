/*
 * Gson TypeToken subclass whose generic superclass records List<LanguageModel>, so Gson can
 * deserialise the language list into typed models.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.LanguageModel;

import java.util.List;

class LanguageListType extends TypeToken<List<LanguageModel>> {
    final ChangeLanguageResponseCallback owner;

    LanguageListType(ChangeLanguageResponseCallback owner) {
        this.owner = owner;
    }
}
