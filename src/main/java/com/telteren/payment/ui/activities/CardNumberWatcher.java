/*
 * Shows the card brand icon and moves focus to the name field as the card number is typed, using
 * the activity's binding and its parallel pattern and icon arrays.
 */
package com.telteren.payment.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;

class CardNumberWatcher implements TextWatcher {
    final AddCardActivity activity;

    CardNumberWatcher(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every pattern is tried against the first two characters and each match overwrites the
        // icon, so a prefix such as "99" that matches nothing leaves the previous icon in place.
        String str = s.toString();
        if (str.length() >= 2) {

            for (int i = 0; i < activity.cardPatterns.length; i++) {
                if (str.substring(0, 2).matches(activity.cardPatterns[i])) {
                    activity.binding.ivCardType.setImageResource(activity.cardIcons[i]);
                }
            }
        }
        // 19 characters is 16 digits plus three separators.
        if (str.length() == 19)
            activity.binding.etCardHolder.requestFocus();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Here the whole text is matched, so with two-character patterns only a two-character
        // entry such as "37" sets the icon; an empty field clears it.
        if (!activity.binding.etCardNumber.getText().toString().equalsIgnoreCase("")) {
            for (int i = 0; i < activity.cardPatterns.length; i++) {
                if (activity.binding.etCardNumber.getText().toString().matches(activity.cardPatterns[i])) {
                    activity.binding.ivCardType.setImageResource(activity.cardIcons[i]);
                }

            }

        } else
            activity.binding.ivCardType.setImageBitmap(null);
    }
}
