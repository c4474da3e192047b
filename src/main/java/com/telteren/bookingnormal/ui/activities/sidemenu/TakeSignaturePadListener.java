package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Keeps Save and Clear in step: a() enables both, b() disables both, c() changes nothing.
 */
class TakeSignaturePadListener implements SignaturePad.OnSignedListener {
    final TakeSignatureActivity activity;

    TakeSignaturePadListener(TakeSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.binding.btnSave.setEnabled(true);
        activity.binding.btnClear.setEnabled(true);
    }

    @Override
    public void b() {
        activity.binding.btnSave.setEnabled(false);
        activity.binding.btnClear.setEnabled(false);
    }

    @Override
    public void c() {
    }
}
