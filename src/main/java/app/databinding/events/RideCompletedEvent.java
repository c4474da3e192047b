/*
 * Event with no fields; only its type reaches subscribers.
 */
package app.databinding.events;

public class RideCompletedEvent {
    public RideCompletedEvent(String data) {
    }
}
