/*
 * Callback for the splash's config request, working through the splash's snackbarHelper,
 * preferences and openNextScreen. onSuccess saves the parsed config before any check, so it is
 * stored even when the update dialog then blocks.
 */
package com.jalritor.driver.ui.activity;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.GsonBuilder;
import com.jalritor.driver.R;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.ui.models.ConfigAPIModel;

import org.json.JSONObject;

/**
 * Reply to the splash's config request. The config is stored; then a forced update of a newer
 * Android version asks the driver to update from the store (MarketRateClickListener), otherwise the
 * splash routes on.
 */
class ConfigResponseListener implements ApiCallback {
    final SplashActivity activity;

    ConfigResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int code, String message) {
        // Only the message is shown. openNextScreen is not called on this path, so the splash
        // stays where it is.
        activity.snackbarHelper.show(message);
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        ConfigAPIModel config = new GsonBuilder().create().fromJson(response.toString(), ConfigAPIModel.class);
        activity.preferences.saveConfig(config);
        ConfigAPIModel.AppVersionConfig version = config.getAppVersionConfig();
        // All four checks must pass. For example, a forceUpdate of "y" (case is ignored) with
        // store version 42 against installed version 40 shows the dialog, while "N", a null
        // version or a store version of 40 continues.
        if (version != null && "Y".equalsIgnoreCase(version.getAndroidForceUpdate())
                && version.getAndroidVersion() != null && version.getAndroidVersion() > versionCode()) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_available)
                    .setMessage(R.string.update_app_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.update, new MarketRateClickListener(this))
                    .show();
        } else {
            activity.openNextScreen();
        }
    }

    private int versionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives 0, so any positive store version counts as newer.
            return 0;
        }
    }
}
