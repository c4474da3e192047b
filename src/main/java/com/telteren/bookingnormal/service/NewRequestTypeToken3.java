package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.NewRequestModel;

/**
 * Supplies the NewRequestModel type to Gson for the on-trip trip id comparison.
 */
class NewRequestTypeToken3 extends TypeToken<NewRequestModel> {
    // helper class for java reflection
    final NewRequestListener2 owner;

    NewRequestTypeToken3(NewRequestListener2 owner) {
        super();
        this.owner = owner;
    }
}
