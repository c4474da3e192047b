/*
 * Event with no fields; only its type carries meaning to subscribers.
 */
package app.databinding.events;

public class DriverCancelEvent {
    public DriverCancelEvent(String data) {
    }
}
