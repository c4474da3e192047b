/*
 * Click handler for a tagged span of text that shows the span's attached object, through toString,
 * in a short toast on the basic details screen.
 */
package com.jalritor.driver.ui.activity;

import android.widget.Toast;
import com.jaychang.st.OnTextClickListener;
import com.jaychang.st.Range;

class RegistrationBasicDetailsToastListener implements OnTextClickListener {
    final RegistrationBasicDetailsActivity activity;

    RegistrationBasicDetailsToastListener(RegistrationBasicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(CharSequence charSequence, Range item, Object obj) {
        Toast.makeText(activity, obj.toString(), Toast.LENGTH_SHORT).show();
    }
}
