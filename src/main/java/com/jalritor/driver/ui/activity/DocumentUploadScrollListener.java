/*
 * Scroll listener that reads the item count and the last visible position from the activity's
 * layout manager. Near the end of the list it advances page by pageSize and sets isUploading.
 */
package com.jalritor.driver.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

class DocumentUploadScrollListener extends RecyclerView.OnScrollListener {
    final RegistrationDocumentUploadActivity activity;

    DocumentUploadScrollListener(RegistrationDocumentUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.documentCount = activity.layoutManager.getItemCount();
        activity.uploadCount = activity.layoutManager.findLastVisibleItemPosition();
        // Advance to the next page when the end of the list is near
        if (!activity.isUploading && activity.documentCount <= activity.uploadCount + activity.maxFileSizeMb && activity.enabledFlag.equalsIgnoreCase("N")) {
            // For example, 10 items, last visible 7 and maxFileSizeMb 3 give 10 <= 10, so the page
            // advances. This needs enabledFlag to be N. isUploading then blocks further advances
            // until something resets it.
            activity.page += activity.pageSize;
            activity.isUploading = true;
        }
    }
}
