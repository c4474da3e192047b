/*
 * Wraps Material Snackbar and Toast for one activity. The string and resource overloads all lead
 * to show(View, String), which shows a long snackbar on the given view. Indefinite snackbars stay
 * until they are dismissed or replaced, and toasts are short.
 */
package app.base.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows short messages for a screen: a snackbar on a given view, or on the screen's content view.
 */
public class SnackbarHelper {
    private final Activity activity;

    public SnackbarHelper(Activity activity) {
        this.activity = activity;
    }

    public void show(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public void show(String message) {
        // android.R.id.content is the activity's content frame, so the activity must have its
        // layout set before this is called.
        show(activity.findViewById(android.R.id.content), message);
    }

    public void show(int messageRes) {
        show(activity.getString(messageRes));
    }

    public void showIndefiniteSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
