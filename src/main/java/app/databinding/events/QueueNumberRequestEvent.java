/*
 * Event carrying a single string value, fixed at construction and exposed by getValue.
 */
package app.databinding.events;

public class QueueNumberRequestEvent {
    private final String value;

    public QueueNumberRequestEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
