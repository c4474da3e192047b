package app.databinding.events;

/**
 * Marker event with no fields; subscribers react only to its type.
 */
public class RouteChangeEvent {
}
