/*
 * Applies a country chosen in the registration picker. The dial code is stored on the activity and
 * shown with its flag, then the picker closes.
 */
package com.jalritor.driver.ui.activity;

import app.country.CountryPickerListener;

class RegistrationAvatarCallback implements CountryPickerListener {
    final RegistrationActivity activity;

    RegistrationAvatarCallback(RegistrationActivity parent) {
        activity = parent;
    }

    @Override
    public void onSelectCountry(String country, String countryCode, final String dialCode, int flagId) {
        activity.dialCode = dialCode;
        activity.binding.tvCountryCode.setText(dialCode);
        activity.binding.ivCountryFlag.setImageResource(flagId);
        activity.countryPicker.dismiss();
    }
}
