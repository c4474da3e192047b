/*
 * Shows the operator input layout while the switch is on and hides it with GONE when it is off, so
 * the hidden field takes no space.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

import com.suke.widget.SwitchButton;

class VisibilityToggleListener implements SwitchButton.OnCheckedChangeListener {
    final RegistrationBasicDetailsActivity activity;

    VisibilityToggleListener(RegistrationBasicDetailsActivity RegistrationBasicDetailsActivity) {
        this.activity = RegistrationBasicDetailsActivity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        activity.binding.tilOperator.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
