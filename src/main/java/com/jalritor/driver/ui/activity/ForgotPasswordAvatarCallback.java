/*
 * Applies a country chosen in the forgot password picker. The dial code and flag resource are
 * stored on the activity and shown in the form, then the picker closes; the dial code is later
 * passed to OTP verification.
 */
package com.jalritor.driver.ui.activity;

import app.country.CountryPickerListener;

class ForgotPasswordAvatarCallback implements CountryPickerListener {
    final ForgotPasswordActivity activity;

    ForgotPasswordAvatarCallback(ForgotPasswordActivity parent) {
        activity = parent;
    }

    @Override
    public void onSelectCountry(String country, String code, String dialCode, final int flagDrawable) {
        activity.dialCode = dialCode;
        activity.flagResId = flagDrawable;
        activity.binding.ivFlag.setImageResource(flagDrawable);
        activity.binding.tvDialCode.setText(dialCode);
        activity.countryPicker.dismiss();
    }
}
