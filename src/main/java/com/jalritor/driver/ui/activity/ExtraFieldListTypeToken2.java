package com.jalritor.driver.ui.activity;

import com.jalritor.driver.ui.models.ExtraFieldModel;

import java.util.List;

/**
 * Type token describing a list of extra fields for JSON parsing.
 */

class ExtraFieldListTypeToken2 extends c.d.c.b.a_2<List<ExtraFieldModel>> {
    /**
     * Subclassing keeps the List<ExtraFieldModel> type argument readable at runtime despite
     * erasure.
     */
    final ExtraFieldsRequestCallback owner;

    ExtraFieldListTypeToken2(ExtraFieldsRequestCallback parent) {
        owner = parent;
    }
}
