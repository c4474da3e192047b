/*
 * Lets a driver register a vehicle. It loads vehicle master data with types, brands and models
 * from the server. The user picks a type and a brand, then a model filtered by that brand, each
 * through a single-choice dialog. The user also enters manufacturer, number plate and colour and
 * attaches a compressed photo. The picks are kept in index and id fields, which validateAndSubmit
 * checks before submitVehicle sends everything as one multipart request. Server replies, dialog
 * buttons and permission results go to listener classes built with this activity, and back press
 * asks for confirmation.
 */
package com.jalritor.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;

import com.jalritor.driver.R;
import com.jalritor.driver.databinding.AddVehicleBinding;
import com.jalritor.driver.ui.models.VehicleMasterAPIModel;
import com.karumi.dexter.Dexter;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.ErrorClearingWatcher;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.easyphotopicker.PhotoPicker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.bumptech.glide.Glide;
import id.zelory.compressor.Compressor;

public class AddVehicleActivity extends PermissionActivity implements View.OnClickListener {

    AddVehicleBinding binding;

    /**
     * driverId comes from the driverID extra. operatorId and operationalAreaId come only from the
     * optional bundle extra, so they stay null when the activity is started without it.
     */
    private String driverId;
    private String operatorId;
    private String operationalAreaId;
    /**
     * Saved into the instance state under easy_image_photos_list. The chosen photo, after
     * compression, is held in imageFile.
     */
    private ArrayList<File> imageFiles = new ArrayList<>();
    private File imageFile;

    /**
     * Master data for all three pickers. Both populateDropdownData and filterModelsByBrand return
     * early while it is null.
     */
    VehicleMasterAPIModel vehicleMaster;
    /**
     * Holds the models of the chosen brand and is rebuilt by filterModelsByBrand. modelTitles
     * holds their titles in the same order, so a dialog index points to the same entry here.
     */
    ArrayList<VehicleMasterAPIModel.Model> modelList = new ArrayList<>();
    String[] vehicleTypeTitles;
    String[] brandTitles;
    String[] modelTitles;


    /**
     * -1 means no item is pre-checked when the matching single-choice dialog opens.
     */
    int selectedServiceTypeIndex = -1;
    int selectedBrandIndex = -1;
    int selectedModelIndex = -1;

