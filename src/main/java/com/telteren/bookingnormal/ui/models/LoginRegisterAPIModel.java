/*
 * Maps a JSON reply carrying a success flag and message, plus nested Token, User (with its
 * Company) and Vehicle objects, and two string flags about the vehicle. Gson fills each field by
 * reflection from its @SerializedName key. The capitalised keys Token, User, Vehicle and Company
 * must match the JSON exactly, because Gson key matching is case-sensitive. Only getVehicleAssign
 * and getVehicleRegistration hold logic: each returns a fixed string when its field is null.
 * Nested objects stay null when their key is absent, so callers must check them before calling
 * into them.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


public class LoginRegisterAPIModel {

    /**
     * Boxed Boolean that is null when the key is missing. In that case if (getSuccess()) throws
     * NullPointerException, while Boolean.TRUE.equals(getSuccess()) does not.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Key Token with a capital T. A lowercase token key at this level would not be read into this
     * field.
     */
    @Expose
    @SerializedName("Token")
    private Token token;
    /**
     * Null when the User key is absent, so getUser().getId() would throw NullPointerException.
     */
    @Expose
    @SerializedName("User")
    private User user;
    /**
     * Null when the Vehicle key is absent or JSON null. Callers must check it before reading
     * vehicle details.
     */
    @Expose
    @SerializedName("Vehicle")
    private Vehicle vehicle;

    /**
     * Raw value of vehicle_assign. Read it through getVehicleAssign, which substitutes a default
     * for null.
     */
    @Expose
    @SerializedName("vehicle_assign")
    private String vehicleAssign;

    /**
     * Returns Y when the key was missing or null, so an absent vehicle_assign reads as Y. Any
     * other value, including an empty string, is returned unchanged. For example, a reply without
     * the key gives Y, and one with vehicle_assign N gives N.
     */
    public String getVehicleAssign() {
        if (null==vehicleAssign){
            return "Y";
        }else {
            return vehicleAssign;
        }
    }

    /**
     * Passing null here does not make readers see null: getVehicleAssign will then report Y.
     */
    public void setVehicleAssign(String vehicleAssign) {
        this.vehicleAssign = vehicleAssign;
    }


    /**
     * Raw value of vehicle_registration. Read it through getVehicleRegistration, which supplies a
     * default for null.
     */
    @Expose
    @SerializedName("vehicle_registration")
    private String vehicleRegistration;

    /**
     * Returns N when vehicle_registration was missing or null, the opposite default from
     * getVehicleAssign. A non-null value, even an empty string, is passed through unchanged.
     */
    public String getVehicleRegistration() {
        if (null==vehicleRegistration){
            return "N";
        }else {
            return vehicleRegistration;
        }
    }

    /**
     * Setting null makes getVehicleRegistration report N.
     */
    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    /**
     * @return Boolean
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * @return String
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return Token
     */
    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    /**
     * @return User
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * @return Vehicle
     */
    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Company details nested under User by the Company key. Its country is an Integer while its id
     * is a String.
     */
    public class Company {

        @Expose
        @SerializedName("currency_symbol")
        private String currencySymbol;
        @Expose
        @SerializedName("id")
        private String id;
        /**
         * Boxed Integer, null when absent. Unboxing it into an int without a check throws
         * NullPointerException.
         */
        @Expose
        @SerializedName("country")
        private Integer country;
        @Expose
        @SerializedName("currency")
        private String currency;
        @Expose
        @SerializedName("name")
        private String name;

        /**
         * @return String
         */
        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        /**
         * @return String
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * @return Integer
         */
        public Integer getCountry() {
            return country;
        }

        public void setCountry(Integer country) {
            this.country = country;
        }

        /**
         * @return String
         */
        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        /**
         * @return String
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * The token pair from the reply, type and token, both kept as the raw strings sent.
     */
    public class Token {

        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("token")
        private String token;

        /**
         * @return String
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * @return String
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

    }

    /**
     * User profile under the User key. Flags such as is_rental, is_outstation and phone_verified
     * are kept as strings, not booleans, so callers compare their text.
     */
    public class User {

        @Expose
        @SerializedName("is_rental")
        private String isRental;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("email")
        private String email;
        /**
         * The phone number and dial_code are separate fields, and nothing here joins them into one
         * number.
         */
        @Expose
        @SerializedName("phone_no")
        private String phoneNo;
        @Expose
        @SerializedName("is_outstation")
        private String isOutstation;
        @Expose
        @SerializedName("phone_verified")
        private String phoneVerified;
        @Expose
        @SerializedName("image")
        private String image;
        /**
         * Nested Company, null when the key is missing.
         */
        @Expose
        @SerializedName("Company")
        private Company company;
        @Expose
        @SerializedName("dial_code")
        private String dialCode;
        /**
         * currency and currency_symbol repeat keys that Company also has. Nothing here reconciles
         * the two, so the value a caller gets depends on which object it reads.
         */
        @Expose
        @SerializedName("currency")
        private String currency;
        @Expose
        @SerializedName("currency_symbol")
        private String currency_symbol;
        /**
         * Boxed Double, null when missing. Unboxing it to a double without a check throws
         * NullPointerException.
         */
        @Expose
        @SerializedName("avg_rating")
        private Double avg_rating;
        @Expose
        @SerializedName("language")
        private String language;

        @Expose
        @SerializedName("language_name")
        private String language_name;

        public String getLanguage_name() {
            return language_name;
        }

        public void setLanguage_name(String language_name) {
            this.language_name = language_name;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public void setCurrency_symbol(String currency_symbol) {
            this.currency_symbol = currency_symbol;
        }


        /**
         * Declared among the methods. Position does not matter to Gson, which reads every field
         * with a matching key.
         */
        @Expose
        @SerializedName("payment_mode")
        private String paymentMode;

        public Double getAvg_rating() {
            return avg_rating;
        }

        public void setAvg_rating(Double avg_rating) {
            this.avg_rating = avg_rating;
        }

        public String getDialCode() {
            return dialCode;
        }

        public void setDialCode(String dialCode) {
            this.dialCode = dialCode;
        }

        public Company getCompany() {
            return company;
        }

        public void setCompany(Company company) {
            this.company = company;
        }

        /**
         * @return String
         */
        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        /**
         * @return String
         */
        public String getIsOutstation() {
            return isOutstation;
        }

        public void setIsOutstation(String isOutstation) {
            this.isOutstation = isOutstation;
        }

        /**
         * @return String
         */
        public String getIsRental() {
            return isRental;
        }

        public void setIsRental(String isRental) {
            this.isRental = isRental;
        }

        /**
         * @return String
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * @return String
         */
        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        /**
         * @return String
         */
        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        /**
         * @return String
         */
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * @return String
         */
        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        /**
         * @return String
         */
        public String getPhoneVerified() {
            return phoneVerified;
        }

        public void setPhoneVerified(String phoneVerified) {
            this.phoneVerified = phoneVerified;
        }

        /**
         * @return String
         */
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

    }

    /**
     * Vehicle details under the Vehicle key. Every field is a String except noOfSeat, the only
     * numeric one, which is null when absent.
     */
    public class Vehicle {

        @Expose
        @SerializedName("color")
        private String color;
        @Expose
        @SerializedName("model_id")
        private String modelId;
        @Expose
        @SerializedName("type_id")
        private String typeId;
        @Expose
        @SerializedName("id")
        private String id;
        /**
         * Kept as a String, so arithmetic needs parsing first. Integer.parseInt throws
         * NumberFormatException on non-numeric text or null.
         */
        @Expose
        @SerializedName("luggage_capacity")
        private String luggageCapacity;
        @Expose
        @SerializedName("type_name")
        private String typeName;
        /**
         * Boxed Integer, so unboxing it without a null check throws NullPointerException when the
         * reply omits no_of_seat.
         */
        @Expose
        @SerializedName("no_of_seat")
        private Integer noOfSeat;
        @Expose
        @SerializedName("brand_id")
        private String brandId;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("case_id")
        private String caseId;
        @Expose
        @SerializedName("manufacturer")
        private String manufacturer;
        @Expose
        @SerializedName("model_name")
        private String modelName;
        @Expose
        @SerializedName("number_plate")
        private String numberPlate;

        /**
         * @return String
         */
        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * @return String
         */
        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        /**
         * @return String
         */
        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        /**
         * @return String
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * @return String
         */
        public String getLuggageCapacity() {
            return luggageCapacity;
        }

        public void setLuggageCapacity(String luggageCapacity) {
            this.luggageCapacity = luggageCapacity;
        }

        /**
         * @return String
         */
        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * @return Integer
         */
        public Integer getNoOfSeat() {
            return noOfSeat;
        }

        public void setNoOfSeat(Integer noOfSeat) {
            this.noOfSeat = noOfSeat;
        }

        /**
         * @return String
         */
        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        /**
         * @return String
         */
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * @return String
         */
        public String getCaseId() {
            return caseId;
        }

        public void setCaseId(String caseId) {
            this.caseId = caseId;
        }

        /**
         * @return String
         */
        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        /**
         * @return String
         */
        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        /**
         * @return String
         */
        public String getNumberPlate() {
            return numberPlate;
        }

        public void setNumberPlate(String numberPlate) {
            this.numberPlate = numberPlate;
        }

    }

}
