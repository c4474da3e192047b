/*
 * An event whose constructor takes a string but keeps nothing of it.
 */
package app.booking.common.events;

public class ShuttleArrivedEvent {
    public ShuttleArrivedEvent(String data) {
    }
}
