/*
 * A process-wide flag flipped by enable and disable; volatile, so a write made on the main thread
 * is seen by other threads.
 */
package com.telteren.core.network;

/** Set while a trip or request screen is in front (onResume) and cleared on onPause. */
public class ConnectionFlag {
    private static volatile boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }
}
