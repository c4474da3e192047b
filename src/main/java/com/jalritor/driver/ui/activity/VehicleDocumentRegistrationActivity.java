/*
 * Collects one file per required vehicle document and uploads them. onCreate reads the vehicle id,
 * builds the list adapter and requests the document types for that vehicle. An upload tap on a row
 * stores its documentId and asks for permissions, and a picked document or a compressed photo is
 * then attached to that row. The add button checks every row, resets documentIndex and calls
 * uploadDocument, which DocumentUploadCallback calls again after each success until the list is
 * done.
 */
package com.jalritor.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;

import com.jalritor.driver.R;
import com.jalritor.driver.base.adapter.DocumentListAdapter;
import com.jalritor.driver.databinding.VehicleDocumentRegistrationBinding;
import com.jalritor.driver.ui.models.DocumentModel;
import com.karumi.dexter.Dexter;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.easyphotopicker.PhotoPicker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import id.zelory.compressor.Compressor;

public class VehicleDocumentRegistrationActivity extends PermissionActivity implements View.OnClickListener {

    VehicleDocumentRegistrationBinding binding;
    /**
     * Id of the row currently being filled. The adapter's upload action sets it, and a returned
     * file is attached to that row. The value "0" limits the source dialog to camera and gallery.
     */
    String documentId;
    DocumentListAdapter documentAdapter;
    private String vehicleId;
    private ArrayList<File> photoFiles = new ArrayList<>();
    /**
     * Position of the next document to upload. DocumentUploadCallback shares it, increments it
     * after each success and opens progress only while it is 0.
     */
    int documentIndex = 0;

    /**
     * setupViews reads the id back from the vehicleId extra.
     */
    public static void start(Activity activity, String vehicleId) {
        Intent intent = new Intent(activity, VehicleDocumentRegistrationActivity.class);
        intent.putExtra("vehicleId", vehicleId);
        activity.startActivity(intent);
    }

