/*
 * Lets the user supply one image, either a photo or a drawn signature, and returns its path as the
 * signaturePath extra. A path passed in as filePath is shown at start. Take photo starts a Dexter
 * check for camera and storage permissions. Picker results come back through PhotoPicker to
 * handlePickedImages, which compresses the first file. A signature comes back from
 * TakeSignatureActivity under request code 555. Each route stores the image in photoFile and
 * enables Done, which returns the path only if that file still exists.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.main.booking.databinding.ActivityTakePhotoSignatureBinding;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.easyphotopicker.PhotoPicker;

import java.io.File;
import java.io.IOException;
import java.util.List;
import id.zelory.compressor.Compressor;

public class TakePhotoSignatureActivity extends PermissionActivity implements View.OnClickListener {

    /**
     * Used only for the signature screen. Every other result code is handed to PhotoPicker.
     */
    private final int requestCode = 555;
    private ActivityTakePhotoSignatureBinding binding;
    /**
     * Image currently shown and returned by Done; whichever route ran last replaces it, and it
     * stays null until one does.
     */
    private File photoFile;

    private void showPhotoFromIntent() {
        String filePath = null;
        if (getIntent() != null)
            filePath = getIntent().getStringExtra("filePath");

        // A null or empty filePath leaves photoFile null and Done as the layout sets it, but the
        // click listeners below are attached either way.
        if (!TextUtils.isEmpty(filePath)) {
            photoFile = new File(filePath);

            ImageLoader.loadFile(Glide.with(this), photoFile, binding.ivPhoto);
            binding.btnDone.setEnabled(true);
        }

        binding.tvTakePhoto.setOnClickListener(this);
        binding.tvESign.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);
    }

    private void requestPermissions() {
        // Both permissions are requested together, and TakePhotoPermissionListener receives the
        // combined outcome.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new TakePhotoPermissionListener(this))
                .check();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.includeToolbar.toolbar.setNavigationOnClickListener(new TakePhotoSignatureBackClickListener(this));
    }

    public void showPhotoSourceOptions() {
        // Item order sets the index the choice listener receives: 0 for camera, 1 for gallery.
        CharSequence[] options = {getString(StringRes.check_in_detail_option_camera),
                getString(StringRes.check_in_detail_option_gallery)};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(StringRes.check_option));
        builder.setItems(options, new TakePhotoSignatureChoiceListener(this));
        builder.show();
    }

    public void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this).setMessage(StringRes.go_permission_settings)
                .setPositiveButton(StringRes.str_go_settings, new TakePhotoSignatureDialogListener(this))
                .setNegativeButton(StringRes.str_cancel, new TakePhotoDismissListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_take_photo_signature);

        showPhotoFromIntent();
        setupToolbar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, null data or an empty signaturePath keeps the current image and Done
        // state.
        if (this.requestCode == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                String filePath = data.getStringExtra("signaturePath");
                if (!TextUtils.isEmpty(filePath)) {
                    File signatureFile = new File(filePath);

                    photoFile = signatureFile;
                    ImageLoader.loadFile(Glide.with(this), photoFile, binding.ivPhoto);
                    binding.btnDone.setEnabled(true);
                }
            }
        } else {
            // PhotoPicker reports picked files through TakePhotoSignatureImageCallback, which ends
            // in handlePickedImages.
            PhotoPicker.handleActivityResult(requestCode, resultCode, data, this, new TakePhotoSignatureImageCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tvTakePhoto) {
            requestPermissions();
        } else if (v.getId() == ViewIds.tvESign) {
            TakeSignatureActivity.launch(this, requestCode);
        } else if (v.getId() == ViewIds.btnDone) {
            // Done checks the file on disk again, so a passed-in path whose file is gone shows the
            // error snackbar instead of returning it.
            if (null != photoFile && photoFile.exists()) {
                Intent data = new Intent();
                data.putExtra("signaturePath", photoFile.getAbsolutePath());

                setResult(RESULT_OK, data);
                finish();
            } else {
                snackbarHelper.show(binding.btnDone, getString(StringRes.error_take_photo_sign));
            }
        }
    }

    // Lets the picker callback hand the picked files to the private handler.
    static void deliverPickedImages(TakePhotoSignatureActivity activity, List list) {
        activity.handlePickedImages(list);
    }

    /**
     * currentFilePath may be null or empty to start with no image; the chosen path comes back to
     * the caller under requestCode in the signaturePath extra.
     */
    public static void launch(Activity activity, String currentFilePath, int requestCode) {
        Intent intent = new Intent(activity, TakePhotoSignatureActivity.class);
        intent.putExtra("filePath", currentFilePath);
        activity.startActivityForResult(intent, requestCode);
    }

    private void handlePickedImages(List<File> imagesFiles) {
        // Only the first picked file is used, and an empty list would throw at get(0).
        AppLog.log("Path : " + imagesFiles.get(0).getAbsolutePath());
        File file = imagesFiles.get(0);

        File photoFile = null;
        try {
            // The compressed copy, not the picked file, becomes photoFile; on IOException the
            // previous image and Done state stay unchanged.
            photoFile = new Compressor(this).compressToFile(file);

            this.photoFile = photoFile;
            ImageLoader.loadFile(Glide.with(this), this.photoFile, binding.ivPhoto);
            binding.btnDone.setEnabled(true);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
