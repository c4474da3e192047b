/*
 * TypeToken subclass whose NewRequestModel type argument is recovered through reflection. It holds
 * a PingService reference that it never reads.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.NewRequestModel;

// Carries the generic type of NewRequestModel for parsing a pool request.
class PoolRequestTypeToken extends TypeToken<NewRequestModel> {
    final PingService owner;

    PoolRequestTypeToken(PingService owner) {
        this.owner = owner;
    }
}