    /**
     * Sends one multipart request for the document at documentIndex, with vehicle_id, document_id
     * and the file under the key document. If the index is past the end of the list, the request
     * carries only vehicle_id.
     */
    final void uploadDocument() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, File> fileParams = new HashMap<>();
        params.put("vehicle_id", vehicleId);
        if (documentIndex < documentAdapter.getDocuments().size()) {
            params.put("document_id", documentAdapter.getDocuments().get(documentIndex).getId());
            fileParams.put("document", documentAdapter.getDocuments().get(documentIndex).getFileDocument());
        }
        ApiRequest apiRequest = new ApiRequest(this, "document/vehicle");
        apiRequest.selectServer(ApiClient.devUrl4001);
        apiRequest.setResponseListener(new DocumentUploadCallback(this));
        apiRequest.sendMultipart(params, fileParams);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(getString(R.string.vehicle_documents));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
    }

    /**
     * Shown after the last upload succeeds. The OK button and cancelling go to
     * DialogCancelClickListener and VehicleDocumentCancelListener.
     */
    final void showSubmitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.vehicle_registration);
        builder.setMessage(R.string.vehicle_registration_msg);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new DialogCancelClickListener(this));
        builder.setOnCancelListener(new VehicleDocumentCancelListener(this));
        builder.create().show();
    }

    /**
     * Rows are checked in order and the loop stops at the first problem. A row with no file names
     * that row's title in the snackbar, and a file over 5 MB shows the size message. Only when
     * every row passes does the chain start at index 0; for example, three valid rows lead to
     * three requests, each begun by the previous success.
     */
    private void submitDocuments() {
        for (DocumentModel document : documentAdapter.getDocuments()) {
            if (document.getFileDocument() == null) {
                snackbarHelper.show(binding.btnAddVehicle, getString(R.string.select_licence_front_image) + getString(R.string.space) + document.getTitle());
                return;
            }
            if (AppUtils.getFileSizeMb(document.getFileDocument()) > 5) {
                snackbarHelper.show(binding.btnAddVehicle, getString(R.string.document_validation));
                return;
            }
        }
        documentIndex = 0;
        uploadDocument();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, the first path in SELECTED_DOCS is attached to the current row
        // with false as the flag, while camera and gallery files reach the row through uploadFiles
        // with true. An empty list or a missing file leaves the row unchanged.
        if (requestCode == 234) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<String> selectedList = new ArrayList<>(data
                        .getStringArrayListExtra("SELECTED_DOCS"));
                if (!selectedList.isEmpty()) {
                    File file = new File(selectedList.get(0));
                    if (file.exists()) {
                        documentAdapter.setDocumentFile(documentId, file, false);
                    }
                }
            }
        } else {
            // All other request codes are passed to PhotoPicker.
            PhotoPicker.handleActivityResult(requestCode, resultCode, data, this, new VehicleDocumentPhotoPickerCallback(this));
        }
    }

    /**
     * Back does not close the screen directly. A confirmation dialog opens, and its OK and Cancel
     * actions are handled by the listener classes.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
        confirmDialog.setMessage(R.string.vehicle_registration_back_press);
        confirmDialog.setCancelable(true);
        confirmDialog.setPositiveButton(R.string.str_Ok, new VehicleDocumentSubmitClickListener(this));
        confirmDialog.setNegativeButton(R.string.cancel, new VehicleDialogDismissListener(this));
        confirmDialog.create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddVehicle:
                submitDocuments();
                break;
            default:
                break;
        }
    }

    /**
     * setupViews must run before loadDocumentTypes, because it sets the vehicleId that the request
     * sends and creates the adapter that the list needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_vehicle_document_registration);
        setupViews();
        loadDocumentTypes();
        setupToolbar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps photoFiles in the saved state under easy_image_photos_list.
        outState.putSerializable("easy_image_photos_list", photoFiles);
    }

    /**
     * The requested animations are ignored; this screen always slides in from the right and out to
     * the left.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Sends the vehicle id as a parameter and "2" as the path segment, and
     * VehicleDocumentListCallback handles the reply.
     */
    private void loadDocumentTypes() {
        ApiRequest apiRequest = new ApiRequest(this, "document/types", 1, false);
        apiRequest.selectServer(ApiClient.devUrl4001);
        apiRequest.setResponseListener(new VehicleDocumentListCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("vehicle_id", vehicleId);
        apiRequest.sendToPath(params, "2");
    }

    /**
     * Camera and external-storage permission are requested together through Dexter, and
     * VehiclePermissionListener handles the outcome.
     */
    final void requestPermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new VehiclePermissionListener(this)).check();
    }

    private void setupViews() {
        vehicleId = getIntent().getStringExtra("vehicleId");
        binding.btnAddVehicle.setOnClickListener(this);
        documentAdapter = new VehicleDocumentAdapter(this, new ArrayList<>(),
                R.layout.row_item_document_upload, this);
        binding.rvDocuments.setItemAnimator(new DefaultItemAnimator());
        binding.rvDocuments.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDocuments.setAdapter(documentAdapter);
    }

    /**
     * Document id "0" gets only camera and gallery, and any other id also offers PDF.
     * VehicleDocumentPhotoSourceListener receives the chosen position.
     */
    public void showPhotoSourceDialog() {
        CharSequence[] items;
        if ("0".equalsIgnoreCase(documentId)) {
            items = new CharSequence[]{getString(R.string.check_in_detail_option_camera),
                    getString(R.string.check_in_detail_option_gallery)};
        } else {
            items = new CharSequence[]{getString(R.string.check_in_detail_option_camera),
                    getString(R.string.check_in_detail_option_gallery),
                    getString(R.string.pdf)};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.check_option));
        builder.setItems(items, new VehicleDocumentPhotoSourceListener(this));
        builder.show();
    }

    /**
     * The settings button goes to VehicleRetryClickListener and the cancel button to
     * VehicleDismissListener.
     */
    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.go_permission_settings);
        builder.setPositiveButton(R.string.str_go_settings, new VehicleRetryClickListener(this));
        builder.setNegativeButton(R.string.str_cancel, new VehicleDismissListener(this));
        builder.show();
    }

    /**
     * Static bridge that lets a caller holding the activity reach the private uploadFiles.
     */
    static void handlePickedFiles(VehicleDocumentRegistrationActivity activity, List<File> files) {
        activity.uploadFiles(files);
    }

    /**
     * Only the first file is used. It is compressed with Compressor and attached to the current
     * documentId row. If compression throws IOException, the trace is printed and the row keeps
     * its previous file.
     */
    private void uploadFiles(List<File> selectedFiles) {
        AppLog.log("Path : " + selectedFiles.get(0).getAbsolutePath());
        File selectedFile = selectedFiles.get(0);
        try {
            File compressedFile = new Compressor(VehicleDocumentRegistrationActivity.this).compressToFile(selectedFile);
            documentAdapter.setDocumentFile(documentId, compressedFile, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
