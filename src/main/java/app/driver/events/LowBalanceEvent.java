/*
 * An empty marker class whose type is the entire message.
 */
package app.driver.events;

public class LowBalanceEvent {
}
