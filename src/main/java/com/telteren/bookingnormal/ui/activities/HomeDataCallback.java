/*
 * Handles the driver home response for MainActivity. It subscribes to a per-company "_drivers"
 * topic and syncs the online flag, toggle and ping service from online_status. It caches
 * active_service_type and rebuilds the service tabs when that changes. The parsed type ids then
 * decide whether the more-options button shows, whether partner home data is fetched, and whether
 * the low-balance and no-subscription notices may appear. Last, the online prompt is offered while
 * neither the stored flag nor promptShown says it was shown.
 */
package com.telteren.bookingnormal.ui.activities;

import android.text.TextUtils;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telteren.bookingnormal.R;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppUtils;

import java.util.List;

import org.json.JSONObject;
import com.google.gson.Gson;

class HomeDataCallback implements ApiCallback {
    final MainActivity activity;

    HomeDataCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onError(int statusCode, String response) {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject result) {
        if (!activity.isFinishing()) {
            // The topic is the stored company_id, or AppUtils.buildFlavor when none is stored,
            // followed by "_drivers".
            FirebaseMessaging.getInstance().subscribeToTopic(activity.preferences.getStringOrDefault("company_id", AppUtils.buildFlavor) + "_drivers");
            activity.preferences.setOnline("ON".equalsIgnoreCase(result.optString("online_status")));
            activity.updateOnlineToggle();
            if(!activity.preferences.isOnline()){
                activity.stopPingService();
            } else {
                activity.startPingServiceIfNotRunning();
            }
            // serviceTypes stays empty when the response has no active_service_type array, so the
            // parsing block below is skipped and addDefaultTab stays true.
            String serviceTypes = "";
            boolean addDefaultTab = true;
            if (result.optJSONArray("active_service_type") != null) {
                serviceTypes = result.optJSONArray("active_service_type").toString();
                // Tabs are rebuilt only when the array text differs from the cached text. For
                // example, "[1,7]" cached and "[1,7]" received causes no rebuild.
                if (!serviceTypes.equals(activity.preferences.getStringOrEmpty("active_service_types"))) {
                    activity.preferences.setString("active_service_types", serviceTypes);
                    MainActivity.showServiceTabs(activity, false);
                }
            } else if (TextUtils.isEmpty(activity.preferences.getStringOrEmpty("active_service_types"))){
                MainActivity.showServiceTabs(activity, false);
            }

            try {
                if (!TextUtils.isEmpty(serviceTypes)) {
                    List<Integer> serviceTypeIds = new Gson().fromJson(serviceTypes, new HomeServiceTypeToken(this).getType());
                    if (serviceTypeIds != null && !serviceTypeIds.isEmpty()) {
                        // i ends at the first type 1, 2, 5 or 8, or at the list size if there is none
                        int i = 0;
                        while (i < serviceTypeIds.size()) {
                            if (serviceTypeIds.get(i) == 1 || serviceTypeIds.get(i) == 2 || serviceTypeIds.get(i) == 5 || serviceTypeIds.get(i) == 8) {
                                break;
                            } else
                                i++;
                        }
                        // The more-options button needs type 1 plus one of two conditions: street
                        // pickup enabled with vehicle_id and vehicle_type_id both stored and not
                        // the text "null", or token booking enabled (default "N"). Because &&
                        // binds tighter than ||, token booking alone is enough.
                        if (serviceTypeIds.contains(1)) {
                            if ("Y".equalsIgnoreCase(activity.preferences.getConfigStringOrEmpty("street_pickup_enabled")) && !android.text.TextUtils.isEmpty(activity.preferences.getStringOrEmpty("vehicle_id")) && !"null".equals(activity.preferences.getStringOrEmpty("vehicle_id"))
                                    && !android.text.TextUtils.isEmpty(activity.preferences.getStringOrEmpty("vehicle_type_id")) && !"null".equals(activity.preferences.getStringOrEmpty("vehicle_type_id")) || "Y".equalsIgnoreCase(activity.preferences.getConfigString("token_booking_enabled", "N"))) {
                                activity.binding.contentMain.fabMoreOptions.show();
                            } else {
                                activity.binding.contentMain.fabMoreOptions.hide();
                            }
                        } else {
                            activity.binding.contentMain.fabMoreOptions.hide();
                        }

                        // Type 7 only triggers the partner fetch and has no effect on
                        // addDefaultTab.
                        if (serviceTypeIds.contains(7)) {
                            activity.fetchPartnerHome();
                        }
                        // For example, [3,7] has none of 1, 2, 5 or 8, so i reaches 2, equal to
                        // the size, and both notices below stay hidden. [3,2] stops at i = 1 and
                        // keeps addDefaultTab true.
                        if (i == serviceTypeIds.size()) {
                            addDefaultTab = false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (addDefaultTab && "Y".equalsIgnoreCase(result.optString("balance_low"))) {
                activity.binding.contentMain.tvAlertMessage.setText(R.string.recharge_immediately);
                activity.binding.contentMain.tvAlertMessage.setVisibility(View.VISIBLE);
            } else {
                activity.binding.contentMain.tvAlertMessage.setVisibility(View.GONE);
            }

            // The subscription-expired panel depends only on the response, not on the service
            // types.
            if ("Y".equalsIgnoreCase(result.optString("subscription_expired"))) {
                activity.binding.contentMain.linSubscriptionExpired.setVisibility(View.VISIBLE);
            } else {
                activity.binding.contentMain.linSubscriptionExpired.setVisibility(View.GONE);
            }
            if (addDefaultTab && "N".equalsIgnoreCase(result.optString("subscription_assigned"))) {
                activity.binding.contentMain.llNoSubscription.setVisibility(View.VISIBLE);
            } else {
                activity.binding.contentMain.llNoSubscription.setVisibility(View.GONE);
            }

            // Offered once per home screen until the home prompt flag is stored as true.
            if (!activity.preferences.getBoolean("is_fab_prompt_shown_home", false) && !activity.promptShown) {
                activity.promptShown = true;
                activity.showOnlinePrompt();
            }
        }
    }
}
