/*
 * Gson type token whose subclass captures the generic type List<DocumentModel>, so the document
 * list callback can deserialize a JSON array into typed items.
 */
package com.jalritor.driver.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.jalritor.driver.ui.models.DocumentModel;

import java.util.List;

class DocumentListTypeToken extends TypeToken<List<DocumentModel>> {

    final VehicleDocumentListCallback callback;

    DocumentListTypeToken(VehicleDocumentListCallback vehicleDocumentListCallback) {
        this.callback = vehicleDocumentListCallback;
    }

}
