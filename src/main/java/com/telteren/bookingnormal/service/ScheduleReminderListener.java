/*
 * Turns a schedule-reminder socket event into a notification. It clears the new-request-screen
 * flag, reads message from the JSON payload and passes it to PingService.sendNotification with an
 * intent for BookingUpcomingTripActivity.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;

import app.databinding.StringRes;
import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import com.telteren.core.utils.AppLog;

import org.json.JSONException;
import org.json.JSONObject;
import io.socket.emitter.Emitter;

class ScheduleReminderListener implements Emitter.Listener {

    final PingService pingService;

    ScheduleReminderListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        pingService.session.setNewRequestScreen(false);
        AppLog.log("Socket On Schedule Reminder");
        String responseJson = (String) args[0];
        try {
            // A payload that is not JSON or has no message throws JSONException, which is printed,
            // so no notification appears; the flag was already cleared.
            String message = new JSONObject(responseJson).getString("message");
            Intent intent = new Intent(pingService.getBaseContext(), BookingUpcomingTripActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing BookingUpcomingTripActivity to the front
            // and closes the activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pingService.sendNotification(pingService.getApplicationContext(), message,
                    pingService.getString(StringRes.app_name), intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
