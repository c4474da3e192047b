/*
 * Input filter for registration text fields that drops punctuation, symbols, the rupee sign and
 * spaces from new input, keeping every other character.
 */
package com.jalritor.driver.ui.activity;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

class RegistrationSpecialCharFilter implements InputFilter {
    final RegistrationActivity activity;
    String allowedSpecialChars;

    RegistrationSpecialCharFilter(RegistrationActivity activity) {
        this.activity = activity;
        this.allowedSpecialChars = "`~!@#$%^&*()_-+={[}]|\\;:'\",<.>/?₹ ";
    }

    // Strips every character listed in allowedSpecialChars from the input
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder(end - start);
        // keepOriginal stays true only when nothing was removed. Returning null then tells Android
        // to accept the input unchanged. For example, typing "a-b" returns "ab", while "ab"
        // returns null.
        boolean keepOriginal = true;
        for (int index = start; index < end; index++) {
            char charAt = source.charAt(index);
            if (!this.allowedSpecialChars.contains(String.valueOf(charAt))) {
                sb.append(charAt);
            } else {
                keepOriginal = false;
            }
        }
        if (keepOriginal) {
            return null;
        }
        if (source instanceof Spanned) {
            SpannableString spannableString = new SpannableString(sb);
            TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, spannableString, 0);
            return spannableString;
        }
        return sb;
    }
}
