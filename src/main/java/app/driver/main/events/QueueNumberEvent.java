/*
 * Wraps one string given at construction and returns it unchanged from getData.
 */
package app.driver.main.events;

public class QueueNumberEvent {
    private final String data;

    public QueueNumberEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
