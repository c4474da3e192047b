package com.telteren.bookingnormal.ui.activities.sidemenu;

class TransferMoneyPickerListener implements c.f.a.f_2 {
    final TransferMoneyActivity activity;

    TransferMoneyPickerListener(TransferMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String name, String code, String dialCode, int flagDrawableResID) {
        activity.selectedDialCode = dialCode;
        activity.binding.ivFlag.setImageResource(flagDrawableResID);
        activity.binding.tvDialCode.setText(dialCode);
        activity.countryPickerDialog.dismiss();
    }
}
