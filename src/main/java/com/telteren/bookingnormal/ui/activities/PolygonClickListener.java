/*
 * Map polygon click handler for MainActivity that only logs the clicked polygon's tag. It changes
 * no state and never reads its activity field.
 */
package com.telteren.bookingnormal.ui.activities;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;
import com.telteren.core.utils.AppLog;

class PolygonClickListener implements GoogleMap.OnPolygonClickListener {
    final  MainActivity activity;

    PolygonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        AppLog.log("onPolygonClick : " + polygon.getTag());
    }
}
