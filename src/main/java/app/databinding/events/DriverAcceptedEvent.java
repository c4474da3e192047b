/*
 * Event holding one string; getData and getPayload are two names returning the same stored value.
 */
package app.databinding.events;

public class DriverAcceptedEvent {
    private final String data;

    public DriverAcceptedEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String getPayload() {
        return data;
    }
}
