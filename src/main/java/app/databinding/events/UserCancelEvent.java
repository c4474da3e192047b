/*
 * Event with no fields; only its type reaches subscribers.
 */
package app.databinding.events;

public class UserCancelEvent {
    public UserCancelEvent(String data) {
    }
}
