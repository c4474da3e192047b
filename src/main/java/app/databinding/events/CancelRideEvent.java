/*
 * Holds one outgoing request: three values fixed by the constructors and an int code that can
 * still change after construction.
 */
package app.databinding.events;

/**
 * A socket emit request for PingService: event name, JSON payload and whether an ack is wanted.
 * The code (-1 = none) comes back in a SocketErrorEvent when the socket is down.
 */
public class CancelRideEvent {
    private final String event;
    private final String json;
    private final boolean ack;
    /**
     * Starts at -1, meaning no code; setRequestType, setCode, setRequestCode, setRetries and
     * setType all assign this one field, so the last call before posting decides the value.
     */
    private int code = -1;

    /**
     * Shorthand for a request without acknowledgement; delegates with ack set to false.
     */
    public CancelRideEvent(String event, String json, String url) {
        this(event, json, false, url);
    }

    public CancelRideEvent(String event, String json, boolean ack, String url) {
        this.event = event;
        this.json = json;
        this.ack = ack;
    }

    public String getEvent() {
        return event;
    }

    public String getJson() {
        return json;
    }

    public boolean needsAck() {
        return ack;
    }

    public int getCode() {
        return code;
    }

    public void setRequestType(int code) {
        this.code = code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRequestCode(int code) {
        this.code = code;
    }

    public void setRetries(int code) {
        this.code = code;
    }

    public void setType(int code) {
        this.code = code;
    }
}
