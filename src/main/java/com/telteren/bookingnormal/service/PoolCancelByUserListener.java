/*
 * Handles a pool cancel-by-user socket event. It deletes the cancelled trip from the local
 * database, then reloads the current trip and its status into the session. When a row was deleted
 * or a trip is still active, it posts a UserCancelEvent and shows a notification that opens the
 * fallback activity.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;

import app.databinding.StringRes;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.UserCancelEvent;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;

import org.json.JSONException;
import org.json.JSONObject;
import io.socket.emitter.Emitter;

class PoolCancelByUserListener implements Emitter.Listener {

    final PingService pingService;

    PoolCancelByUserListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Pool Socket On CancelRequestBy User : " + args[0]);
        // A payload without trip_id leaves this empty, and the delete then runs with an empty id.
        String currentTripId = "";
        try {
            currentTripId = new JSONObject((String) args[0]).getString("trip_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int value = pingService.deleteTripFromDb(currentTripId);
        // Runs after the delete, so the session is rebuilt from the trips that remain.
        pingService.saveCurrentTripInSession();
        pingService.setTripStatusFromDB(pingService.session.getTripId());
        // With zero rows deleted and no active trip, no event or notification is sent; the
        // new-request flag below is cleared in every case.
        if (value != 0 || pingService.session.hasActiveTrip()) {
            UserCancelEvent event = new UserCancelEvent(currentTripId);
            EventBusProvider.getBus().post(event);
            Intent intent = new Intent(pingService.getBaseContext(), ApiRequest.fallbackActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pingService.sendNotification(pingService.getApplicationContext(), pingService.getString(StringRes.cancel_by_user), pingService.getString(StringRes.app_name), intent);
        }
        pingService.session.setNewRequestScreen(false);
    }
}