    /**
     * Ids stay empty until a pick is made, and validateAndSubmit treats an empty id as not chosen.
     */
    String selectedVehicleTypeId = "";
    String seatCount = "";
    String selectedBrandId = "";
    String selectedModelId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews and setupToolbar use it. The master fetch runs
        // last, after initViews has read operationalAreaId from the intent, because it uses that
        // value as the API key.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_vehicle);
        initViews();
        setupToolbar();
        fetchVehicleMaster();
    }

    private void initViews() {

        driverId = getIntent().getStringExtra("driverID");

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            operatorId = bundle.getString("operatorId");
            operationalAreaId = bundle.getString("operationalAreaId");
        }

        binding.etManufacturer.addTextChangedListener(new ErrorClearingWatcher(binding.etManufacturer, binding.tilManufacturer));
        binding.etNumberPlate.addTextChangedListener(new ErrorClearingWatcher(binding.etNumberPlate, binding.tilNumberPlate));
        binding.etColor.addTextChangedListener(new ErrorClearingWatcher(binding.etColor, binding.tilColor));
        // The three picker fields, the photo and the submit button share this activity as click
        // listener, and onClick tells them apart by view id.
        binding.etServiceType.setOnClickListener(this);
        binding.etBrand.setOnClickListener(this);
        binding.etModel.setOnClickListener(this);
        binding.ivVehicleImage.setOnClickListener(this);
        binding.btnAddVehicle.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(getString(R.string.add_vehicle));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new AddVehicleBackClickListener(this));
    }

    private void fetchVehicleMaster() {
        ApiRequest apiRequest = new ApiRequest(this, "vehicle/vehicle_data", 1);
        apiRequest.selectServer(ApiClient.devUrl4004);
        apiRequest.setResponseListener(new AddVehicleMasterResponseHandler(this));
        HashMap<String, String> params = new HashMap<>();

        // The request carries an empty parameter map. The operational area, when present, is sent
        // as the API key instead.
        if (!TextUtils.isEmpty(operationalAreaId)) { apiRequest.setApiKey(operationalAreaId);}
        apiRequest.send(params);
    }

    /** Populate dropdown data arrays from vehicleMaster model */
    final void populateDropdownData() {
        if (vehicleMaster == null) return;

        // Each title array is rebuilt only when its list is non-null. A missing list leaves the
        // earlier array (or null) in place, and the matching dialog then stays closed if that
        // array is null or empty.
        if (vehicleMaster.getVehicleType() != null) {
            vehicleTypeTitles = new String[vehicleMaster.getVehicleType().size()];
            for (int i = 0; i < vehicleMaster.getVehicleType().size(); i++) {
                vehicleTypeTitles[i] = vehicleMaster.getVehicleType().get(i).getTitle();
            }
        }

        if (vehicleMaster.getBrand() != null) {
            brandTitles = new String[vehicleMaster.getBrand().size()];
            for (int i = 0; i < vehicleMaster.getBrand().size(); i++) {
                brandTitles[i] = vehicleMaster.getBrand().get(i).getTitle();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etServiceType:
                showServiceTypeDialog();
                break;
            case R.id.etBrand:
                showBrandDialog();
                break;
            case R.id.etModel:
                showModelDialog();
                break;
            case R.id.ivVehicleImage:
                requestCameraPermission();
                break;
            case R.id.btnAddVehicle:
                validateAndSubmit();
                break;
        }
    }

    private void validateAndSubmit() {
        // Checks run in order and stop at the first failure. The three picks report by snackbar,
        // the text fields by an inline error and focus, and the photo by snackbar. For example,
        // with all picks made but an empty colour, only tilColor gets an error and nothing is
        // sent.
        if (TextUtils.isEmpty(selectedVehicleTypeId)) {
            snackbarHelper.show(binding.etModel,  getString(R.string.please_select_vehicle));
            return;
        }
        if (TextUtils.isEmpty(selectedBrandId)) {
            snackbarHelper.show(binding.etModel,  getString(R.string.please_select_brand));
            return;
        }
        if (TextUtils.isEmpty(selectedModelId)) {
            snackbarHelper.show(binding.etModel,  getString(R.string.please_select_model));
            return;
        }
        // Text is trimmed first, so a field holding only spaces fails.
        if (TextUtils.isEmpty(binding.etManufacturer.getText().toString().trim())) {
            binding.tilManufacturer.setError(getString(R.string.val_manufacturer));
            binding.etManufacturer.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(binding.etNumberPlate.getText().toString().trim())) {
            binding.tilNumberPlate.setError(getString(R.string.val_number_plate));
            binding.etNumberPlate.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(binding.etColor.getText().toString().trim())) {
            binding.tilColor.setError(getString(R.string.val_color));
            binding.etColor.requestFocus();
            return;
        }
        if (imageFile == null) {
            snackbarHelper.show(binding.btnAddVehicle,  getString(R.string.select_vehicle_image));
            return;
        }

        submitVehicle();
    }

    private void submitVehicle() {
        // Text values are trimmed the same way as in validateAndSubmit. operator_id is added only
        // when the bundle supplied one.
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", driverId);
        params.put("vehicle_type_id", selectedVehicleTypeId);
        params.put("no_of_seat", seatCount);
        params.put("brand_id", selectedBrandId);
        params.put("model_id", selectedModelId);
        params.put("manufacturer", binding.etManufacturer.getText().toString().trim());
        params.put("number_plate", binding.etNumberPlate.getText().toString().trim());
        params.put("color", binding.etColor.getText().toString().trim());
        if (!TextUtils.isEmpty(operatorId)) { params.put("operator_id", operatorId); }

        HashMap<String, File> attachments = new HashMap<>();
        // The compressed photo is sent as the single file part named image.
        attachments.put("image", imageFile);

        ApiRequest apiRequest = new ApiRequest(this, "vehicle");
        apiRequest.selectServer(ApiClient.devUrl4004);
        apiRequest.setResponseListener(new AddVehicleResponseHandler(this));
        if (!TextUtils.isEmpty(operationalAreaId)) { apiRequest.setApiKey(operationalAreaId);}
        apiRequest.sendMultipart(params, attachments);
    }


    /**
     * The dialog is cancelable, so the cancel listener also runs on back or an outside touch, not
     * only after OK.
     */
    final void showRegistrationCompleteDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.vehicle_registration);
        alertDialog.setMessage(R.string.vehicle_registration_msg);
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton(R.string.str_Ok, new AddVehicleCancelDialogListener(this));
        alertDialog.setOnCancelListener(new AddVehicleCancelListener(this));
        alertDialog.create().show();
    }

    private void requestCameraPermission() {
        // Camera and external storage permissions are requested together, and
        // AddVehiclePermissionListener handles the result.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new AddVehiclePermissionListener(this)).check();
    }

    public void showImageSourceDialog() {
        // The item order sets the index the picker listener receives: 0 for camera, 1 for gallery.
        CharSequence[] options = {getString(R.string.check_in_detail_option_camera), getString(R.string.check_in_detail_option_gallery)};
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.check_option));
        alertDialog.setItems(options, new AddVehiclePhotoPickerListener(this));
        alertDialog.show();
    }

    public void showPermissionSettingsDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(R.string.go_permission_settings);
        alertDialog.setPositiveButton(R.string.str_go_settings, new AddVehicleRetryListener(this));
        alertDialog.setNegativeButton(R.string.str_cancel, new AddVehicleDismissListener(this));
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to PhotoPicker along with AddVehiclePhotoPickerCallback,
        // after the base class has seen it.
        PhotoPicker.handleActivityResult(requestCode, resultCode, data, this, new AddVehiclePhotoPickerCallback(this));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("easy_image_photos_list", imageFiles);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly here. It opens a cancelable confirmation dialog,
        // and what happens next depends on that dialog's button listeners.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(R.string.vehicle_registration_first_back_press);
        dialog.setCancelable(true);
        dialog.setPositiveButton(R.string.str_Ok, new AddVehicleDismissAndFinishListener(this));
        dialog.setNegativeButton(R.string.cancel, new AddVehicleBackCancelListener(this));
        dialog.create().show();
    }

    private void showServiceTypeDialog() {
        // Returns silently while the master data has produced no vehicle types.
        if (vehicleTypeTitles == null || vehicleTypeTitles.length == 0) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.str_service_type);
        builder.setSingleChoiceItems(vehicleTypeTitles, selectedServiceTypeIndex, new AddVehicleTypeSelectListener(this));
        builder.create().show();
    }

    private void showBrandDialog() {
        if (brandTitles == null || brandTitles.length == 0) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_brand);
        builder.setSingleChoiceItems(brandTitles, selectedBrandIndex, new AddVehicleBrandSelectListener(this));
        builder.create().show();
    }

    /** Filter models based on selected brand */
    final void filterModelsByBrand(String brandId) {
        // brandId must not be null, since it is the receiver of equalsIgnoreCase. Example: models
        // with brand ids 3, 3 and 5 and brandId 3 give a two-entry modelList and a modelTitles
        // array of length 2. No match gives an empty but non-null array.
        if (vehicleMaster == null) return;
        modelList.clear();
        if (vehicleMaster.getModel() != null) {
            for (int i = 0; i < vehicleMaster.getModel().size(); i++) {
                if (brandId.equalsIgnoreCase(vehicleMaster.getModel().get(i).getBrandId())) {
                    modelList.add(vehicleMaster.getModel().get(i));
                }
            }
        }
        modelTitles = new String[modelList.size()];
        for (int i = 0; i < modelList.size(); i++) {
            modelTitles[i] = modelList.get(i).getTitle();
        }
    }

    private void showModelDialog() {
        // null means filterModelsByBrand has not run, so no brand was chosen yet. An empty array
        // means the chosen brand has no models, so the two cases show different messages.
        if (modelTitles == null) {
            snackbarHelper.show(binding.etModel,  getString(R.string.please_select_brand));
            return;
        }
        if (modelTitles.length == 0) {
            snackbarHelper.show(binding.etModel,  getString(R.string.no_models));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_model);
        builder.setSingleChoiceItems(modelTitles, selectedModelIndex, new AddVehicleModelSelectListener(this));
        builder.create().show();
    }

    /**
     * Without the bundle extra, neither operator_id nor an API key is sent later.
     */
    public static void startVehicleRegistration(Activity activity, String id) {
        Intent intent = new Intent(activity, AddVehicleActivity.class);
        intent.putExtra("driverID", id);
        activity.startActivity(intent);
    }

    public static void startVehicleRegistrationWithBundle(Activity activity, String id, Bundle bundle) {
        Intent intent = new Intent(activity, AddVehicleActivity.class);
        intent.putExtra("driverID", id);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    /**
     * Only the first file is used, so the list must hold at least one. The photo is compressed
     * before it is stored and shown as a circle in ivVehicleImage. On IOException, the earlier
     * imageFile and preview stay as they were.
     */
    void handlePickedImages(List<File> imageFiles) {
        AppLog.debug("Path : " + imageFiles.get(0).getAbsolutePath());
        File imageFile = imageFiles.get(0);
        try {
            this.imageFile = new Compressor(this).compressToFile(imageFile);
            ImageLoader.loadCircleFile(Glide.with(this), this.imageFile, binding.ivVehicleImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
