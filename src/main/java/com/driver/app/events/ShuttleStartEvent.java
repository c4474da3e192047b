/*
 * Event type with no fields; its constructor accepts a string argument.
 */
package com.driver.app.events;

public class ShuttleStartEvent {
    public ShuttleStartEvent(String data) {
    }
}
