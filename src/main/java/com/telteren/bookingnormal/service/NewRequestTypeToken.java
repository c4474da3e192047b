package com.telteren.bookingnormal.service;

import com.telteren.bookingnormal.ui.models.NewRequestModel;

// Carries the generic type of NewRequestModel for JSON parsing.
class NewRequestTypeToken extends c.d.c.b.a_2<NewRequestModel> {
    /**
     * Holds the listener that creates a token for each parse.
     */
    final RentalNewRequestListener owner;

    NewRequestTypeToken(RentalNewRequestListener owner) {
        this.owner = owner;
    }
}
