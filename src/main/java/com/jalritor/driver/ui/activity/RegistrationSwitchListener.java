/*
 * Shows the options layout while the switch is on and sets it to GONE, taking no space, while the
 * switch is off on the registration screen.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

import com.suke.widget.SwitchButton;

class RegistrationSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final RegistrationActivity activity;

    RegistrationSwitchListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        activity.binding.switchOptionsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
