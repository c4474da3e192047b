/*
 * Event with no fields; subscribers react to its type alone.
 */
package app.databinding.events;

public class RideStartedEvent {
    public RideStartedEvent(String data) {
    }
}
