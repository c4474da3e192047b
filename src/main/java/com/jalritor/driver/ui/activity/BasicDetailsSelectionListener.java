/*
 * Applies a country chosen in the country picker to the basic-details screen. Its dial code (the
 * third string) is stored and shown, the flag resource is displayed, and the picker closes.
 */
package com.jalritor.driver.ui.activity;

import app.country.CountryPickerListener;

class BasicDetailsSelectionListener implements CountryPickerListener {

    final RegistrationBasicDetailsActivity activity;

    BasicDetailsSelectionListener(RegistrationBasicDetailsActivity registrationBasicDetailsActivity) {
        this.activity = registrationBasicDetailsActivity;
    }

    @Override // CountryPickerListener
    public void onSelectCountry(String str, String str2, String str3, int i) {
        this.activity.dialCode = str3;
        this.activity.binding.tvDialCode.setText(str3);
        this.activity.binding.ivCountryFlag.setImageResource(i);
        this.activity.countryPicker.dismiss();
    }

}
