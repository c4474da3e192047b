/*
 * Two entry points start a system activity for a photo. openCamera hands the camera app a fresh
 * cache file through a FileProvider URI, and openGallery starts a pick of any stored image. Both
 * save the caller's type in a private preferences file before leaving. handleActivityResult,
 * called from the activity's onActivityResult, reads the type back, resolves the photo to a local
 * file and reports through exactly one callback method. Gallery images are copied into the cache
 * folder, so the caller always gets a plain File.
 */
package com.telteren.core.utils.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Takes a photo with the camera app or picks one from the gallery, and turns the activity result
 * into a file for a PhotoPickerCallback. The camera file's path and the caller's type are kept in
 * preferences, so they survive the activity being recreated while the camera is open.
 * The camera writes through a FileProvider with authority "<package>.easyphotopicker.fileprovider".
 */
public class PhotoPicker {
    public enum ImageSource { GALLERY, CAMERA }

    /**
     * These request codes belong to the picker; the host activity's own codes must differ, or
     * handleActivityResult will take their results.
     */
    private static final int REQ_GALLERY = 3457;
    private static final int REQ_CAMERA = 3458;
    private static final String PREFS = "easyphotopicker";
    private static final String KEY_PHOTO = "last_photo";
    private static final String KEY_TYPE = "type";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static File newImageFile(Context context) {
        // mkdirs does nothing if the folder already exists; the millisecond timestamp keeps file
        // names apart.
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        return new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
    }

    public static void openCamera(Activity activity, int type) {
        File file = newImageFile(activity);
        // commit, not apply, so the path is on disk before the camera activity starts and survives
        // the process being killed while it runs.
        prefs(activity).edit().putString(KEY_PHOTO, file.getAbsolutePath()).putInt(KEY_TYPE, type).commit();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".easyphotopicker.fileprovider", file);
        // The grant flags let the camera app write to the URI even though the file sits in this
        // app's private cache.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_CAMERA);
    }

    public static void openGallery(Activity activity, int type) {
        // The last camera path is left in place; only the type is replaced.
        prefs(activity).edit().putInt(KEY_TYPE, type).commit();
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQ_GALLERY);
    }

    /** The file the last camera request wrote to, or null. */
    public static File getLastTakenPhoto(Context context) {
        String path = prefs(context).getString(KEY_PHOTO, null);
        return path == null ? null : new File(path);
    }

    /** Handles the picker's own request codes; other results are left alone. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, PhotoPickerCallback callback) {
        // Returns without calling any callback for codes this class did not start.
        if (requestCode != REQ_GALLERY && requestCode != REQ_CAMERA) {
            return;
        }
        ImageSource source = requestCode == REQ_CAMERA ? ImageSource.CAMERA : ImageSource.GALLERY;
        // The type defaults to 0 if nothing was stored.
        int type = prefs(activity).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(source, type);
            return;
        }
        try {
            File file;
            if (source == ImageSource.CAMERA) {
                // The camera returns no data, so the file comes from the saved path; if the camera
                // wrote nothing, the existence check below turns that into an error.
                file = getLastTakenPhoto(activity);
            } else {
                file = newImageFile(activity);
                // A null intent or URI throws here and is reported through onImagePickerError.
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream, which ends the copy; the 8 KB buffer
                    // bounds memory use.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            if (file == null || !file.exists()) {
                throw new IOException("No image file");
            }
            // This is always a one-element list, copied into an ArrayList so the receiver can
            // modify it.
            callback.onImagesPicked(new ArrayList<>(Collections.singletonList(file)), source, type);
        } catch (Exception e) {
            // All exceptions are caught, so a failed copy or a missing file never escapes to the
            // activity.
            callback.onImagePickerError(e, source, type);
        }
    }
}
