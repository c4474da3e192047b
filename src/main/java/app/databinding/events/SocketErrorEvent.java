/*
 * Immutable pair of an int code and a string, both set once in the constructor.
 */
package app.databinding.events;

/**
 * A failed socket request: the code the request carried and the payload or server message.
 * Screens read the two under several names.
 */
public class SocketErrorEvent {
    private final int code;
    private final String data;

    public SocketErrorEvent(int code, String data) {
        this.code = code;
        this.data = data;
    }

    /**
     * getCode, getErrorCode, getErrorType, getRequestCode, getRequestType and getType all return
     * this same field, so any of them gives the same value.
     */
    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public int getErrorType() {
        return code;
    }

    public int getRequestCode() {
        return code;
    }

    public int getRequestType() {
        return code;
    }

    public int getType() {
        return code;
    }

    /**
     * getData, getMessage, getPayload and getResponse likewise all return the one stored string.
     */
    public String getData() {
        return data;
    }

    public String getMessage() {
        return data;
    }

    public String getPayload() {
        return data;
    }

    public String getResponse() {
        return data;
    }
}
