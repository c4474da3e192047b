/*
 * Handles a new-request socket event according to the session's on-trip state. When idle, it
 * parses the payload, opens the queue-assigned screen for status 3 or the request screen
 * otherwise, and acknowledges. On a trip, it emits a "rejectRequest" event for any other trip id
 * and sends no acknowledgment. Both paths change the shared session only through PingService's
 * session.
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.bookingnormal.ui.activities.queue.QueueRideAssignedActivity;
import app.databinding.events.CancelRideEvent;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

/**
 * Normal new requests: when idle it opens the request or queue screen and acknowledges; during a
 * trip it rejects unless the request carries the current trip id.
 */
class NormalNewRequestListener implements Emitter.Listener {

    final PingService service;

    NormalNewRequestListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        // When there comes any new Request
        AppLog.log("Socket On New Request");
        // A non-string payload throws ClassCastException here, before either branch runs.
        String jsonResponse = (String) args[0];
        AppLog.log("Request Json : " + jsonResponse);
        // Handle new request logic
        if (!service.session.isOnTrip()) {
            // TextUtils.isEmpty covers both null and "" payloads, which skip parsing and the
            // screen launch.
            if (!TextUtils.isEmpty(jsonResponse)) {
                // This parse is outside any try: malformed JSON or a missing trip throws out of
                // the listener before the acknowledgment.
                NewRequestModel model = new Gson().fromJson(jsonResponse, NewRequestModel.class);
                // status 3: ride assigned from the queue
                if (3 == AppUtils.toInteger(model.getTrip().getStatus())) {
                    // reset queue number
                    service.session.setLong("queue_enter_or_leave_time", System.currentTimeMillis());
                    // The same "-1" reset and time stamp as on accept, so both ways of leaving the
                    // queue leave the same session state.
                    service.session.setString("queue_number", "-1");
                    // Started from the service's base context with the raw JSON, so the screen
                    // parses the payload again itself.
                    QueueRideAssignedActivity.start(service.getBaseContext(), jsonResponse);
                } else {
                    // Launch intent to open new request screen
                    NewRequestActivity.startRequestActivity(service.getBaseContext(), jsonResponse);
                }
            }
            // Acknowledged even for an empty payload, but the on-trip branch never acknowledges.
            service.sendAcknowledgment(args, "onNewRequest");
        } else {
            // Already on a trip: reject any request other than the current trip
            try {
                // Parses through NormalNewRequestTypeToken instead of the class literal. This
                // parse is inside the try, so a bad payload or an absent trip ends in the catch
                // with no rejection.
                NewRequestModel newRequestModel = new Gson().fromJson(jsonResponse, new NormalNewRequestTypeToken(this).getType());
                // A repeat of the current trip is ignored rather than rejected; any other trip id
                // gets an automatic rejection.
                if (!service.session.getTripId().equals(newRequestModel.getTrip().getTripId())) {
                    // The rejection carries the incoming request's trip id, not the current trip's
                    // id.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("trip_id", newRequestModel.getTrip().getTripId());
                    // Uses AppUtils.buildFlavor when the session has no company_id.
                    jsonObject.put("company_id", service.session.getStringOrDefault("company_id", AppUtils.buildFlavor));
                    // "Y" states that the driver is on a trip when rejecting.
                    jsonObject.put("on_trip", "Y");
                    // Goes out through the service's own emit path as a CancelRideEvent to the
                    // devUrl4006 server.
                    service.onEmitSocketEvent(new CancelRideEvent("rejectRequest", jsonObject.toString(), true, ApiClient.devUrl4006));
                }
            } catch (Exception e) {
                // Only printed. A failed parse, a null session trip id or a JSON error drops the
                // request with no rejection and no acknowledgment.
                e.printStackTrace();
            }
        }
    }
}
