/*
 * Event type with no fields, so an instance carries nothing beyond its type.
 */
package com.driver.app.events;

public class VendorAcceptedEvent {
}
