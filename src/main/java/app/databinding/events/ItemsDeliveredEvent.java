package app.databinding.events;

/**
 * Marker event with no fields; subscribers react to its type alone.
 */
public class ItemsDeliveredEvent {
}
