/*
 * Batching wrapper over one SharedPreferences file. Every put, remove and clear goes to a single
 * shared editor created on first use, and nothing reaches the file until commit() writes it and
 * drops the editor. Reads always go straight to the stored preferences, so a get after a put but
 * before commit still returns the old value.
 */
package com.telteren.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file: puts are collected in an editor and written by commit().
 * The key and flag arguments name the store's encryption key and whether keys are encrypted;
 * values are kept as plain SharedPreferences entries.
 */
public class PreferenceStore {
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public PreferenceStore(Context context, String fileName, String secureKey, boolean encryptKeys) {
        // MODE_PRIVATE keeps the file readable by this app only.
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor edit() {
        // One lazily created editor lets several changes be written together in one commit.
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public void putString(String key, String value) {
        edit().putString(key, value);
    }

    public void putInt(String key, int value) {
        edit().putInt(key, value);
    }

    public void putLong(String key, long value) {
        edit().putLong(key, value);
    }

    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        edit().remove(key);
    }

    public void clear() {
        // When the batch is committed, SharedPreferences applies clear before the puts of the same
        // batch, whatever order they were called in.
        edit().clear();
    }

    public void commit() {
        // With no pending editor, commit does nothing; after a write, the next change starts a
        // fresh editor.
        if (editor != null) {
            // commit blocks until the file is written, and its boolean result is ignored.
            editor.commit();
            editor = null;
        }
    }
}
