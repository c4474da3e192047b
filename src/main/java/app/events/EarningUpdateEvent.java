/*
 * Carries one int; getType, getServiceType and getEarningType all return that same value.
 */
package app.events;

public class EarningUpdateEvent {
    private final int type;

    public EarningUpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getServiceType() {
        return type;
    }

    public int getEarningType() {
        return type;
    }
}
