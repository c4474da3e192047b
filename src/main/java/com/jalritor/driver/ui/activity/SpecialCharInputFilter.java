/*
 * InputFilter for the basic-details screen that removes each listed punctuation mark, symbol and
 * space from typed or pasted text and keeps every other character.
 */
package com.jalritor.driver.ui.activity;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

class SpecialCharInputFilter implements InputFilter {

   final RegistrationBasicDetailsActivity activity;

   SpecialCharInputFilter(RegistrationBasicDetailsActivity registrationBasicDetailsActivity) {
      this.activity = registrationBasicDetailsActivity;
      this.invalidChars = "`~!@#$%^&*()_-+={[}]|\\;:'\",<.>/?₹ ";
   }

   String invalidChars;

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      StringBuilder sb = new StringBuilder(end - start);

      boolean flag = true;
      char c;
      for (int i = start; i < end; i++) {
         c = source.charAt(i);
         if (!invalidChars.contains(String.valueOf(c))) {
            sb.append(c);
         } else {
            flag = false;
         }
      }

      // Returning null tells Android to accept the input unchanged, which happens only when no
      // character was removed.
      if (flag) return null;

      if (source instanceof Spanned) {
         SpannableString sp = new SpannableString(sb);
         // Spans from a styled source are copied onto the shortened result, so pasted formatting
         // is carried over.
         TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
         return sp;
      }

      return sb;
   }
}
