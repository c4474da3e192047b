/*
 * Holds the remote configuration payload that Gson fills from JSON. The root object has eight
 * section objects and a last-updated timestamp, each bound to a snake_case JSON key through
 * @SerializedName. Each section is a non-static inner class. Most flags and amounts are kept as
 * raw strings and handed back unchanged. A few getters apply fallbacks: a zero hit interval, a "N"
 * broadcast flag and a "Y" taxi flag, and one getter turns the Android version text into an
 * Integer. No getter at any level creates a missing section or list, so callers must check for
 * null.
 */
package com.telteren.core.ui.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telteren.core.utils.AppUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the configuration tree. Every section field is assigned only by deserialization, because
 * this class has no setters or constructor.
 */
public class ConfigAPIModel implements Serializable {

    /**
     * Returns the object bound to "app_config", or null when the payload lacks that key. The same
     * holds for every section getter below.
     */
    public AppConfig getAppConfig() {
        return appConfig;
    }

    public AppVersionConfig getAppVersionConfig() {
        return appVersionConfig;
    }

    /**
     * Boxed Long, so a payload without "last_updated_configuration" yields null. Unboxing that
     * into a long throws NullPointerException.
     */
    public Long getLastUpdatedConfiguration() {
        return lastUpdatedConfiguration;
    }

    public MapConfig getMapConfig() {
        return mapConfig;
    }

    public ModuleConfig getModuleConfig() {
        return moduleConfig;
    }

    public RequestConfig getRequestConfig() {
        return requestConfig;
    }

    public SignupConfig getSignupConfig() {
        return signupConfig;
    }

    public WalletConfig getWalletConfig() {
        return walletConfig;
    }

    public TripConfig getTripConfig() {
        return tripConfig;
    }

    /**
     * Inner classes keep a reference to their enclosing ConfigAPIModel. Java serialization of one
     * of these objects therefore also writes the outer object, which is why the root implements
     * Serializable too.
     */
    public class AppVersionConfig implements Serializable {

        @SerializedName("android_force_update")
        private String androidForceUpdate;
        @SerializedName("android_version")
        private String androidVersion;
        @SerializedName("ios_force_update")
        private String iosForceUpdate;
        @SerializedName("ios_version")
        private String iosVersion;

        public String getAndroidForceUpdate() {
            return androidForceUpdate;
        }

        /**
         * Converts the stored text on every call and caches nothing. What comes back for missing
         * or non-numeric text depends on AppUtils.toInteger.
         */
        public Integer getAndroidVersion() {
            return AppUtils.toInteger(androidVersion);
        }

        public String getIosForceUpdate() {
            return iosForceUpdate;
        }

        public String getIosVersion() {
            return iosVersion;
        }
    }

    /**
     * Map and place lookup settings. Unlike the root, this section has setters, so code can change
     * values after deserialization.
     */
    public class MapConfig implements Serializable {

        @SerializedName("direction_api_from")
        @Expose
        private String directionApiFrom;
        @SerializedName("direction_api_hit_interval")
        @Expose
        private Integer directionApiHitInterval;
        @SerializedName("place_api_char_hit")
        @Expose
        private Integer placeApiCharHit;
        @SerializedName("place_api_from")
        @Expose
        private String placeApiFrom;
        /**
         * The explicit null matches the field default. Gson replaces it only when "place_api_key"
         * is present, so an absent key leaves the list null rather than empty.
         */
        @SerializedName("place_api_key")
        @Expose
        private List<String> placeApiKey = null;
        @SerializedName("direction_api_key")
        @Expose
        private List<String> directionApiKey = null;

        public String getDirectionApiFrom() {
            return directionApiFrom;
        }

        public Integer getDirectionApiHitInterval() {
            // Null falls back to 0. A payload without "direction_api_hit_interval" gives 0, and a
            // value of 5 gives 5. Calling setDirectionApiHitInterval(null) also yields 0 here, so
            // this getter never returns null.
            return directionApiHitInterval == null ? 0 : directionApiHitInterval;
        }

