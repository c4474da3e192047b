/*
 * An event type with no fields; subscribers match it by its class alone.
 */
package app.booking.driver.events;

public class ItemsPickedUpEvent {
}
