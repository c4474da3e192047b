/*
 * Key listener for chained input fields that moves back one field when backspace is pressed in a
 * field that is already empty.
 */
package com.telteren.core.utils;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Backspace in an empty field moves the focus to the previous field.
 */
public class BackspaceKeyListener implements View.OnKeyListener {
    private final EditText previous;

    public BackspaceKeyListener(EditText previous) {
        this.previous = previous;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The view must be an EditText; only the key-down of delete counts, so one press moves
        // focus once.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && ((EditText) v).getText().length() == 0) {
            previous.requestFocus();
        }
        // Returning false lets the delete key still reach the field as usual.
        return false;
    }
}
