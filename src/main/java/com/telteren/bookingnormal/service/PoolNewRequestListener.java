/*
 * Handles a pool new-request socket event: a non-empty request JSON goes to the service's pool
 * new-request launcher, and an empty one is ignored. Unlike the corporate and delivery listeners,
 * it does not check whether a trip is active.
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class PoolNewRequestListener implements Emitter.Listener {

    final PingService service;

    PoolNewRequestListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Pool Socket On New Request");
        String jsonResponse = (String) args[0];
        AppLog.log("Request Json : " + jsonResponse);
        // Handle new request logic
        if (!TextUtils.isEmpty(jsonResponse)) {
            // Launch pool new request screen
            service.launchPoolNewRequestScreen(jsonResponse);
        }
    }
}
