/*
 * Event with no fields; subscribers get nothing but its type.
 */
package app.databinding.events;

public class DriverArrivedEvent {
    public DriverArrivedEvent(String data) {
    }
}
