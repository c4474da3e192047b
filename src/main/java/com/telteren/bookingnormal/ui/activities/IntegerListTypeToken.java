/*
 * Gson type token that captures the generic type List<Integer>, for reading JSON arrays of
 * integers.
 */
package com.telteren.bookingnormal.ui.activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken
        extends TypeToken<List<Integer>> {
    final ServiceTabsRunnable owner;

    IntegerListTypeToken(ServiceTabsRunnable serviceTabsRunnable) {
        owner = serviceTabsRunnable;
    }
}
