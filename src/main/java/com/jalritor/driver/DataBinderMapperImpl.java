/*
 * Turns a layout id and its inflated root view into the matching binding object for the splash,
 * welcome, login, password, registration, vehicle and intro screens and two list row layouts. A
 * static table first maps each layout id to a small case number. getDataBinder then checks the
 * root's tag against the one tag that layout must carry and builds the binding. Ids outside the
 * table return null, and collectDependencies names the base adapters mapper that the data binding
 * library also consults.
 */
package com.jalritor.driver;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIds;

import com.jalritor.driver.databinding.ActivityLoginOtpVerificationBindingImpl;
import com.jalritor.driver.databinding.ActivityLoginPhoneWithPasswordBindingImpl;
import com.jalritor.driver.databinding.ActivityLoginWithPhoneBindingImpl;
import com.jalritor.driver.databinding.ActivityMobileVerificationBindingImpl;
import com.jalritor.driver.databinding.ActivityRegistrationAssignSubscriptionPlanBindingImpl;
import com.jalritor.driver.databinding.ActivityRegistrationBindingImpl;
import com.jalritor.driver.databinding.ActivityRegistrationDocumentUploadBindingImpl;
import com.jalritor.driver.databinding.ActivityRegistrationExtraFieldsBindingImpl;
import com.jalritor.driver.databinding.ActivitySelectSubscriptionListBindingImpl;
import com.jalritor.driver.databinding.ActivitySetNewPasswordBindingImpl;
import com.jalritor.driver.databinding.AddVehicleBindingImpl;
import com.jalritor.driver.databinding.ForgotPasswordBindingImpl;
import com.jalritor.driver.databinding.IntroFragmentBindingImpl;
import com.jalritor.driver.databinding.RawItemRegistrationExtraFieldNewBindingImpl;
import com.jalritor.driver.databinding.RegistrationBankDetailsBindingImpl;
import com.jalritor.driver.databinding.RegistrationBasicDetailsBindingImpl;
import com.jalritor.driver.databinding.RowItemDocumentUploadBindingImpl;
import com.jalritor.driver.databinding.SplashBindingImpl;
import com.jalritor.driver.databinding.VehicleDocumentRegistrationBindingImpl;
import com.jalritor.driver.databinding.VehicleRegistrationExtraFieldsBindingImpl;
import com.jalritor.driver.databinding.WelcomeBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The app module's mapper: resolves the layouts of the splash, login and registration screens and
 * their rows to their binding classes. Other layout ids give null here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Filled once in the static initializer and only read afterwards. Keys are LayoutIds values,
     * and values are the case numbers 1 to 21 that the switch in getDataBinder uses.
     */
    private static final android.util.SparseIntArray layoutIds;

    static {
        // Capacity 21 matches the number of entries put below. A new layout needs both a put here
        // with the next number and a matching case in the switch; without either, its id still
        // resolves to null.
        layoutIds = new android.util.SparseIntArray(21);
        layoutIds.put(LayoutIds.activity_splash, 1);
        layoutIds.put(LayoutIds.activity_welcome, 2);
        layoutIds.put(LayoutIds.activity_forgot_password, 3);
        layoutIds.put(LayoutIds.activity_mobile_verification, 4);
        layoutIds.put(LayoutIds.activity_set_new_password, 5);
        layoutIds.put(LayoutIds.activity_registration_basic_details, 6);
        layoutIds.put(LayoutIds.activity_registration_bank_details, 7);
        // Numbers are assigned in put order and mean nothing beyond selecting a case, so
        // renumbering only requires the case labels to follow.
        layoutIds.put(LayoutIds.activity_registraction_document_upload, 8);
        layoutIds.put(LayoutIds.activity_registraction_extra_feilds, 9);
        layoutIds.put(LayoutIds.activity_select_subscription_list, 10);
        layoutIds.put(LayoutIds.activity_add_vehicle, 11);
        layoutIds.put(LayoutIds.activity_add_vehicle_document_registration, 12);
        layoutIds.put(LayoutIds.activity_vehicle_registraction_extra_feilds, 13);
        layoutIds.put(LayoutIds.fragment_intro, 14);
        layoutIds.put(LayoutIds.row_item_document_upload, 15);
        layoutIds.put(LayoutIds.raw_item_registration_extra_field_new, 16);
        layoutIds.put(LayoutIds.activity_login_with_phone, 17);
        layoutIds.put(LayoutIds.activity_login_phone_with_password, 18);
        layoutIds.put(LayoutIds.activity_login_otp_verification, 19);
        layoutIds.put(LayoutIds.activity_registration_assign_subscription_plan, 20);
        layoutIds.put(LayoutIds.activity_registration, 21);
    }

    /**
     * Called with the id the view was inflated from. It returns a new binding object on every
     * successful call and throws when a listed layout's root tag is missing or wrong. Otherwise it
     * returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id not in the table, which is why case numbers start
        // at 1 and 0 means not handled.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for listed layouts, so a view with no tag causes no error when
            // its id is not in the table.
            final Object tag = view.getTag();
            if (tag == null) {
                // A listed layout whose root has no tag cannot be matched to its expected tag, so
                // it fails here instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Worked case: LayoutIds.activity_login_with_phone looks up 17. Case 17 compares the
            // tag with "layout/activity_login_with_phone_0" and, on a match, builds
            // ActivityLoginWithPhoneBindingImpl over the view.
            switch (localizedLayoutId) {
                case 1: {
                    // Each case accepts exactly one tag, the layout name followed by _0. equals is
                    // called on the literal, so the tag may be any object.
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBindingImpl(bindingComponent, view);
                    }
                    // A tag that is present but different, for example one ending in _1, throws
                    // IllegalArgumentException carrying the received tag rather than falling back
                    // to null.
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new WelcomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                case 3: {
                    // Binding class names do not always follow the layout name:
                    // activity_forgot_password builds ForgotPasswordBindingImpl, and case 12
                    // builds VehicleDocumentRegistrationBindingImpl.
                    if ("layout/activity_forgot_password_0".equals(tag)) {
                        return new ForgotPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_mobile_verification_0".equals(tag)) {
                        return new ActivityMobileVerificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mobile_verification is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_set_new_password_0".equals(tag)) {
                        return new ActivitySetNewPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_registration_basic_details_0".equals(tag)) {
                        return new RegistrationBasicDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registration_basic_details is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_registration_bank_details_0".equals(tag)) {
                        return new RegistrationBankDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registration_bank_details is invalid. Received: " + tag);
                }
                case 8: {
                    // This tag keeps the layout's registraction spelling while the class built is
                    // ActivityRegistrationDocumentUploadBindingImpl; the tag must match the layout
                    // name, not the class name.
                    if ("layout/activity_registraction_document_upload_0".equals(tag)) {
                        return new ActivityRegistrationDocumentUploadBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registraction_document_upload is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/activity_registraction_extra_feilds_0".equals(tag)) {
                        return new ActivityRegistrationExtraFieldsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registraction_extra_feilds is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/activity_select_subscription_list_0".equals(tag)) {
                        return new ActivitySelectSubscriptionListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_subscription_list is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/activity_add_vehicle_0".equals(tag)) {
                        return new AddVehicleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_vehicle is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/activity_add_vehicle_document_registration_0".equals(tag)) {
                        return new VehicleDocumentRegistrationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_vehicle_document_registration is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/activity_vehicle_registraction_extra_feilds_0".equals(tag)) {
                        return new VehicleRegistrationExtraFieldsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vehicle_registraction_extra_feilds is invalid. Received: " + tag);
                }
                case 14: {
                    // Fragment and row layouts go through the same single-tag check as the
                    // activity layouts.
                    if ("layout/fragment_intro_0".equals(tag)) {
                        return new IntroFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
                }
                case 15: {
                    // Cases 15 and 16 are row layouts, and every inflated row must carry its own
                    // _0 tag like any screen root.
                    if ("layout/row_item_document_upload_0".equals(tag)) {
                        return new RowItemDocumentUploadBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_item_document_upload is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/raw_item_registration_extra_field_new_0".equals(tag)) {
                        return new RawItemRegistrationExtraFieldNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for raw_item_registration_extra_field_new is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/activity_login_with_phone_0".equals(tag)) {
                        return new ActivityLoginWithPhoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_with_phone is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/activity_login_phone_with_password_0".equals(tag)) {
                        return new ActivityLoginPhoneWithPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_phone_with_password is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/activity_login_otp_verification_0".equals(tag)) {
                        return new ActivityLoginOtpVerificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_otp_verification is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/activity_registration_assign_subscription_plan_0".equals(tag)) {
                        return new ActivityRegistrationAssignSubscriptionPlanBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registration_assign_subscription_plan is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/activity_registration_0".equals(tag)) {
                        return new ActivityRegistrationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any id missing from the table, and also for a listed id whose number has no
        // case in the switch.
        return null;
    }

    /**
     * The views array and layoutId are ignored; every call returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No multi-root layouts in this module.
        return null;
    }

    /**
     * Builds a new one-element list on each call holding a fresh base adapters mapper, which the
     * data binding library adds to the mappers it asks when this one returns null.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
