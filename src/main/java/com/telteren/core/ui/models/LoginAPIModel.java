/*
 * Gson fills the four nested parts of a login or registration reply. Each part is null when its
 * key is missing, so callers must check it before reading, for instance when a reply carries no
 * assigned_vehicle_details. Everything is read through getters, and nothing is set after parsing.
 * Only ProfileStatus is Serializable, so it alone of these parts can be put into an Intent extra.
 */
package com.telteren.core.ui.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Login / registration response: the driver, the auth token, the company and the assigned
 * vehicle (the vehicle shape is also the profile's "vehicle_data").
 */
public class LoginAPIModel {
    @SerializedName("user")
    private User user;
    @SerializedName("token_detail")
    private TokenDetail tokenDetail;
    @SerializedName("company_details")
    private CompanyDetails companyDetails;
    @SerializedName("assigned_vehicle_details")
    private AssignedVehicleDetails assignedVehicleDetails;

    public User getUser() {
        return user;
    }

    public TokenDetail getTokenDetail() {
        return tokenDetail;
    }

    public CompanyDetails getCompanyDetails() {
        return companyDetails;
    }

    public AssignedVehicleDetails getAssignedVehicleDetails() {
        return assignedVehicleDetails;
    }

    public static class User {
        /**
         * Every field is a String, including id; Gson also accepts a JSON number for a String
         * field and stores its text.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("email")
        private String email;
        @SerializedName("image")
        private String image;
        @SerializedName("dial_code")
        private String dialCode;
        @SerializedName("phone_no")
        private String phoneNo;
        @SerializedName("address")
        private String address;
        /**
         * A nested object, not a string: if the reply's "profile_status" is not a JSON object,
         * Gson fails the whole parse.
         */
        @SerializedName("profile_status")
        private ProfileStatus profileStatus;

        public String getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getImage() {
            return image;
        }

        public String getDialCode() {
            return dialCode;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getAddress() {
            return address;
        }

        public ProfileStatus getProfileStatus() {
            return profileStatus;
        }
    }

    /** "Y"/"N" flags of the registration steps done; passed between screens as an extra. */
    public static class ProfileStatus implements Serializable {
        /**
         * All flags are raw strings, and a missing flag stays null, so a check written as
         * "Y".equals(flag) treats a missing flag as a step not done.
         */
        @SerializedName("is_phone_verified")
        private String isPhoneVerified;
        @SerializedName("is_password_set")
        private String isPasswordSet;
        @SerializedName("is_vehicle_assigned")
        private String isVehicleAssigned;
        @SerializedName("is_extra_fields_set")
        private String isExtraFieldsSet;
        @SerializedName("is_documents_set")
        private String isDocumentsSet;
        @SerializedName("is_bank_details_set")
        private String isBankDetailsSet;

        public String getIsPhoneVerified() {
            return isPhoneVerified;
        }

        public String getIsPasswordSet() {
            return isPasswordSet;
        }

        public String getIsVehicleAssigned() {
            return isVehicleAssigned;
        }

        public String getIsExtraFieldsSet() {
            return isExtraFieldsSet;
        }

        public String getIsDocumentsSet() {
            return isDocumentsSet;
        }

        public String getIsBankDetailsSet() {
            return isBankDetailsSet;
        }
    }

    public static class TokenDetail {
        @SerializedName("token")
        private String token;
        @SerializedName("type")
        private String type;

        /**
         * Returns the token alone, without its type; anything that needs both must also read
         * getType.
         */
        public String getToken() {
            return token;
        }

        public String getType() {
            return type;
        }
    }

    public static class CompanyDetails {
        @SerializedName("id")
        private String id;
        /**
         * The getter keeps its spelling getCompanyUUid, while OperationalArea reads the same
         * "company_uuid" key through getCompanyUUID.
         */
        @SerializedName("company_uuid")
        private String companyUUid;
        @SerializedName("currency")
        private String currency;
        @SerializedName("currency_symbol")
        private String currencySymbol;

        public String getId() {
            return id;
        }

        public String getCompanyUUid() {
            return companyUUid;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }
    }

    public static class AssignedVehicleDetails {
        /**
         * Every vehicle field is optional when parsing; a reply that lacks any of them leaves that
         * field null, which display code must allow for.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("vehicle_type_id")
        private String vehicleTypeId;
        @SerializedName("manufacturer")
        private String manufacturer;
        @SerializedName("image")
        private String image;
        @SerializedName("color")
        private String color;
        @SerializedName("number_plate")
        private String numberPlate;
        @SerializedName("vehicle_type_name")
        private String vehicleTypeName;
        @SerializedName("model_name")
        private String modelName;

        public String getId() {
            return id;
        }

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getImage() {
            return image;
        }

        public String getColor() {
            return color;
        }

        public String getNumberPlate() {
            return numberPlate;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public String getModelName() {
            return modelName;
        }
    }
}
