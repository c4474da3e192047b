/*
 * Event carrying one cancellation message string, fixed at construction.
 */
package app.databinding.events;

public class AdminCancelEvent {
    private final String message;

    public AdminCancelEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
