package com.jalritor.driver.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.jalritor.driver.ui.models.DocumentModel;

import java.util.List;

/**
 * Subclassing keeps the List<DocumentModel> type argument at runtime for Gson.
 */
class DocumentListTypeToken2 extends TypeToken<List<DocumentModel>> {
    final DocumentUploadResponseHandler owner;

    DocumentListTypeToken2(DocumentUploadResponseHandler owner) {
        super();
        this.owner = owner;
    }
}