        /**
         * Returns the held list itself, not a copy. A caller that modifies it changes this
         * configuration object.
         */
        public List<String> getDirectionApiKey() {
            return directionApiKey;
        }

        /**
         * No fallback here, unlike the hit interval. A missing "place_api_char_hit" returns null,
         * and assigning that to an int throws NullPointerException.
         */
        public Integer getPlaceApiCharHit() {
            return placeApiCharHit;
        }

        public String getPlaceApiFrom() {
            return placeApiFrom;
        }

        public List<String> getPlaceApiKey() {
            return placeApiKey;
        }

        public void setDirectionApiFrom(String directionApiFrom) {
            this.directionApiFrom = directionApiFrom;
        }

        public void setDirectionApiHitInterval(Integer directionApiHitInterval) {
            this.directionApiHitInterval = directionApiHitInterval;
        }

        public void setDirectionApiKey(List<String> directionApiKey) {
            this.directionApiKey = directionApiKey;
        }

        public void setPlaceApiCharHit(Integer placeApiCharHit) {
            this.placeApiCharHit = placeApiCharHit;
        }

        public void setPlaceApiFrom(String placeApiFrom) {
            this.placeApiFrom = placeApiFrom;
        }

        public void setPlaceApiKey(List<String> placeApiKey) {
            this.placeApiKey = placeApiKey;
        }

    }

    public class WalletConfig implements Serializable {

        /**
         * Amounts and charges stay as text exactly as received. Any numeric parsing and its
         * failure handling fall to the caller.
         */
        @SerializedName("maximum_transfer_amount")
        private String maximumTransferAmount;
        @SerializedName("min_topup_amount")
        private String minTopupAmount;
        @SerializedName("minimum_transfer_amount")
        private String minimumTransferAmount;
        @SerializedName("receiver_transaction_charges")
        private String receiverTransactionCharges;
        @SerializedName("sender_transaction_charges")
        private String senderTransactionCharges;
        @SerializedName("transfer_money_enabled")
        private String transferMoneyEnabled;
        @SerializedName("withdraw_money_enabled")
        private String withdrawMoneyEnabled;

        public String getMaximumTransferAmount() {
            return maximumTransferAmount;
        }

        public String getMinTopupAmount() {
            return minTopupAmount;
        }

        public String getMinimumTransferAmount() {
            return minimumTransferAmount;
        }

        public String getReceiverTransactionCharges() {
            return receiverTransactionCharges;
        }

        public String getSenderTransactionCharges() {
            return senderTransactionCharges;
        }

        public String getTransferMoneyEnabled() {
            return transferMoneyEnabled;
        }

        public String getWithdrawMoneyEnabled() {
            return withdrawMoneyEnabled;
        }
    }

    /**
     * Sign-up settings, all strings. Every field has both a getter and a setter.
     */
    public class SignupConfig implements Serializable {

        @SerializedName("auth_type")
        @Expose
        private String authType;
        @SerializedName("bank_details_enabled")
        @Expose
        private String bankDetailsEnabled;
        @SerializedName("default_subscription")
        @Expose
        private String defaultSubscription;
        @SerializedName("driver_documents_enabled")
        @Expose
        private String driverDocumentsEnabled;
        /**
         * The JSON key "driver_extra_fields_enabled" fills a field named extraFieldsEnabled.
         * Renaming the Java field keeps the mapping, but editing the annotation changes which key
         * is read.
         */
        @SerializedName("driver_extra_fields_enabled")
        @Expose
        private String extraFieldsEnabled;
        @SerializedName("multi_language")
        @Expose
        private String multiLanguage;
        @SerializedName("operator_enabled")
        @Expose
        private String operatorEnabled;
        @SerializedName("vehicle_documents_enabled")
        @Expose
        private String vehicleDocumentsEnabled;
        @SerializedName("vehicle_extra_fields_enabled")
        @Expose
        private String vehicleExtraFieldsEnabled;
        @SerializedName("vehicle_registration_enabled")
        @Expose
        private String vehicleRegistrationEnabled;

