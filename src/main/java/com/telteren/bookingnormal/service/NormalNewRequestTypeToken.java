/*
 * Captures NewRequestModel as a generic type that reflection can read at runtime for Gson parsing.
 * It keeps the owning NormalNewRequestListener but never reads it.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.NewRequestModel;

/**
 * Supplies the NewRequestModel type to Gson for the on-trip trip id comparison.
 */
class NormalNewRequestTypeToken extends TypeToken<NewRequestModel> {
    // helper class for java reflection
    final NormalNewRequestListener owner;

    NormalNewRequestTypeToken(NormalNewRequestListener owner) {
        super();
        // The owner is stored only. The implicit super() call is where TypeToken reads the
        // captured type argument.
        this.owner = owner;
    }
}
