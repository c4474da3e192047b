/*
 * Handles the API reply to a queue-enter request. It records the time of entry and stores
 * number_in_queue and queue_id in the session. It then posts a QueueEnterEvent, marked as
 * enqueued, with the same values.
 */
package com.telteren.bookingnormal.service;

import app.booking.common.events.EventBusProvider;
import app.databinding.events.QueueEnterEvent;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QueueEnterCallback implements ApiCallback {

    final PingService pingService;

    QueueEnterCallback(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(int code, JSONObject result) {
        try {
            pingService.session.setLong("queue_enter_or_leave_time", System.currentTimeMillis());
            // If either key is missing, JSONException stops the method after the timestamp, and
            // possibly the queue number, were stored, and no event is posted.
            pingService.session.setString("queue_number", result.getString("number_in_queue"));
            pingService.session.setString("queue_id", result.getString("queue_id"));

            QueueEnterEvent queueEnterEvent = new QueueEnterEvent(result.getString("queue_id"));
            queueEnterEvent.setQueueNumber(result.getString("number_in_queue"));
            queueEnterEvent.setEnqueued(true);
            EventBusProvider.getBus().post(queueEnterEvent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored, so the session keeps its previous queue state.
     */
    @Override
    public void onError(int statusCode, String errorMessage) {

    }
}
