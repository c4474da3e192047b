/*
 * Manages the user's emergency contacts. On Android M and later, contacts and phone-state
 * permissions are checked or requested in onCreate, and the add button is enabled once both are
 * granted. A contact picked in the system picker yields a name and mobile number from the contacts
 * provider. The number is parsed with libphonenumber, using the country matched by the stored dial
 * code, and then saved to the server. Saving, deleting and loading each use their own callback,
 * and showContacts refills the contacts list that the adapter displays.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;
import app.modules.main.R;
import app.databinding2.ContactsBaseBinding;

import com.google.android.material.snackbar.Snackbar;
import com.telteren.bookingnormal.ui.models.ContactAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import app.country.model.Country;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class EmergencyContactActivity extends PermissionActivity implements View.OnClickListener {

    private final String TAG = EmergencyContactActivity.class.getSimpleName();
    private ContactsBaseBinding binding;
    /**
     * Matched in onActivityResult to recognise the contact picker's reply.
     */
    private final int pickContactRequestCode = 1;
    /**
     * Matched in onRequestPermissionsResult to recognise this screen's permission request.
     */
    private final int permissionRequestCode = 10;
    final String [] requiredPermissions = {Manifest.permission.READ_CONTACTS,
                                            Manifest.permission.READ_PHONE_STATE };
    /**
     * Set by getContactNumber from the picked contact's _ID row, then used as the selection
     * argument of the phone query.
     */
    private String contactId;
    /**
     * Set in onActivityResult before getContactName and getContactNumber run, since both query it.
     */
    private Uri contactUri;
    /**
     * The adapter holds this same list object: showContacts changes it in place and then notifies
     * the adapter, so it must not be replaced by a new list.
     */
    ArrayList<ContactAPIModel.ContactModel> contacts = new ArrayList<>();
    private EmergencyContactAdapter contactsAdapter;
    private boolean permissionsGranted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_emergency_contact);

        // Runtime permission requests exist only from M onwards, so below that the check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions();
        }

        setupToolbar();
        setupListeners();
        setupRecyclerView();


        loadEmergencyContacts();
    }

    private void setupListeners() {
        binding.addContactsButton.setOnClickListener(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EmergencyContactActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a confirmed pick from the contact picker is handled; a cancelled pick does nothing.
        if(requestCode == pickContactRequestCode && resultCode == RESULT_OK){
            AppLog.log(TAG, "Response: " + intent.toString());
            contactUri = intent.getData();

            String name = getContactName();
            String number = getContactNumber();
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            try {
                Country country = findCountryByDialCode(preferences.getStringOrEmpty("dial_code"));
                // The matched country's code is the default region for parsing. Example: if that
                // code is "IN" and the number is "098765 43210", the result has country code 91
                // and national number 9876543210, and it is saved as "+91" and "9876543210". A
                // contact with no mobile number gives null here, parse throws, and the catch shows
                // the missing-contact message.
                Phonenumber.PhoneNumber formattedNumber  = phoneUtil.parse(number, country==null?"":country.getCode());
                AppLog.log("Country Code : "+formattedNumber.getCountryCode());
                AppLog.log("Phone Number : "+formattedNumber.getNationalNumber());
                saveContact(name, "+"+formattedNumber.getCountryCode(), String.valueOf(formattedNumber.getNationalNumber()));
            } catch (NumberParseException e) {
                System.err.println("NumberParseException was thrown: " + e.toString());
                // Save the number as picked when it cannot be parsed
                if(TextUtils.isEmpty(number)){

                    snackbarHelper.show(binding.addContactsButton,getString(R.string.missing_contact));
                }else{
                    saveContact(name, "", number);
                }
            }


        }
    }

    /**
     * Scans Country.COUNTRIES in order, comparing dial codes without regard to case. Returns the
     * first match, or null if none matches.
     */
    private Country findCountryByDialCode(String dialCode) {
        Country[] countries = Country.COUNTRIES;
        for (Country country: countries){
            if(country.getDialCode().equalsIgnoreCase(dialCode)){
                return country;
            }
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Grant state is worked out again on each reply: it starts true, and any single denied
        // entry makes it false. Both contacts and phone-state must be granted for the add button
        // to be enabled.
        if(requestCode == permissionRequestCode){
            permissionsGranted = true;
            for(int result: grantResults){
                if(result != PackageManager.PERMISSION_GRANTED){
                    permissionsGranted = false;
                    break;
                }
            }

            if(permissionsGranted){
                binding.addContactsButton.setEnabled(true);
            }else{

                binding.addContactsButton.setEnabled(false);

                // On denial the button stays disabled and an indefinite snackbar offers an allow
                // action, handled by EmergencyContactClickListener.
                Snackbar snackbar = Snackbar.make(binding.addContactsButton,R.string.str_critical_permission_denied, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.str_allow,new EmergencyContactClickListener(this));
                snackbar.setActionTextColor(ContextCompat.getColor(this,R.color.green));
                snackbar.show();
            }

        }

    }

    /**
     * Returns true as soon as any permission needs a rationale; returns false when none does or
     * the array is empty.
     */
    private boolean needsPermissionRationale(String[] permissions) {
        for(String permission: permissions){
            if(shouldShowRequestPermissionRationale(permission)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if( view.getId() == R.id.btnAddContacts ){

            // Opens the system contact picker. The chosen contact's URI comes back in
            // onActivityResult with pickContactRequestCode.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, pickContactRequestCode);
        }
    }

    /**
     * Returns true only when every listed permission is already granted; an empty array gives
     * true.
     */
    boolean hasPermissions(String[] permissions) {
        for(String permission: permissions){
            if( ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }

    /**
     * Reads DISPLAY_NAME from the first row of the picked contact and closes the cursor. Returns
     * null if the query gives no cursor or no rows.
     */
    private String getContactName() {

        Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
        String name = null;

        if(cursor == null)
            return null;
        if(cursor.moveToFirst())
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        cursor.close();
        AppLog.log(TAG, "Contact Name: " + name);
        return name;
    }

    /**
     * Runs two queries: the first gets the contact's _ID from contactUri, the second gets that
     * contact's phone rows of TYPE_MOBILE, and the first row's NUMBER is returned. A contact with
     * only home or work numbers yields null, and so does a query that returns no cursor.
     */
    private String getContactNumber() {
        Cursor cursor = getContentResolver().query(contactUri,
                new String[]{ContactsContract.Contacts._ID}, null, null, null);
        String phoneNumber = null;
        if (cursor == null)
            return null;
        if (cursor.moveToFirst())
            contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        cursor.close();

        AppLog.log(TAG, "Contact ID: " + contactId);

        // Look up the contact's mobile number
        Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                        ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                new String[]{contactId},
                null);

        if (phoneCursor == null)
            return null;
        if (phoneCursor.moveToFirst())
            phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        phoneCursor.close();

        AppLog.log(TAG, "Contact Phone Number: " + phoneNumber);

        return phoneNumber;
    }

    final void checkPermissions(){

        // When all permissions are already held, the button is enabled at once and no request is
        // made; otherwise the answer arrives in onRequestPermissionsResult.
        if( !hasPermissions(requiredPermissions) ){
            requestPermissions(requiredPermissions, permissionRequestCode);
        }else{
            permissionsGranted = true;
            binding.addContactsButton.setEnabled(true);
        }
    }


    private void setupRecyclerView() {
        contactsAdapter = new EmergencyContactAdapter(this,contacts);
        binding.contactsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.contactsRecyclerView.setAdapter(contactsAdapter);
    }


     /**
      * Posts one contact for the stored user id. After a parse failure, the number arrives as
      * picked with no dial code.
      */
     public void saveContact(String name, String dialCode, String phoneNumber){

        ApiRequest apiRequest =new ApiRequest(this,"passenger/emergency_contact");
        apiRequest.selectServer(ApiClient.devUrl4003);
        apiRequest.setResponseListener(new EmergencyContactCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id",preferences.getStringOrEmpty("id"));
        params.put("contact_name", name);
        params.put("phone_number", phoneNumber);
        params.put("dial_code",dialCode);

         apiRequest.send(params);

    }

     /**
      * Replaces the list contents only when the response has at least one contact. An empty
      * response only swaps visibility and leaves contacts as it was.
      */
     void showContacts(ContactAPIModel contactAPIModel){
        if(contactAPIModel.getContact().size()>0){

            contacts.clear();
            contacts.addAll(contactAPIModel.getContact());
            contactsAdapter.notifyDataSetChanged();

            binding.emptyView.setVisibility(View.GONE);
            binding.contactsRecyclerView.setVisibility(View.VISIBLE);

        }else{
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.contactsRecyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * The contact to delete is named in the path, built from the stored user id and emergency_id,
     * and the params map is empty. On success, EmergencyContactRefreshCallback reloads the list.
     */
    public void deleteContact(String emergency_id){

        ApiRequest apiRequest =new ApiRequest(this,"passenger/emergency_contact/"+preferences.getStringOrEmpty("id")+"/"
                +emergency_id,4);
        apiRequest.selectServer(ApiClient.devUrl4003);
        apiRequest.setResponseListener(new EmergencyContactRefreshCallback(this));
        apiRequest.send(new HashMap<String, String>());
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(R.string.emergency_contacts);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new EmergencyContactBackListener(this));
    }

    /**
     * Passes the user id to sendToPath with an empty field map, and
     * EmergencyContactResponseCallback handles the reply.
     */
    public void loadEmergencyContacts() {

        ApiRequest apiRequest =new ApiRequest(this,"passenger/emergency_contact",1);
        apiRequest.selectServer(ApiClient.devUrl4003);
        apiRequest.setResponseListener(new EmergencyContactResponseCallback(this));
        apiRequest.sendToPath(new HashMap<String, String>(),preferences.getStringOrEmpty("id"));

    }

}
