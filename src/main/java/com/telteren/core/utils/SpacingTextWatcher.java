/*
 * Decorating text watcher for grouped input such as card numbers. beforeTextChanged and
 * onTextChanged are forwarded untouched. afterTextChanged rebuilds the text with separators and
 * then forwards as well. The formatting flag stops the watcher's own rewrite from reformatting
 * again, and the wrapped watcher hears about that rewrite as well as the user's edit.
 */
package com.telteren.core.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a separator before the characters at the given positions (e.g. a space after every 4
 * card digits) and passes each change on to the wrapped watcher.
 */
public class SpacingTextWatcher implements TextWatcher {
    private final EditText editText;
    private final String separator;
    private final TextWatcher watcher;
    private final int[] positions;
    private boolean formatting;

    public SpacingTextWatcher(EditText editText, String separator, TextWatcher watcher, int[] positions) {
        this.editText = editText;
        this.separator = separator;
        this.watcher = watcher;
        this.positions = positions;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        watcher.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        watcher.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!formatting) {
            // Existing separators are stripped first, so positions index the plain characters; any
            // separator text the user types is removed too.
            String plain = s.toString().replace(separator, "");
            StringBuilder spaced = new StringBuilder();
            for (int i = 0; i < plain.length(); i++) {
                for (int position : positions) {
                    // With positions {4, 8, 12} and separator " ", "123456" becomes "1234 56"; a
                    // repeated position inserts the separator twice.
                    if (position == i) {
                        spaced.append(separator);
                    }
                }
                spaced.append(plain.charAt(i));
            }
            // The text is rewritten only when it differs, so edits that need no change keep the
            // cursor where the user left it.
            if (!spaced.toString().equals(s.toString())) {
                formatting = true;
                // replace calls this watcher again; while formatting is set, that inner call skips
                // reformatting and only forwards.
                s.replace(0, s.length(), spaced);
                formatting = false;
                // After a rewrite the cursor goes to the end, even if the edit was made in the
                // middle.
                editText.setSelection(s.length());
            }
        }
        watcher.afterTextChanged(s);
    }
}
