/*
 * Event with no fields; subscribers react only to its type.
 */
package app.databinding.events;

public class DriverArrivingEvent {
    public DriverArrivingEvent(String data) {
    }
}
