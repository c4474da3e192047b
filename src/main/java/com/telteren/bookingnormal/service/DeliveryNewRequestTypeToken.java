/*
 * A named TypeToken subclass, so Gson can read NewRequestModel from its generic superclass; the
 * delivery listener passes itself as owner.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.NewRequestModel;

class DeliveryNewRequestTypeToken extends TypeToken<NewRequestModel> {
    // helper class for java reflection
    final DeliveryNewRequestListener owner;

    DeliveryNewRequestTypeToken(DeliveryNewRequestListener owner) {
        super();
        this.owner = owner;
    }
}
