/*
 * A Gson TypeToken subclass whose getType() yields the full generic type
 * List<DriverDocumentModel>, so a JSON array can be parsed into typed items.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.bookingnormal.ui.models.DriverDocumentModel;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class DriverDocumentTypeToken extends TypeToken<List<DriverDocumentModel>> {
    final DocumentListCallback callback;

    DriverDocumentTypeToken(DocumentListCallback callback) {
        super();
        this.callback = callback;
    }
}
