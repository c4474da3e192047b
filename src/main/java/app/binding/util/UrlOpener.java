/*
 * Starts an ACTION_VIEW intent for the parsed URL from the given context. When no app can handle
 * it, the ActivityNotFoundException is caught and its message is shown as a short toast, so that
 * case does not reach the caller.
 */
package app.binding.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens a web page (about, terms, privacy) in the device's browser.
 */
public final class UrlOpener {
    private UrlOpener() {
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
