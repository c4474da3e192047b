/*
 * Click handler for a clickable text span on the registration screen that shows the span's
 * attached object as a short toast via its toString.
 */
package com.jalritor.driver.ui.activity;

import android.widget.Toast;
import com.jaychang.st.OnTextClickListener;
import com.jaychang.st.Range;

class RegistrationToastListener implements OnTextClickListener {
    final RegistrationActivity activity;

    RegistrationToastListener(RegistrationActivity parent) {
        activity = parent;
    }

    @Override
    public void onClicked(CharSequence charSequence, Range messageType, Object message) {
        Toast.makeText(activity, message.toString(), Toast.LENGTH_SHORT).show();
    }
}
