/*
 * A named TypeToken subclass, so Gson can read NewRequestModel from its generic superclass; the
 * corporate listener passes itself as owner.
 */
package com.telteren.bookingnormal.service;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.NewRequestModel;

class CorporateNewRequestTypeToken extends TypeToken<NewRequestModel> {
    // helper class for java reflection
    final CorporateNewRequestListener owner;

    CorporateNewRequestTypeToken(CorporateNewRequestListener owner) {
        super();
        this.owner = owner;
    }
}
