/*
 * Type token that lets Gson recover NewRequestModel through reflection. It is tied to the
 * OutstationNewRequestListener instance passed at construction.
 */
package com.telteren.bookingnormal.service;

import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps NewRequestModel in the generic superclass signature, where it can be read at
 * runtime; outer is stored but never read.
 */
class OutstationNewRequestTypeToken extends TypeToken<NewRequestModel> {
    final OutstationNewRequestListener outer;

    OutstationNewRequestTypeToken(OutstationNewRequestListener outer){
        // The implicit super() call runs first, and that is where TypeToken reads the captured
        // type argument.
        this.outer = outer;
    }
}
