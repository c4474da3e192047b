package com.telteren.bookingnormal.service;

import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.google.gson.reflect.TypeToken;

// Carries the generic type of NewRequestModel for JSON parsing.
class NewRequestTypeToken extends TypeToken<NewRequestModel> {
    /**
     * Holds the listener that creates a token for each parse.
     */
    final RentalNewRequestListener owner;

    NewRequestTypeToken(RentalNewRequestListener owner) {
        this.owner = owner;
    }
}
