package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Keeps Save and Clear in step: signing enables both, clearing disables both, starting to sign changes nothing.
 */
class TakeSignaturePadListener implements SignaturePad.OnSignedListener {
    final TakeSignatureActivity activity;

    TakeSignaturePadListener(TakeSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSigned() {
        activity.binding.btnSave.setEnabled(true);
        activity.binding.btnClear.setEnabled(true);
    }

    @Override
    public void onClear() {
        activity.binding.btnSave.setEnabled(false);
        activity.binding.btnClear.setEnabled(false);
    }

    @Override
    public void onStartSigning() {
    }
}
