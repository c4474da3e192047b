package com.jalritor.driver.ui.activity;

import android.widget.Toast;

class RegistrationBasicDetailsToastListener implements c.h.b.d.d_2 {
    final RegistrationBasicDetailsActivity activity;

    RegistrationBasicDetailsToastListener(RegistrationBasicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(CharSequence charSequence, c.h.b.d.f_2 item, Object obj) {
        Toast.makeText(activity, obj.toString(), Toast.LENGTH_SHORT).show();
    }
}
