/*
 * Carries no state; only the type of an instance is meaningful.
 */
package app.driver.events;

public class SocketConnectedEvent {
    public SocketConnectedEvent(String data) {
    }
}
