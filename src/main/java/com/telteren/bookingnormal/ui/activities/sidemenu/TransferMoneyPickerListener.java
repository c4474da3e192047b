/*
 * Receives a country choice from the picker and stores its dial code on TransferMoneyActivity,
 * showing the flag and code before closing the picker dialog.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.country.CountryPickerListener;

class TransferMoneyPickerListener implements CountryPickerListener {
    final TransferMoneyActivity activity;

    TransferMoneyPickerListener(TransferMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
        activity.selectedDialCode = dialCode;
        activity.binding.ivFlag.setImageResource(flagDrawableResID);
        activity.binding.tvCode.setText(dialCode);
        // The dialog is dismissed only after the stored code and the views are updated.
        activity.countryPickerDialog.dismiss();
    }
}
