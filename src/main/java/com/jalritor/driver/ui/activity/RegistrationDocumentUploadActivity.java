/*
 * Lets a registering driver attach one file per required document type and upload them. onCreate
 * binds the layout, reads the user and an optional profile status from the intent, and requests
 * the document type list. Files come back through onActivityResult, either from the document
 * picker or through PhotoPicker, and are attached to the adapter row chosen by documentId.
 * Pressing the button runs validateAndUpload, which checks every row and then calls
 * uploadDocuments at index 0. uploadDocuments sends one multipart request for the row at
 * currentDocumentIndex, and navigateNext later opens vehicle registration or login and closes this
 * screen.
 */
package com.jalritor.driver.ui.activity;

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

import com.jalritor.driver.R;
import com.jalritor.driver.base.adapter.DocumentListAdapter;
import com.jalritor.driver.databinding.ActivityRegistrationDocumentUploadBinding;
import com.jalritor.driver.ui.models.DocumentModel;
import com.karumi.dexter.Dexter;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.ui.models.LoginAPIModel;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.easyphotopicker.PhotoPicker;
import app.base.ui.PermissionActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import id.zelory.compressor.Compressor;

public class RegistrationDocumentUploadActivity extends PermissionActivity implements View.OnClickListener {

    LinearLayoutManager layoutManager;
    DocumentListAdapter adapter;
    int page = 0, pageSize = 10, documentCount, uploadCount, maxFileSizeMb = 5;
    boolean isUploading;
    /**
     * documentId picks the adapter row that picked files are attached to; showPhotoSourceDialog
     * also reads it, and the value "0" removes the PDF option.
     */
    String enabledFlag = "Y", documentId;
    ActivityRegistrationDocumentUploadBinding binding;
    private String userId;
    private LoginAPIModel.ProfileStatus profileStatus;
    /**
     * Index into the adapter items of the document sent by the next uploadDocuments call;
     * validateAndUpload resets it to 0, and an index at or past the item count sends no document
     * at all.
     */
    int currentDocumentIndex = 0;

