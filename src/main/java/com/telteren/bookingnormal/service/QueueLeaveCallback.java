/*
 * Handles the API reply to a queue-leave request. It records the leave time, sets the stored queue
 * number to "-1", removes the queue timestamp keys and posts a QueueLeaveEvent with true. The
 * response body is not read.
 */
package com.telteren.bookingnormal.service;

import app.booking.common.events.EventBusProvider;
import app.databinding.events.QueueLeaveEvent;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class QueueLeaveCallback implements ApiCallback {

    final PingService pingService;

    QueueLeaveCallback(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        pingService.session.setLong("queue_enter_or_leave_time", System.currentTimeMillis());
        pingService.session.setString("queue_number", "-1");

        pingService.session.removeKey("queue_timestamp");
        pingService.session.removeKey("queue_id_for_timestamp");

        QueueLeaveEvent queueLeaveEvent = new QueueLeaveEvent(true);
        EventBusProvider.getBus().post(queueLeaveEvent);
    }

    /**
     * On error nothing changes, so the session still holds the queue number and id stored on
     * entering.
     */
    @Override
    public void onError(int statusCode, String errorMessage) {

    }
}
