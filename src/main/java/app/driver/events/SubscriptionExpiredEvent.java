/*
 * An empty class whose instances carry no data beyond their type.
 */
package app.driver.events;

public class SubscriptionExpiredEvent {
}
