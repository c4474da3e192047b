/*
 * Event that hands a GeoFenceAPIModel to subscribers; the reference is stored as given and
 * returned by its only getter.
 */
package app.databinding.events;

import com.telteren.bookingnormal.ui.models.GeoFenceAPIModel;

public class GeoFenceDataUpdatedEvent {
    private final GeoFenceAPIModel geoFenceModel;

    public GeoFenceDataUpdatedEvent(GeoFenceAPIModel geoFenceModel) {
        this.geoFenceModel = geoFenceModel;
    }

    public GeoFenceAPIModel getGeoFenceModel() {
        return geoFenceModel;
    }
}