        public String getAuthType() {
            return authType;
        }

        public String getBankDetailsEnabled() {
            return bankDetailsEnabled;
        }

        public String getDefaultSubscription() {
            return defaultSubscription;
        }

        public String getDriverDocumentsEnabled() {
            return driverDocumentsEnabled;
        }

        public String getExtraFieldsEnabled() {
            return extraFieldsEnabled;
        }

        public String getMultiLanguage() {
            return multiLanguage;
        }

        public String getOperatorEnabled() {
            return operatorEnabled;
        }

        public String getVehicleDocumentsEnabled() {
            return vehicleDocumentsEnabled;
        }

        public String getVehicleExtraFieldsEnabled() {
            return vehicleExtraFieldsEnabled;
        }

        public String getVehicleRegistrationEnabled() {
            return vehicleRegistrationEnabled;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setBankDetailsEnabled(String bankDetailsEnabled) {
            this.bankDetailsEnabled = bankDetailsEnabled;
        }

        public void setDefaultSubscription(String defaultSubscription) {
            this.defaultSubscription = defaultSubscription;
        }

        public void setDriverDocumentsEnabled(String driverDocumentsEnabled) {
            this.driverDocumentsEnabled = driverDocumentsEnabled;
        }

        public void setExtraFieldsEnabled(String extraFieldsEnabled) {
            this.extraFieldsEnabled = extraFieldsEnabled;
        }

        public void setMultiLanguage(String multiLanguage) {
            this.multiLanguage = multiLanguage;
        }

        public void setOperatorEnabled(String operatorEnabled) {
            this.operatorEnabled = operatorEnabled;
        }

        public void setVehicleDocumentsEnabled(String vehicleDocumentsEnabled) {
            this.vehicleDocumentsEnabled = vehicleDocumentsEnabled;
        }

        public void setVehicleExtraFieldsEnabled(String vehicleExtraFieldsEnabled) {
            this.vehicleExtraFieldsEnabled = vehicleExtraFieldsEnabled;
        }

        public void setVehicleRegistrationEnabled(String vehicleRegistrationEnabled) {
            this.vehicleRegistrationEnabled = vehicleRegistrationEnabled;
        }
    }

    /**
     * Feature switches stored as strings. Only the broadcast and taxi getters substitute a value
     * when data is absent.
     */
    public class ModuleConfig implements Serializable {

        @SerializedName("broadcast_enabled")
        @Expose
        private String broadcastEnabled;
        @SerializedName("food_delivery_enabled")
        @Expose
        private String foodDeliveryEnabled;
        @SerializedName("operational_area_enabled")
        @Expose
        private String operationalAreaEnabled;
        @SerializedName("outstation_enabled")
        @Expose
        private String outstationEnabled;
        @SerializedName("parcel_delivery_enabled")
        @Expose
        private String parcelDeliveryEnabled;
        @SerializedName("queue_enabled")
        @Expose
        private String queueEnabled;
        @SerializedName("referral_enabled")
        @Expose
        private String referralEnabled;
        @SerializedName("rental_enabled")
        @Expose
        private String rentalEnabled;
        @SerializedName("reward_enabled")
        @Expose
        private String rewardEnabled;
        @SerializedName("shuttle_enabled")
        @Expose
        private String shuttleEnabled;
        @SerializedName("taxi_enabled")
        @Expose
        private String taxiEnabled;

        public String getBroadcastEnabled() {
            // The fallback applies only to null. Missing "broadcast_enabled" gives "N", but an
            // empty string from the payload is returned as "".
            return broadcastEnabled == null ? "N" : broadcastEnabled;
        }

        public String getFoodDeliveryEnabled() {
            return foodDeliveryEnabled;
        }

        public String getOperationalAreaEnabled() {
            return operationalAreaEnabled;
        }

        public String getOutstationEnabled() {
            return outstationEnabled;
        }

        public String getParcelDeliveryEnabled() {
            return parcelDeliveryEnabled;
        }

