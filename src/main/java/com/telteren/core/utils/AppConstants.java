/*
 * Holds a single public static field that is not final, so any code can reassign it at runtime.
 */
package com.telteren.core.utils;

public class AppConstants {
    /** ISO code of the country the phone-number pickers start on. */
    public static String sharedValue = "IN";
}
