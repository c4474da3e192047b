/*
 * Opens FutureNewRequestActivity from the PingService's base context for each scheduled
 * new-request socket event with a non-empty payload, passing the raw JSON along; a null or empty
 * payload is only logged.
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.activities.normal.FutureNewRequestActivity;
import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class ScheduleNewRequestListener implements Emitter.Listener {

    final PingService pingService;

    ScheduleNewRequestListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Schedule New Request");
        String responseJson = (String) args[0];
        AppLog.log("Request Json : " + responseJson);
        if (!TextUtils.isEmpty(responseJson))
            FutureNewRequestActivity.launch(pingService.getBaseContext(), responseJson);
    }
}