        public String getQueueEnabled() {
            return queueEnabled;
        }

        public String getReferralEnabled() {
            return referralEnabled;
        }

        public String getRentalEnabled() {
            return rentalEnabled;
        }

        public String getRewardEnabled() {
            return rewardEnabled;
        }

        public String getShuttleEnabled() {
            return shuttleEnabled;
        }

        public String getTaxiEnabled() {
            // Unlike broadcast, TextUtils.isEmpty treats both null and "" as unset. So "" gives
            // "Y", null gives "Y", and "N" gives "N". A taxi flag is never empty when read through
            // this getter.
            return TextUtils.isEmpty(taxiEnabled) ? "Y" : taxiEnabled;
        }

        /**
         * Setters exist for only six of the eleven switches. Food, parcel, queue, broadcast and
         * taxi can only come from the payload.
         */
        public void setOperationalAreaEnabled(String operationalAreaEnabled) {
            this.operationalAreaEnabled = operationalAreaEnabled;
        }

        public void setOutstationEnabled(String outstationEnabled) {
            this.outstationEnabled = outstationEnabled;
        }

        public void setReferralEnabled(String referralEnabled) {
            this.referralEnabled = referralEnabled;
        }

        public void setRentalEnabled(String rentalEnabled) {
            this.rentalEnabled = rentalEnabled;
        }

        public void setRewardEnabled(String rewardEnabled) {
            this.rewardEnabled = rewardEnabled;
        }

        public void setShuttleEnabled(String shuttleEnabled) {
            this.shuttleEnabled = shuttleEnabled;
        }
    }

    /**
     * Section visibility flags, each a string with a getter and a setter.
     */
    public class AppConfig implements Serializable {

        @SerializedName("display_incentive_section")
        @Expose
        private String displayIncentiveSection;
        @SerializedName("display_last_trip_section")
        @Expose
        private String displayLastTripSection;
        /**
         * The JSON key and the field share the spelling "seciton". Correcting the annotation
         * string would stop Gson binding the key the payload sends.
         */
        @SerializedName("display_profile_seciton")
        @Expose
        private String displayProfileSeciton;
        @SerializedName("display_today_section")
        @Expose
        private String displayTodaySection;

        public String getDisplayIncentiveSection() {
            return displayIncentiveSection;
        }

        public String getDisplayLastTripSection() {
            return displayLastTripSection;
        }

        public String getDisplayProfileSeciton() {
            return displayProfileSeciton;
        }

        public String getDisplayTodaySection() {
            return displayTodaySection;
        }

        public void setDisplayIncentiveSection(String displayIncentiveSection) {
            this.displayIncentiveSection = displayIncentiveSection;
        }

        public void setDisplayLastTripSection(String displayLastTripSection) {
            this.displayLastTripSection = displayLastTripSection;
        }

        public void setDisplayProfileSeciton(String displayProfileSeciton) {
            this.displayProfileSeciton = displayProfileSeciton;
        }

        public void setDisplayTodaySection(String displayTodaySection) {
            this.displayTodaySection = displayTodaySection;
        }

    }

    /**
     * Request screen settings. The three display values are strings, and the timeout is an
     * Integer.
     */
    public class RequestConfig implements Serializable {

        @SerializedName("display_destination_address")
        @Expose
        private String displayDestinationAddress;
        @SerializedName("display_estimated_amount")
        @Expose
        private String displayEstimatedAmount;
        @SerializedName("display_req_vehicle_type")
        @Expose
        private String displayReqVehicleType;
        /**
         * Null when "request_timeout" is missing. No getter fallback exists, so unboxing a missing
         * timeout throws NullPointerException.
         */
        @SerializedName("request_timeout")
        @Expose
        private Integer requestTimeout;

        public String getDisplayDestinationAddress() {
            return displayDestinationAddress;
        }

        public String getDisplayEstimatedAmount() {
            return displayEstimatedAmount;
        }

        public String getDisplayReqVehicleType() {
            return displayReqVehicleType;
        }

        public Integer getRequestTimeout() {
            return requestTimeout;
        }

