/*
 * getBus returns EventBus.getDefault(), one instance for the whole process, so every caller shares
 * the same set of subscribers.
 */
package app.booking.common.events;

import org.greenrobot.eventbus.EventBus;

/**
 * The one event bus that the screens, PingService and the push service post to and subscribe on.
 */
public final class EventBusProvider {
    private EventBusProvider() {
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
