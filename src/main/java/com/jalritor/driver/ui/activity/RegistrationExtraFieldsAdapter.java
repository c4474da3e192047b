/*
 * ExtraFieldAdapter for the extra fields screen. It passes the items, int argument and context to
 * the base constructor unchanged and keeps the owning activity in a field.
 */
package com.jalritor.driver.ui.activity;

import com.jalritor.driver.base.adapter.ExtraFieldAdapter;
import com.jalritor.driver.ui.models.ExtraFieldModel;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

class RegistrationExtraFieldsAdapter extends ExtraFieldAdapter {
    final RegistrationExtraFieldsActivity activity;

    RegistrationExtraFieldsAdapter(RegistrationExtraFieldsActivity ac, ArrayList<ExtraFieldModel> mItemModels, int i, AppCompatActivity mContext) {
        super(mItemModels, i, mContext);
        activity = ac;
    }
}
