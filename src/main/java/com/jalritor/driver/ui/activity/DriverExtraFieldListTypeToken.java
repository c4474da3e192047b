/*
 * Gson type token naming List<ExtraFieldModel>, created by ExtraFieldsRequestCallback and holding
 * it as owner; the no-argument TypeToken constructor reads the type argument from this subclass.
 */
package com.jalritor.driver.ui.activity;

import com.jalritor.driver.ui.models.ExtraFieldModel;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Type token describing a list of extra fields for JSON parsing.
 */

class DriverExtraFieldListTypeToken extends TypeToken<List<ExtraFieldModel>> {
    /**
     * Subclassing keeps the List<ExtraFieldModel> type argument readable at runtime despite
     * erasure.
     */
    final ExtraFieldsRequestCallback owner;

    /**
     * The implicit super() runs before owner is assigned, so the captured list type is fixed
     * first.
     */
    DriverExtraFieldListTypeToken(ExtraFieldsRequestCallback parent) {
        owner = parent;
    }
}
