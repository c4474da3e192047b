/*
 * Event wrapping one chat payload string, set once at construction.
 */
package app.databinding.events;

public class ChatMessageEvent {
    private final String payload;

    public ChatMessageEvent(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}
