/*
 * Handles a queue ride-assignment socket event, and always clears the new-request-screen flag
 * first. Without an active trip, the session moves to trip screen 3 if it was at -1 or 1, the
 * queue entry time is stamped, the queue number is reset to "-1", and the assigned-ride screen
 * opens with the payload. With an active trip, the assignment is rejected over the socket using
 * the payload's trip_id, the company id and on_trip "Y".
 */
package com.telteren.bookingnormal.service;

import com.telteren.bookingnormal.ui.activities.queue.QueueRideAssignedActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.databinding.events.CancelRideEvent;
import io.socket.emitter.Emitter;

class RideAssignListener implements Emitter.Listener {

    final PingService service;

    RideAssignListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Ride Assign");
        service.session.setNewRequestScreen(false);
        if (!service.session.hasActiveTrip()) {
            if (service.session.getTripScreen() == -1 ||
                    service.session.getTripScreen() == 1)
                service.session.setTripScreen(3);
            AppLog.debug("Trip Json : " + (String) args[0]);
            service.session.setLong("queue_enter_or_leave_time", System.currentTimeMillis());
            service.session.setString("queue_number", "-1");
            try {
                JSONObject jsonObject = new JSONObject((String) args[0]);
                // Bad JSON is only logged: the activity does not open, but the session changes
                // above remain. The screen reads the whole request payload.
                QueueRideAssignedActivity.start(service, jsonObject.toString());
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } else {
            try {
                JSONObject obj = new JSONObject();
                // getString throws if trip_id is missing; the catch only logs that, so no
                // rejection is emitted.
                obj.put("trip_id", new JSONObject((String) args[0]).getString("trip_id"));
                obj.put("company_id", service.session.getStringOrDefault("company_id", AppUtils.buildFlavor));
                obj.put("on_trip", "Y");
                service.onEmitSocketEvent(new CancelRideEvent("rejectRequest", obj.toString(), true, ApiClient.devUrl4006));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