    private ArrayList<File> selectedFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupToolbar and setupViews both read binding, so the layout must be bound first, and
        // setupViews creates the adapter before the type request is made.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registraction_document_upload);
        setupToolbar();
        setupViews();
        loadDocumentTypes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return true;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Documents picked from storage
        if (requestCode == 234) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only the first selected path is used, and only if that file exists; it is
                // attached with false as the last argument, while camera and gallery images pass
                // true through configureDocumentImages.
                List<String> docs = new ArrayList<>(data.getStringArrayListExtra("SELECTED_DOCS"));
                if (!docs.isEmpty()) {
                    File docFile = new File(docs.get(0));
                    if (docFile.exists())
                        adapter.setDocumentFile(documentId, docFile, false);
                }
            }
        } else {
            // Any other request code goes to PhotoPicker, which hands picked images to
            // DocumentUploadImagePickerCallback.
            PhotoPicker.handleActivityResult(requestCode, resultCode, data, this, new DocumentUploadImagePickerCallback(this));
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btnGo:
                validateAndUpload();
                break;
        }

    }

    public void showPhotoSourceDialog() {
        CharSequence options[] = null;
        // The chosen index is handled by DocumentUploadPickerListener, so the option order
        // matters: camera is 0, gallery 1 and, for rows other than "0", PDF 2.
        if ("0".equalsIgnoreCase(documentId)) {
            options = new CharSequence[]{getString(R.string.check_in_detail_option_camera),
                    getString(R.string.check_in_detail_option_gallery)};
        } else {
            options = new CharSequence[]{getString(R.string.check_in_detail_option_camera),
                    getString(R.string.check_in_detail_option_gallery),
                    getString(R.string.pdf)};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.check_option));
        builder.setItems(options, new DocumentUploadPickerListener(this));
        builder.show();
    }

    /**
     * The positive button goes to DocumentUploadRetryClickListener and the negative one to
     * DocumentUploadErrorOkClickListener.
     */
    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.go_permission_settings);
        builder.setPositiveButton(R.string.str_go_settings, new DocumentUploadRetryClickListener(this));
        builder.setNegativeButton(R.string.str_cancel, new DocumentUploadErrorOkClickListener(this));
        builder.show();
    }

    /**
     * Both starters pass userId; startWithProfileStatus also passes a profile status, which
     * setupViews reads back with getSerializableExtra and navigateNext uses to pick the next
     * screen.
     */
    public static void start(Activity activity, String userId) {
        Intent starter = new Intent(activity, RegistrationDocumentUploadActivity.class);
        starter.putExtra("userId", userId);
        activity.startActivity(starter);
    }

    public static void startWithProfileStatus(Activity activity, String userId, LoginAPIModel.ProfileStatus profileStatus) {
        Intent starter = new Intent(activity, RegistrationDocumentUploadActivity.class);
        starter.putExtra("userId", userId);
        starter.putExtra("profileStatus", profileStatus);
        activity.startActivity(starter);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("easy_image_photos_list", selectedFiles);
    }

    private void loadDocumentTypes() {
        // Fetches the document types from the devUrl4001 server, sending an empty map plus the "1"
        // to sendToPath; DocumentUploadResponseHandler receives the reply.
        ApiRequest apiRequest = new ApiRequest(this, "document/types", 1, false);
        apiRequest.selectServer(ApiClient.devUrl4001);
        apiRequest.setResponseListener(new DocumentUploadResponseHandler(this));
        apiRequest.sendToPath(new HashMap<String, String>(), "1");
    }

    final void navigateNext() {
        // Vehicle registration opens only when the config value vehicle_registration_enabled is
        // "Y" and, if a profile status was passed, its isVehicleAssigned is "N"; without a profile
        // status the flag alone decides. Example: flag "Y" with a status whose isVehicleAssigned
        // is "Y" opens LoginActivity.
        if (profileStatus != null) {
            if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("vehicle_registration_enabled"))
                    && "N".equalsIgnoreCase(profileStatus.getIsVehicleAssigned())) {
                Bundle bundle = new Bundle();
                AddVehicleActivity.startVehicleRegistrationWithBundle(this, userId, bundle);
            } else {
                LoginActivity.start(this);
            }
        } else {
            if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("vehicle_registration_enabled"))) {
                Bundle bundle = new Bundle();
                AddVehicleActivity.startVehicleRegistrationWithBundle(this, userId, bundle);
            } else {
                LoginActivity.start(this);
            }
        }
        // finish runs on every path, so this screen is not left behind the next one.
        finish();
    }

    private void setupViews() {
        userId = getIntent().getStringExtra("userId");
        // profileStatus stays null unless the screen was opened through startWithProfileStatus.
        if (getIntent().hasExtra("profileStatus"))
            profileStatus = (LoginAPIModel.ProfileStatus) getIntent().getSerializableExtra("profileStatus");

        binding.btnGo.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        binding.rvDocuments.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, and this activity is passed both as the context
        // and as the last argument.
        adapter = new DocumentSelectionAdapterListener(this, new ArrayList<>(), R.layout.row_item_document_upload, this);
        binding.rvDocuments.setAdapter(adapter);
        binding.rvDocuments.addOnScrollListener(new DocumentUploadScrollListener(this));
    }

    final void requestPermissions() {
        // Camera and external storage write are requested together;
        // DocumentUploadPermissionListener handles the grant or refusal.
        Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new DocumentUploadPermissionListener(this)).check();
    }

    final void uploadDocuments() {
        final HashMap<String, String> params = new HashMap<>();
        final HashMap<String, File> fileParams = new HashMap<>();
        // driver_id is always sent. document_id and the file are added only while
        // currentDocumentIndex is inside the item list, so a call past the end sends driver_id
        // alone.
        params.put("driver_id", userId);

        if (currentDocumentIndex < adapter.getItems().size()) {
            params.put("document_id", adapter.getItems().get(currentDocumentIndex).getId());
            fileParams.put("document", adapter.getItems().get(currentDocumentIndex).getFileDocument());
        }
        ApiRequest apiRequest = new ApiRequest(this, "document/driver");
        apiRequest.selectServer(ApiClient.devUrl4001);
        // DocumentUploadRequestCallback handles the reply for this single document.
        apiRequest.setResponseListener(new DocumentUploadRequestCallback(this));
        apiRequest.sendMultipart(params, fileParams);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(R.string.personal_document);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Back navigation is handled by DocumentUploadBackClickListener.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new DocumentUploadBackClickListener(this));
    }

    private void validateAndUpload() {
        // Validate documents

        for (DocumentModel document : adapter.getItems()) {
            // Rows are checked in list order, and the first failure stops the loop. A row with no
            // file shows a prompt ending with that row's title, and a file above the literal limit
            // of 5, as measured by AppUtils.getFileSizeMb, shows the size message.
            if (document.getFileDocument() == null) {
                snackbarHelper.show(binding.btnGo, getString(R.string.select_licence_front_image)
                        + getString(R.string.space) + document.getTitle());
                return;
            } else {
                if (AppUtils.getFileSizeMb(document.getFileDocument()) > 5L) {
                    snackbarHelper.show(binding.btnGo, getString(R.string.document_validation));
                    return;
                }
            }
        }
        // Uploading starts only after every row has passed, and it begins with the first row.
        currentDocumentIndex = 0;
        uploadDocuments();
    }

    // Compresses the first picked photo and attaches it to the selected document
    void configureDocumentImages(List<File> files) {
        // Expects at least one file, and files.get(0) throws on an empty list; only the first file
        // is used. If compression throws IOException, the trace is printed and the row keeps
        // whatever file it had before.
        AppLog.log("Path : " + files.get(0).getAbsolutePath());
        File file = files.get(0);
        try {
            File compressedFile = new Compressor(this).compressToFile(file);
            adapter.setDocumentFile(documentId, compressedFile, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
