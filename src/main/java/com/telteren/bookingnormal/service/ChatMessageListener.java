/*
 * Handles an incoming chat message from the socket. It acknowledges the event, builds a JSON copy
 * of the sender id, trip id and message, posts that copy on the event bus and stores the message
 * through the service. Unless the chat screen is open, it also raises a notification that reopens
 * the current trip screen. The target screen comes from session state in a fixed order: trip
 * screen 5 selects a drop-off screen and any other value a pickup screen. Within each, pool wins
 * over booking, and only plain trips look at the service type.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;

import app.databinding.StringRes;
import app.databinding.events.ChatMessageEvent;
import app.booking.common.events.EventBusProvider;

import com.telteren.bookingnormal.ui.activities.booking.BookingTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateDropOffActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.delivery.DeliveryDropOffActivity;
import com.telteren.bookingnormal.ui.activities.delivery.DeliveryTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationDropOffActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolDropOffActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalDropOffActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripPickupActivity;
import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

class ChatMessageListener implements Emitter.Listener {

    /**
     * Shared owner of the session, chat storage and notification helpers; every step below goes
     * through it.
     */
    final PingService service;

    ChatMessageListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        // Acknowledged first, with the raw arguments and the event name, so it is sent before any
        // building, storing or casting below runs.
        service.sendAcknowledgment(args, "ReceiveMessage");
        // When User received Chat Message
        JSONObject msgJson = new JSONObject();
        try {
            // Positional payload: index 0 is the sender id, 1 the trip id and 2 the message text;
            // the same indices feed saveChat and the intent extras below.
            msgJson.put("from_id", args[0]);
            msgJson.put("trip_id", args[1]);
            msgJson.put("message", args[2]);

            AppLog.log("Socket On Message Receive : " + msgJson.toString());
            // Subscribers receive the JSON text rather than the raw args, so an open chat screen
            // can read the three named fields.
            ChatMessageEvent chatMessageEvent = new ChatMessageEvent(msgJson.toString());
            EventBusProvider.getBus().post(chatMessageEvent);

            // Stored as sender, own id from the session ("0" when no id is saved), trip id and
            // message, in that order.
            service.saveChat((String) args[0], service.session.getStringOrDefault("id", "0"), (String) args[1], (String) args[2]);

            // With the chat screen open the bus event above is enough, so no notification or
            // intent is built.
            if (!service.session.isOnChatScreen()) {
                Intent intent;
                // Example: trip screen 5, not pool, not booking, service type 2 gives
                // RentalDropOffActivity; trip screen 3 with service type 8 gives
                // DeliveryTripPickupActivity.
                if (service.session.getTripScreen() == 5) {
                    // Pool is checked before booking, so a session flagged as both opens the pool
                    // screen; a booking drop-off shares DropOffActivity with plain trips.
                    if (service.session.isPoolRequest()) {
                        // For Pool
                        intent = new Intent(service.getApplicationContext(), PoolDropOffActivity.class);
                    } else if (service.session.isBookingRequest()) {
                        // For Booking
                        intent = new Intent(service.getApplicationContext(), DropOffActivity.class);
                    } else {
                        // For Normal
                        switch (service.session.getCurrentTripType()) {
                            // Service types 2, 3, 5 and 8 pick the rental, corporate, outstation and
                            // parcel screens; any other value falls to the normal screen.
                            case 2:
                                intent = new Intent(service.getApplicationContext(), RentalDropOffActivity.class);
                                break;
                            case 3:
                                intent = new Intent(service.getApplicationContext(), CorporateDropOffActivity.class);
                                break;
                            case 5:
                                intent = new Intent(service.getApplicationContext(), OutStationDropOffActivity.class);
                                break;
                            case 8:
                                intent = new Intent(service.getApplicationContext(), DeliveryDropOffActivity.class);
                                break;
                            default:
                                intent = new Intent(service.getApplicationContext(), DropOffActivity.class);
                                break;
                        }
                    }
                } else {
                    if (service.session.isPoolRequest()) {
                        // For Pool
                        intent = new Intent(service.getApplicationContext(), PoolTripPickupActivity.class);
                    } else if (service.session.isBookingRequest()) {
                        // For Booking
                        intent = new Intent(service.getApplicationContext(), BookingTripPickupActivity.class);
                    } else {
                        // For Normal
                        switch (service.session.getCurrentTripType()) {
                            case 2:
                                intent = new Intent(service.getApplicationContext(), RentalTripPickupActivity.class);
                                break;
                            case 3:
                                intent = new Intent(service.getApplicationContext(), CorporateTripPickupActivity.class);
                                break;
                            case 5:
                                intent = new Intent(service.getApplicationContext(), OutStationTripPickupActivity.class);
                                break;
                            case 8:
                                intent = new Intent(service.getApplicationContext(), DeliveryTripPickupActivity.class);
                                break;
                            default:
                                intent = new Intent(service.getApplicationContext(), TripPickupActivity.class);
                                break;
                        }
                    }
                }

                // The extras tell the opened screen that it came from a notification, and which
                // trip and sender the message belongs to.
                intent.putExtra("is_from_notification", true);
                intent.putExtra("trip_id", (String) args[1]);
                intent.putExtra("passengerID", (String) args[0]);
                // CLEAR_TOP makes Android reuse an instance of the target screen already in the
                // task and drop the screens above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Hands over the trip id, the message text, the app name string and the prepared
                // intent.
                service.generateChatNotification(service.getApplicationContext(), (String) args[1], (String) args[2], service.getString(StringRes.app_name), intent);
            }
        } catch (JSONException e) {
            // If building the JSON throws, the steps after it in the try block are skipped, so
            // nothing is posted, stored or notified.
            e.printStackTrace();
        }
    }
}
