/*
 * Lists a driver's personal or vehicle documents, lets the user attach a new file to each one, and
 * uploads those attachments one at a time. The isForDriver extra picks the title and the endpoint
 * used both for the list and for uploads. A file reaches the adapter either from the document
 * picker result (request code 234) or from the photo picker, whose photo is compressed in
 * uploadFile; either route enables the Go button. documentType must name the target document
 * before a file arrives, because both routes pass it to the adapter. Pressing Go resets
 * uploadIndex and starts uploadNextDocument, which walks the adapter's documents in order.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.karumi.dexter.Dexter;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import com.driver.app.databinding.ActivityViewEditDocumentsBinding;
import app.driver.adapters.DriverDocumentAdapter;
import app.base.ui.PermissionActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.easyphotopicker.PhotoPicker;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewEditDocumentUploadActivity extends PermissionActivity implements View.OnClickListener {

    ActivityViewEditDocumentsBinding binding;
    DriverDocumentAdapter adapter;
    LinearLayoutManager layoutManager;
    boolean uploadInProgress;
    /**
     * Defaults to true when the extra is missing. It is read in setupViews, which runs before the
     * toolbar and the first fetch use it.
     */
    private boolean isForDriver;
    private ArrayList<File> selectedFiles = new ArrayList<>();
    /**
     * Key of the document being edited. It is compared with "0" in showPhotoSourceDialog and
     * passed to updateDocumentFile.
     */
    String documentType;
    int pageCount;
    int totalCount;
    int start = 0;
    int limit = 10;
    int refreshDelay = 5;
    String flag = "Y";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 234: document picker, which returns the chosen paths under SELECTED_DOCS
        if (requestCode == 234) {
            if (resultCode == RESULT_OK && data != null) {
                // Only the first chosen path is used. A path whose file does not exist is ignored
                // and leaves the Go button as it was.
                ArrayList<String> pickerPaths = new ArrayList<>(data.getStringArrayListExtra("SELECTED_DOCS"));
                if (!pickerPaths.isEmpty()) {
                    File file = new File(pickerPaths.get(0));
                    if (file.exists()) {
                        // The third argument is false for files from the document picker and true
                        // for compressed photos in uploadFile.
                        adapter.updateDocumentFile(documentType, file, false);
                        binding.btnGo.setEnabled(true);
                    }
                }
            }
        } else {
            // Every request code other than 234 is handled as a photo picker result.
            PhotoPicker.handleActivityResult(requestCode, resultCode, data, this, new DocumentPhotoPickerCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btnGo) {
            // Each press restarts the walk from the first document.
            uploadIndex = 0;
            uploadNextDocument();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_view_edit_documents);
        setupViews();
        setupToolbar();
        fetchDocuments();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only selectedFiles is saved here. The adapter's attached files and uploadIndex are not
        // part of the saved state.
        savedInstanceState.putSerializable("easy_image_photos_list", selectedFiles);
    }

    /**
     * Reloads the list for the current isForDriver choice, using the stored driver id.
     */
    final void fetchDocuments() {
        ApiRequest request = new ApiRequest(this, isForDriver ? "document/driver" : "document/vehicle", 1);
        request.setBaseUrl(ApiClient.devUrl4001);
        request.setCallback(new DocumentListCallback(this));
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("driver_id", preferences.getStringOrEmpty("id"));
        request.execute(queryParams);
    }

    private void setupViews() {
        isForDriver = getIntent().getBooleanExtra("isForDriver", true);
        binding.btnGo.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        binding.rvDocuments.setLayoutManager(layoutManager);
        adapter = new DocumentAdapterListener(this, new ArrayList<>());
        binding.rvDocuments.setAdapter(adapter);
        binding.rvDocuments.addOnScrollListener(new DocumentScrollListener(this));
    }

    /**
     * Asks for camera and external storage write access in one request. The listener, not this
     * method, decides what happens on grant or denial.
     */
    final void requestPermissions() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new DocumentPermissionListener(this))
                .check();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(isForDriver ? StringRes.personal_document : StringRes.vehicle_documents);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new DocumentBackListener(this));
    }

    int uploadIndex = 0;

    // Uploads the next document that has a file attached, skipping the others
    final void uploadNextDocument() {
        // The walk stops once uploadIndex passes the last document. If no document has a file, it
        // ends here without sending any request.
        if (uploadIndex < adapter.getDocuments().size()) {
            if (adapter.getDocuments().get(uploadIndex).getFileDocument() != null) {
                HashMap<String, String> queryParams = new HashMap<>();
                HashMap<String, File> files = new HashMap<>();
                queryParams.put("driver_id", preferences.getStringOrEmpty("id"));
                queryParams.put("document_id", adapter.getDocuments().get(uploadIndex).getId());
                files.put("document", adapter.getDocuments().get(uploadIndex).getFileDocument());
                ApiRequest request = new ApiRequest(this, isForDriver ? "document/driver" : "document/vehicle", 3);
                request.setBaseUrl(ApiClient.devUrl4001);
                request.setCallback(new DocumentUploadCallback(this));
                if (files.size() > 0) {
                    // uploadIndex is not advanced after an upload starts, so moving on to the next
                    // document needs another call with a higher index.
                    request.uploadFiles(queryParams, files);
                }
            } else {
                // Documents without a file are skipped by recursion, which adds one stack frame
                // per skipped document.
                uploadIndex++;
                uploadNextDocument();
            }
        }
    }

    public void showPhotoSourceDialog() {
        // documentType "0" offers only camera and gallery. Every other type also offers PDF, so a
        // click index of 2 exists only for those types.
        CharSequence[] items = "0".equalsIgnoreCase(documentType)
                ? new CharSequence[]{
                getString(StringRes.check_in_detail_option_camera),
                getString(StringRes.check_in_detail_option_gallery)
        } : new CharSequence[]{
                getString(StringRes.check_in_detail_option_camera),
                getString(StringRes.check_in_detail_option_gallery),
                getString(StringRes.pdf)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringRes.check_option));
        builder.setItems(items, new DocumentSourceListener(this));
        builder.show();
    }

    /**
     * Offers a settings button and a cancel button, each with its own listener that holds this
     * activity.
     */
    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringRes.go_permission_settings);
        builder.setPositiveButton(StringRes.str_go_settings, new DocumentRetryListener(this));
        builder.setNegativeButton(StringRes.str_cancel, new DocumentDialogDismissListener(this));
        builder.show();
    }

    /**
     * Uses only the first picked file, so listPicked must not be empty. If compression throws
     * IOException, the stack trace is printed and neither the adapter nor the Go button changes.
     */
    void uploadFile(List<File> listPicked) {
        AppLog.debug("Path : " + listPicked.get(0).getAbsolutePath());
        File imageFile = listPicked.get(0);
        try {
            Compressor compressor = new Compressor(this);
            File compressedImage = compressor.compressToFile(imageFile);
            adapter.updateDocumentFile(documentType, compressedImage, true);
            binding.btnGo.setEnabled(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void start(Activity activity, boolean isForDriver) {
        Intent intent = new Intent(activity, ViewEditDocumentUploadActivity.class);
        intent.putExtra("isForDriver", isForDriver);
        activity.startActivity(intent);
    }

}
