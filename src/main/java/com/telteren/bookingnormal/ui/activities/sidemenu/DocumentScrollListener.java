/*
 * Tracks scrolling of the document list. When the last visible row comes within refreshDelay of
 * the end and flag is "N", it advances start by limit and sets uploadInProgress, so later scrolls
 * don't advance it again until that flag is cleared.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.recyclerview.widget.RecyclerView;

class DocumentScrollListener extends RecyclerView.OnScrollListener {

    private final ViewEditDocumentUploadActivity activity;

    DocumentScrollListener(ViewEditDocumentUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.totalCount = activity.layoutManager.getItemCount();
        activity.pageCount = activity.layoutManager.findLastVisibleItemPosition();
        if (!activity.uploadInProgress) {
            // Example: totalCount 20, last visible position 17 and refreshDelay 3 give 20 <= 20,
            // so start moves on by one page.
            if (activity.totalCount <= activity.pageCount + activity.refreshDelay && activity.flag.equalsIgnoreCase("N")) {
                activity.start = activity.start + activity.limit;
                activity.uploadInProgress = true;
            }
        }
    }
}
