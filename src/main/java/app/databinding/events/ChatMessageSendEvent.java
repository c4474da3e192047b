/*
 * Event carrying a chat message as a JSON string, fixed at construction and read back unchanged.
 */
package app.databinding.events;

public class ChatMessageSendEvent {
    private final String messageJson;

    public ChatMessageSendEvent(String messageJson) {
        this.messageJson = messageJson;
    }

    public String getMessageJson() {
        return messageJson;
    }
}
