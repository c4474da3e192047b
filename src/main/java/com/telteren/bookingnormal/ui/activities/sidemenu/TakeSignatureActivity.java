/*
 * Lets the driver draw a signature and returns it as a PNG file. launch starts this screen for a
 * result, and TakeSignaturePadListener, given this activity, receives the pad's signing events.
 * Both buttons start disabled until something enables them. Save writes the bitmap to a new cache
 * file and finishes with its absolute path. A write failure keeps the screen open and shows the
 * error.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.resources.DrawableRes;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding2.ActivityTakeSignatureBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad. Save writes the signature as a PNG and returns its path as "signaturePath" with
 * RESULT_OK; Clear empties the pad.
 */
public class TakeSignatureActivity extends PermissionActivity implements View.OnClickListener {
    ActivityTakeSignatureBinding binding;

    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, TakeSignatureActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_take_signature);
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(StringRes.e_sign);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.signaturePad.setOnSignedListener(new TakeSignaturePadListener(this));
        binding.btnSave.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);
        binding.btnSave.setEnabled(false);
        binding.btnClear.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnClear) {
            // Clear only empties the pad and does not set any result.
            binding.signaturePad.clear();
        } else if (v == binding.btnSave) {
            // The millisecond timestamp in the name gives each save its own file, in the app cache
            // directory, which the system may clear later.
            File file = new File(getCacheDir(), "signature_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                binding.signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                // The result is set only after the bitmap is written, so the caller never gets the
                // path of an unwritten file.
                setResult(RESULT_OK, new Intent().putExtra("signaturePath", file.getAbsolutePath()));
                finish();
            } catch (IOException e) {
                // An IOException from opening or closing the stream lands here, and the screen
                // stays open so the driver can save again.
                snackbarHelper.show(binding.btnSave, e.getMessage());
            }
        }
    }
}
