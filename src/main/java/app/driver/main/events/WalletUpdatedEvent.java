/*
 * Carries no state; only the type of an instance is meaningful.
 */
package app.driver.main.events;

public class WalletUpdatedEvent {
    public WalletUpdatedEvent(String data) {
    }
}
