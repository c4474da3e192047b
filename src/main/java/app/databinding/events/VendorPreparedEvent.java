/*
 * Marker event with no fields; subscribers react to its type alone.
 */
package app.databinding.events;

public class VendorPreparedEvent {
}
