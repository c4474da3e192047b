// Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes (play-services-location):
// the settings check's codes, the common ones from the served play-services-basement.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    private LocationSettingsStatusCodes() {
    }
}
