/*
 * Gson type token for a List<DocumentModel>, built by DocumentUploadResponseHandler, which it
 * keeps as owner so the parse can be traced back to its caller.
 */
package com.jalritor.driver.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.jalritor.driver.ui.models.DocumentModel;

import java.util.List;

/**
 * Subclassing keeps the List<DocumentModel> type argument at runtime for Gson.
 */
class DriverDocumentListTypeToken extends TypeToken<List<DocumentModel>> {
    final DocumentUploadResponseHandler owner;

    DriverDocumentListTypeToken(DocumentUploadResponseHandler owner) {
        super();
        this.owner = owner;
    }
}
