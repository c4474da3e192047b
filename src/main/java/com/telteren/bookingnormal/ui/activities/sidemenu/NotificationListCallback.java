/*
 * Drives the paged loading of NotificationActivity's list by reading and writing that activity's
 * offset, isLoading and isFetching fields. Each callback picks its indicator by offset: 0 means
 * the first page, so the full progress dialog is used, and any other value uses the adapter's
 * loading footer. onStart shows that indicator and marks loading. onError and onSuccess hide the
 * same indicator and clear loading; errors appear in a snackbar, and successful pages are appended
 * to the list.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.NotificationList;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class NotificationListCallback implements ApiCallback {

    final NotificationActivity activity;

    NotificationListCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.offset == 0) {
            activity.showProgressDialog();
        } else {
            activity.adapter.showLoadingFooter();
        }
        activity.isLoading = true;
    }

    @Override
    public void onError(int code, String response) {
        if (activity.offset == 0) {
            activity.hideProgressDialog();
        } else {
            activity.adapter.hideLoadingFooter();
        }
        activity.isLoading = false;
        activity.snackbarHelper.show(activity.binding.getRoot(), response);
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        // offset is checked before it is advanced below, so the indicator hidden is the one
        // onStart showed for this request.
        if (activity.offset == 0) {
            activity.hideProgressDialog();
        } else {
            activity.adapter.hideLoadingFooter();
        }
        activity.isLoading = false;
        // isFetching becomes true only when the response's is_last equals Y, ignoring case; a
        // missing field gives false.
        activity.isFetching = "Y".equalsIgnoreCase(response.optString("is_last"));
        Gson gson = new Gson();
        NotificationList notificationResponseBean = gson.fromJson(response.toString(), NotificationList.class);
        activity.adapter.addNotifications(notificationResponseBean.getNotifications());
        // Example: offset 0 with 10 notifications returned sets offset to 10, so the next request
        // shows the footer instead of the dialog.
        activity.offset += notificationResponseBean.getNotifications().size();
        // The empty view follows the adapter's total count, so an empty later page keeps the rows
        // already shown.
        if (activity.adapter.getItemCount() == 0) {
            activity.binding.rvNotifications.setVisibility(View.GONE);
            activity.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.binding.emptyView.setVisibility(View.GONE);
            activity.binding.rvNotifications.setVisibility(View.VISIBLE);
        }
    }

}
