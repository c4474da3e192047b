/*
 * Process-wide typeface cache. getInstance gives one lazily created instance, and loadTypeface
 * creates each asset font once and returns the same object afterwards. Both are synchronized, so
 * threads share the cache without building a face twice.
 */
package com.telteren.core.utils;

import android.content.Context;
import android.graphics.Typeface;

import app.databinding.StringRes;

import java.util.HashMap;

/**
 * Loads typefaces from the app's assets by path (e.g. "fonts/semi_bold.ttf"), once per path.
 */
public class FontManager {
    private static FontManager instance;
    private final HashMap<String, Typeface> cache = new HashMap<>();

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    /**
     * Keyed by asset path; if createFromAsset throws for a missing asset, nothing is cached.
     */
    public synchronized Typeface loadTypeface(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }

    /** The app font for a view's typeface: the bold face when it is bold, else the regular one. */
    public Typeface loadTypeface(Context context, Typeface current) {
        // A null current typeface counts as not bold.
        boolean bold = current != null && current.isBold();
        // Goes through the cached overload, so each resource's font path is loaded only once.
        return loadTypeface(context, context.getString(bold ? StringRes.font_bold : StringRes.font_regular));
    }
}
