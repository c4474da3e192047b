/*
 * Gson type token for a list of extra field models, used to parse extra_field_list; the owner
 * field is kept but not read here.
 */
package com.jalritor.driver.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.jalritor.driver.ui.models.ExtraFieldModel;

import java.util.List;

class ExtraFieldListTypeToken extends TypeToken<List<ExtraFieldModel>> {
    final VehicleExtraFieldsResponseHandler owner;

    ExtraFieldListTypeToken(VehicleExtraFieldsResponseHandler owner) {
        super();
        this.owner = owner;
    }
}
