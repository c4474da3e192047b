/*
 * Takes the country picked in LoginWithPhoneActivity's picker, stores its dial code and flag on
 * the activity, updates the flag and code views to match, and closes the picker.
 */
package com.jalritor.driver.ui.activity;

import app.country.CountryPickerListener;

class CountryPickedListener implements CountryPickerListener {
    final LoginWithPhoneActivity activity;

    CountryPickedListener(LoginWithPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
        // LoginWithPhoneApiCallback later forwards dialCode and flagResId to the password screen,
        // so these must match what the views show.
        activity.dialCode = dialCode;
        activity.flagResId = flagDrawableResID;

        activity.binding.ivFlag.setImageResource(flagDrawableResID);
        activity.binding.tvDialCode.setText(dialCode);
        activity.countryPicker.dismiss();
    }
}
