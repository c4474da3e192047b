/*
 * Event carrying one message string, set at construction and returned unchanged by getMessage.
 */
package app.databinding.events;

public class TripAlreadyCancelledEvent {
    private final String message;

    public TripAlreadyCancelledEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
