/*
 * Starts the phone dialer with a number filled in; ACTION_DIAL only shows it, so the user still
 * presses call.
 */
package com.telteren.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class DialerUtils {

    /** Opens the dialer with the country code and number filled in. */
    public void dialPhone(Activity activity, String countryCode, String phoneNumber) {
        // Country code and number are joined as they are: "+1" and "5550100" give "tel:+15550100".
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + countryCode + phoneNumber)));
    }
}
