/*
 * TextView that, once the super constructor has applied its XML style, replaces the typeface with
 * the cached app font.
 */
package com.telteren.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telteren.core.utils.FontManager;

/**
 * TextView in the app font: the bold face for android:textStyle="bold", else the regular one.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        // Null attributes mean no textStyle, so this constructor gets the regular face.
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontManager.getInstance().loadTypeface(context, getTypeface()));
    }
}
