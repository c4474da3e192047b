/*
 * A single-method callback whose boolean is the entire state report.
 */
package app.binding.callback;

/**
 * Told whether a NewOTPView currently holds a complete code.
 */
public interface OnStateChangeListener {
    void onStateChanged(boolean state);
}
