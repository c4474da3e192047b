package com.jalritor.driver.ui.activity;

import android.widget.Toast;

class RegistrationToastListener implements c.h.b.d.d_2 {
    final RegistrationActivity activity;

    RegistrationToastListener(RegistrationActivity parent) {
        activity = parent;
    }

    @Override
    public void a(CharSequence charSequence, c.h.b.d.f_2 messageType, Object message) {
        // Only the third argument is shown, through toString. The first two are ignored.
        Toast.makeText(activity, message.toString(), Toast.LENGTH_SHORT).show();
    }
}
