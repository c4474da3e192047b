/*
 * Static Glide helpers. Each call starts a request on the given RequestManager and binds its
 * result to the view. The round variants add circleCrop. loadRideImage and loadUserImage only
 * forward to the plain and circle loaders.
 */
package com.telteren.core.utils;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Glide loads into image views: user and "circle" images are cropped to a circle, the others are
 * shown as they are.
 */
public class ImageLoader {

    /**
     * The load follows the lifecycle of the RequestManager passed in, so the caller chooses the
     * activity or fragment scope.
     */
    public static void loadImage(RequestManager glide, String url, ImageView view) {
        glide.load(url).into(view);
    }

    public static void loadRideImage(RequestManager glide, String url, ImageView view) {
        loadImage(glide, url, view);
    }

    public static void loadCircleImage(RequestManager glide, String url, ImageView view) {
        glide.load(url).circleCrop().into(view);
    }

    public static void loadUserImage(RequestManager glide, String url, ImageView view) {
        loadCircleImage(glide, url, view);
    }

    /**
     * The File overloads load from local storage instead of a URL string, with the same plain or
     * circle handling.
     */
    public static void loadFile(RequestManager glide, File file, ImageView view) {
        glide.load(file).into(view);
    }

    public static void loadCircleFile(RequestManager glide, File file, ImageView view) {
        glide.load(file).circleCrop().into(view);
    }
}
