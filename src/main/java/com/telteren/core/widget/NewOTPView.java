/*
 * Wires the EditTexts found in an OTP binding into one input sequence. The constructor collects
 * the boxes depth-first in view order. It gives each box a text watcher that moves focus forward
 * and a key listener that moves it back. After every text change the listener learns whether the
 * joined code is as long as the number of boxes, and getOTP returns that code.
 */
package com.telteren.core.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.binding.callback.OnStateChangeListener;
import app.binding.layout.CustomEditTextsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the one-digit boxes of an OTP layout: typing moves to the next box, backspace in an
 * empty box to the previous one, and the listener (if any) hears whether every box is filled.
 */
public class NewOTPView {
    private final CustomEditTextsBinding layout;
    private final OnStateChangeListener listener;
    private final List<EditText> boxes = new ArrayList<>();

    public NewOTPView(Context context, CustomEditTextsBinding layout, OnStateChangeListener listener) {
        this.layout = layout;
        this.listener = listener;
        // The boxes must already be in the layout at construction; the list never changes
        // afterwards.
        collectBoxes(layout.getRoot());
        for (int i = 0; i < boxes.size(); i++) {
            // A final copy of the index lets each anonymous listener know its own box.
            final int index = i;
            boxes.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any non-empty box moves focus on; the last box keeps focus.
                    if (s.length() > 0 && index + 1 < boxes.size()) {
                        boxes.get(index + 1).requestFocus();
                    }
                    // This runs on deletions too, so clearing a box reports false.
                    notifyState();
                }
            });
            boxes.get(i).setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only on key-down, in an empty box that is not the first; backspace in the
                    // first box does nothing here.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes.get(index).length() == 0 && index > 0) {
                        boxes.get(index - 1).requestFocus();
                    }
                    // Returning false lets the delete still reach the box.
                    return false;
                }
            });
        }
    }

    private void collectBoxes(View view) {
        // EditTexts are treated as leaves and groups are searched recursively, so box order
        // follows the layout tree.
        if (view instanceof EditText) {
            boxes.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectBoxes(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void notifyState() {
        if (listener != null) {
            // Completeness is judged by total length, so it assumes each box holds one character;
            // 4 boxes holding "1", "2", "3" and "" give "123" and false.
            listener.onStateChanged(getOTP().length() == boxes.size());
        }
    }

    public String getOTP() {
        StringBuilder otp = new StringBuilder();
        for (EditText box : boxes) {
            // Trimming means a box holding only spaces counts as empty.
            otp.append(box.getText().toString().trim());
        }
        return otp.toString();
    }

    public CustomEditTextsBinding getLayout() {
        return layout;
    }
}
