/*
 * Gives Gson the full generic type List<Integer>, which a plain Class object cannot carry, for
 * deserializing integer lists.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken extends TypeToken<List<Integer>> {

    final SettingsActivity activity;

    IntegerListTypeToken(SettingsActivity activity) {
        this.activity = activity;
    }
}
