/*
 * Handles the reply to a document-list request made for ViewEditDocumentUploadActivity. onStart
 * shows that activity's progress dialog, and onError and onSuccess hide it. On success the
 * "documents" array is parsed with Gson into a list and handed to the activity's adapter, and then
 * either the list or the empty view is shown.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;
import com.google.gson.Gson;

class DocumentListCallback implements ApiCallback {

    final ViewEditDocumentUploadActivity activity;

    DocumentListCallback(ViewEditDocumentUploadActivity context) {
        activity = context;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int code, JSONObject jsonObject) {

        activity.hideProgressDialog();
        Gson mgson = new Gson();
        // Only the "documents" array is turned back into text, so Gson parses a JSON array rather
        // than the wrapping response object.
        String strResponse = jsonObject.optJSONArray("documents").toString();

        // The element type Gson builds comes from DriverDocumentTypeToken's getType, and the list
        // is passed on without further checks.
        List documentList = mgson.fromJson(strResponse, new DriverDocumentTypeToken(this).getType());

        activity.adapter.updateDocuments(documentList);

        // Visibility follows the adapter's count after updateDocuments, so an empty array shows the empty
        // view.
        if (activity.adapter.getItemCount() == 0) {
            activity.binding.documentsList.setVisibility(View.GONE);
            activity.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.binding.emptyView.setVisibility(View.GONE);
            activity.binding.documentsList.setVisibility(View.VISIBLE);
        }

    }
}
