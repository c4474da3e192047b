/*
 * onCreate runs the framework's own setup first, then assigns static fields of ApiRequest and
 * AppUtils once per process. Code that reads those fields later sees these values.
 */
package com.jalritor.driver;

import android.app.Application;

import com.jalritor.driver.ui.activity.LoginActivity;
import com.jalritor.driver.ui.activity.SplashActivity;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppConstants;
import com.telteren.core.utils.AppUtils;

/**
 * Sets what the app reads and nothing else sets: the login and fallback screens the network and
 * service code open, and the build's company values used as defaults before login.
 */
public class DriverApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApiRequest.loginActivity = LoginActivity.class;
        ApiRequest.fallbackActivity = SplashActivity.class;
        // The company this build is for: default company_id (and company_uuid) before login.
        AppUtils.buildFlavor = "1";
        // Copies buildFlavor, so it must stay after the line that sets it; otherwise apiVersion
        // would get the earlier value.
        AppUtils.apiVersion = AppUtils.buildFlavor;
        AppUtils.defaultCountryCode = AppConstants.sharedValue;
    }
}
