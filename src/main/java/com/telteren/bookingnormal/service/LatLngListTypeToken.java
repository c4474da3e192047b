/*
 * A named TypeToken subclass, so Gson can read List<LatLngModel> from its generic superclass; the
 * service passes itself as owner.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.LatLngModel;

import java.util.List;

class LatLngListTypeToken extends TypeToken<List<LatLngModel>> {
    // helper class for java reflection
    final PingService owner;

    LatLngListTypeToken(PingService owner) {
        super();
        this.owner = owner;
    }
}