        public void setDisplayDestinationAddress(String displayDestinationAddress) {
            this.displayDestinationAddress = displayDestinationAddress;
        }

        public void setDisplayEstimatedAmount(String displayEstimatedAmount) {
            this.displayEstimatedAmount = displayEstimatedAmount;
        }

        public void setDisplayReqVehicleType(String displayReqVehicleType) {
            this.displayReqVehicleType = displayReqVehicleType;
        }

        public void setRequestTimeout(Integer requestTimeout) {
            this.requestTimeout = requestTimeout;
        }

    }

    /**
     * Trip settings, all strings. drawTripPath and routeChangeAlert have getters but no setters.
     */
    public class TripConfig implements Serializable {

        @SerializedName("display_ongoing_trip_fare")
        @Expose
        private String displayOngoingTripFare;
        @SerializedName("draw_trip_path")
        @Expose
        private String drawTripPath;
        @SerializedName("realtime_estimation")
        @Expose
        private String realtimeEstimation;

        /**
         * Declared before its field. Java and Gson do not depend on member order, so this getter
         * still reads the "route_change_alert" value.
         */
        public String getRouteChangeAlert() {
            return routeChangeAlert;
        }

        /**
         * Filled only from the payload, because no setter writes it.
         */
        @SerializedName("route_change_alert")
        @Expose
        private String routeChangeAlert;
        @SerializedName("scheduled_ride")
        @Expose
        private String scheduledRide;
        @SerializedName("street_pickup_enabled")
        @Expose
        private String streetPickupEnabled;
        @SerializedName("token_booking_enabled")
        @Expose
        private String tokenBookingEnabled;
        @SerializedName("tolls_enabled")
        @Expose
        private String tollsEnabled;

        public String getDisplayOngoingTripFare() {
            return displayOngoingTripFare;
        }

        public String getDrawTripPath() {
            return drawTripPath;
        }

        public String getRealtimeEstimation() {
            return realtimeEstimation;
        }

        public String getScheduledRide() {
            return scheduledRide;
        }

        public String getStreetPickupEnabled() {
            return streetPickupEnabled;
        }

        public String getTokenBookingEnabled() {
            return tokenBookingEnabled;
        }

        public String getTollsEnabled() {
            return tollsEnabled;
        }

        public void setDisplayOngoingTripFare(String displayOngoingTripFare) {
            this.displayOngoingTripFare = displayOngoingTripFare;
        }

        public void setRealtimeEstimation(String realtimeEstimation) {
            this.realtimeEstimation = realtimeEstimation;
        }

        public void setScheduledRide(String scheduledRide) {
            this.scheduledRide = scheduledRide;
        }

        public void setStreetPickupEnabled(String streetPickupEnabled) {
            this.streetPickupEnabled = streetPickupEnabled;
        }

        public void setTokenBookingEnabled(String tokenBookingEnabled) {
            this.tokenBookingEnabled = tokenBookingEnabled;
        }

        public void setTollsEnabled(String tollsEnabled) {
            this.tollsEnabled = tollsEnabled;
        }

    }

    /**
     * Section fields are declared after the inner classes but bound the same way. A missing JSON
     * key leaves the matching field null.
     */
    @Expose
    @SerializedName("app_config")
    private AppConfig appConfig;
    @Expose
    @SerializedName("app_version")
    private AppVersionConfig appVersionConfig;
    @Expose
    @SerializedName("map_config")
    private MapConfig mapConfig;
    @Expose
    @SerializedName("module_config")
    private ModuleConfig moduleConfig;
    @Expose
    @SerializedName("request_config")
    private RequestConfig requestConfig;
    @Expose
    @SerializedName("signup_config")
    private SignupConfig signupConfig;
    @Expose
    @SerializedName("trip_config")
    private TripConfig tripConfig;
    @Expose
    @SerializedName("wallet_config")
    private WalletConfig walletConfig;
    @SerializedName("last_updated_configuration")
    private Long lastUpdatedConfiguration;

}
