package com.telteren.bookingnormal.service;

import com.telteren.bookingnormal.ui.models.NewRequestModel;

/**
 * Subclassing keeps NewRequestModel in the generic superclass signature, where it can be read at
 * runtime; outer is stored but never read.
 */
class NewRequestTypeToken2 extends c.d.c.b.a_2<NewRequestModel> {
    final OutstationNewRequestListener outer;

    NewRequestTypeToken2(OutstationNewRequestListener outer){
        this.outer = outer;
    }
}
