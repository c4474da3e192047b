/*
 * Keeps app settings in two PreferenceStore instances: an app store for login, session and trip
 * values, and a config store for server configuration flags. Setters write one key and then call
 * commit, while saveAll, clearTripState, clearRideData, clearNextRideData and switchToNextTrip
 * batch several puts or removes before a single commit. Most getters check hasKey first and fall
 * back to the caller's default, so to callers a missing key looks the same as the default. Trip
 * flow runs through the ride_data and passenger_data keys and their next_ counterparts:
 * switchToNextTrip promotes the next pair, and the clear methods drop trip keys when a ride ends.
 * removeAll wipes the app store but keeps a few values, and it never touches the config store.
 */
package com.telteren.core.utils;

import android.content.Context;
import android.text.TextUtils;

import app.databinding.StringRes;

import com.telteren.core.ui.models.ConfigAPIModel;
import com.telteren.core.ui.models.LoginAPIModel;

import java.util.HashMap;

public class AppPreferences {

    /**
     * App store named after the app_name string resource; it holds login, session and trip keys
     * and is the only store removeAll clears.
     */
    private PreferenceStore appPrefs;
    /**
     * Config store with fixed names, written by saveConfig and the setConfig methods and read by
     * the getConfig methods and isRoundedFare.
     */
    private PreferenceStore configPrefs;


    public AppPreferences(Context context) {
        String appPrefKey = context.getResources().getString(StringRes.app_name);
        appPrefs = new PreferenceStore(context, appPrefKey, appPrefKey + "Key", true);
        configPrefs = new PreferenceStore(context, "ConfigPref", "ConfigPrefKey", true);
    }

    public boolean isRoundedFare() {
        // The flag is read from the config store, not the app store, and is kept as a Y/N string;
        // any case of "Y" counts, so "y" gives true, while an absent key or "N" gives false.
        String roundFare = getConfigString("is_rounded_fare", "N");
        return "Y".equalsIgnoreCase(roundFare);
    }

    public boolean isSaveLocation() {
        return appPrefs.getBoolean("is_save_location", false);
    }
    public boolean isLoggedIn() {
        // Goes through getBoolean, whose boxed result unboxes here; an absent key gives false.
        return getBoolean("is_logged_in",false);

    }

    public void setCurrentTripType(int requestToProcess) {
        appPrefs.putInt("current_trip_type", requestToProcess);
        appPrefs.commit();
    }


    public String getString(String key,String aDefault) {
        // Checks hasKey before reading so an absent key returns aDefault directly;
        // getStringOrEmpty and getStringOrDefault take the same path.
        if(appPrefs.hasKey(key)) {
            return appPrefs.getString(key, aDefault);
        }else{
            return aDefault;
        }
    }


    public String getStringOrEmpty(String key) {
        return getString(key,"");
    }

    public void setLong(String key, long value) {
        appPrefs.putLong(key, value);
        appPrefs.commit();
    }


    public void setString(String key, String value) {
        appPrefs.putString(key, value);
        appPrefs.commit();
    }


    public void setInt(String key, int value) {
        appPrefs.putInt(key, value);
        appPrefs.commit();
    }

    public void setSaveLocation(boolean isSaveLocation) {
        appPrefs.putBoolean("is_save_location", isSaveLocation);
        appPrefs.commit();
    }

    public boolean hasKey(String key) {
        return appPrefs.hasKey(key);
    }


    public String getCompanyCurrency() {
        // The result is lowercased, so the "USD" default and any stored code come back in lower
        // case, e.g. "usd".
        String currency = getString("company_currency","USD");
        return currency.toLowerCase();
    }

    public String getCompanyCurrencySymbol() {
        return getString("company_currency_symbol","$");
    }

    public String getPoolId() {
        // "-1" is the no-pool value; setPoolId writes the key and clearTripState removes it.
        return appPrefs.getString("pool_id","-1");
    }


    public void setBoolean(String key, boolean value) {
        appPrefs.putBoolean(key, value);
        appPrefs.commit();
    }


    public void setPoolRequest(boolean isPoolRequest) {
        appPrefs.putBoolean("isPoolRequest", isPoolRequest);
        appPrefs.commit();
    }

    public void setTokenSentToServer(boolean isTokenSentToServer) {
        appPrefs.putBoolean("token_sent_server", isTokenSentToServer);
        appPrefs.commit();
    }


    public void removeKey(String key) {
        appPrefs.remove(key);
        appPrefs.commit();
    }

    public int getCurrentTripType() {
        // -1 means no trip type is stored; clearRideData removes the key, so it falls back to -1.
        return appPrefs.getInt("current_trip_type", -1);
    }


    public String getFcmToken() {
        return appPrefs.getString("token_fcm","");
    }

    public void clearNextRideData() {
        // Drops only the queued next-ride keys and the pickup-arrival flag; the current ride_data
        // and passenger_data stay.
        appPrefs.remove("isArrivedAtPickup");
        appPrefs.remove("next_ride_data");
        appPrefs.remove("next_passenger_data");
        appPrefs.commit();
    }

    public void clearTripState(){
        // Ends a trip: removes current and next ride and passenger data, trip_id, pool_id and
        // isPoolRequest, so hasActiveTrip turns false and getTripId and getPoolId return "-1".
        // Unlike clearRideData it keeps new_request_data, the request-type flags and the route and
        // coordinate keys.
        appPrefs.remove("is_on_trip");
        appPrefs.remove("isArrivedAtPickup");
        appPrefs.remove("trip_screen");
        appPrefs.remove("pool_id");
        appPrefs.remove("trip_id");
        appPrefs.remove("ride_data");
        appPrefs.remove("isPoolRequest");
        appPrefs.remove("passenger_data");
        appPrefs.remove("next_ride_data");
        appPrefs.remove("next_passenger_data");
        appPrefs.commit();
    }

    public String getNewRequestData() {
        return appPrefs.getString("new_request_data","");
    }

    public long getNewRequestStartTime() {
        // 0 means no start time is stored; clearRideData removes the key.
        return appPrefs.getLong("new_request_start_time",0L);
    }

    public void setFcmToken(String token) {
        appPrefs.putString("token_fcm", token);
        appPrefs.commit();
    }

    public String getShuttleStopId() {
        return appPrefs.getString("shuttle_stop_id","-1");
    }

    public String getShuttleTripId() {
        return appPrefs.getString("shuttle_trip_id","-1");
    }

    public String getShuttleStopLat() {
        return appPrefs.getString("shuttle_stop_lat","-1");
    }

    public String getShuttleStopLng() {
        return appPrefs.getString("shuttle_stop_lng","-1");
    }

    public int getShuttleStopStatus() {
        return appPrefs.getInt("shuttle_stop_status",-1);
    }

    public String getTokenWithType() {
        // Joins type and token with one space: type "Bearer" and token "abc" give "Bearer abc",
        // and with neither stored the result is a lone space. saveLogin writes both keys.
        String tokenType = getString("token_token","");
        String token = getString("token","");
        return tokenType + " " +token;
    }

    public int getTripScreen() {
        return appPrefs.getInt("trip_screen", -1);
    }

    public boolean isBookingRequest() {
        return appPrefs.getBoolean("isBookingRequest", false);
    }
    public boolean isNewRequestScreen() {
        return appPrefs.getBoolean("isNewRequestScreen", false);
    }
    public boolean isOnChatScreen() {
        return appPrefs.getBoolean("isOnChatScreen", false);
    }
    public boolean hasActiveTrip() {
        // getTripId returns "-1" when trip_id is absent, so both checks are needed: an absent key
        // yields "-1", a stored empty string yields "", and either means no active trip.
        return (!TextUtils.isEmpty(getTripId()) && !"-1".equals(getTripId()));
    }

    /**
     * Defaults to false, so a driver with no stored status counts as offline.
     */
    public boolean isOnline() {
        return appPrefs.getBoolean("online_status", false);
    }


    public boolean isPoolRequest() {
        return appPrefs.getBoolean("isPoolRequest",false);
    }

    public void setNewRequestScreen(boolean isNewRequestScreen) {
        appPrefs.putBoolean("isNewRequestScreen", isNewRequestScreen);
        appPrefs.commit();
    }

    public void setOnline(boolean b) {
        appPrefs.putBoolean("online_status", b);
        appPrefs.commit();
    }

    public void setShuttleStopId(String tripId) {
        appPrefs.putString("shuttle_stop_id",tripId);
        appPrefs.commit();
    }


    public void setShuttleTripId(String tripId) {
        appPrefs.putString("shuttle_trip_id",tripId);
        appPrefs.commit();
    }


    public void setShuttleStopLat(String tripId) {
        appPrefs.putString("shuttle_stop_lat",tripId);
        appPrefs.commit();
    }

    public void setShuttleStopLng(String tripId) {
        appPrefs.putString("shuttle_stop_lng",tripId);
        appPrefs.commit();
    }

    public int getInt(String key,int value){
        // Same hasKey fallback as getString, so an absent key returns the given value.
        if(appPrefs.hasKey(key)) {
            return appPrefs.getInt(key, value);
        }else{
            return value;
        }
    }


    public String getTripId() {
        return appPrefs.getString("trip_id","-1");
    }

    public String getShuttleRouteId() {
        return appPrefs.getString("shuttle_route_id","-1");
    }


    public Boolean getBoolean(String key, boolean def) {
        // Returns a boxed Boolean built from the store value or def; callers that assign it to a
        // boolean unbox it.
        if(appPrefs.hasKey(key)) {
           return  appPrefs.getBoolean(key, def);
        }else{
            return def;
        }
    }


    public void setOnChatScreen(boolean b) {
        appPrefs.putBoolean("isOnChatScreen", b);
        appPrefs.commit();
    }

    public void setPoolId(String number) {
        appPrefs.putString("pool_id",number);
        appPrefs.commit();
    }

    public void setTripId(String number) {
        appPrefs.putString("trip_id",number);
        appPrefs.commit();
    }

    public void setNewRequestData(String newRequestData) {
        appPrefs.putString("new_request_data",newRequestData);
        appPrefs.commit();
    }

    public void setShuttleRouteId(String tripId) {
        appPrefs.putString("shuttle_route_id",tripId);
        appPrefs.commit();
    }



    public long getLong(String key, long value){
        if(appPrefs.hasKey(key)) {
            return appPrefs.getLong(key, value);
        }else{
            return value;
        }
    }

    public void clearRideData(){
        // Wider reset than clearTripState: removes ride and passenger data, request flags, the
        // request start time, trip type, passenger id, route path and flag, pickup and destination
        // coordinates, the next ride time and trip_id, all with one commit. It keeps pool_id and
        // isPoolRequest, so getPoolId and isPoolRequest can still return the old values after this
        // call.
        appPrefs.remove("is_on_trip");
        appPrefs.remove("isArrivedAtPickup");
        appPrefs.remove("trip_screen");
        appPrefs.remove("ride_data");
        appPrefs.remove("passenger_data");
        appPrefs.remove("next_ride_data");
        appPrefs.remove("next_passenger_data");
        appPrefs.remove("new_request_data");
        appPrefs.remove("isRentalRequest");
        appPrefs.remove("isOutStationRequest");
        appPrefs.remove("isBookingRequest");
        appPrefs.remove("isCorporateRequest");
        appPrefs.remove("new_request_start_time");
        appPrefs.remove("current_trip_type");
        appPrefs.remove("current_passenger_id");
        appPrefs.remove("route_change_notified");
        appPrefs.remove("google_trip_path");
        appPrefs.remove("current_ride_pickup_lat");
        appPrefs.remove("current_ride_pickup_long");
        appPrefs.remove("current_ride_dest_lat");
        appPrefs.remove("current_ride_dest_long");
        appPrefs.remove("next_upcoming_ride_time");
        appPrefs.remove("trip_id");
        appPrefs.commit();
    }

    public void removeAll(){

        // Reads the values that must survive the wipe before clearing, with defaults applied here.
        // Afterwards language is stored as "English", language_id as "1" and language_keyword as
        // "en" even if they were never set, and firebase_driver_id and the FCM token are stored as
        // "" when they were absent.
        String fcmToken = getFcmToken();
        String firebase_driver_id = getStringOrEmpty("firebase_driver_id");
        boolean isFabPromptHomeShown = getBoolean("is_fab_prompt_shown_home",false);
        String language = getString("language","English");
        String language_id = getString("language_id","1");
        String language_keyword = getString("language_keyword","en");

        // Clears only the app store; the config store and its server configuration are left in
        // place.
        appPrefs.clear();
        appPrefs.commit();
        appPrefs.clear();
        appPrefs.commit();
        appPrefs.clear();
        appPrefs.commit();
        appPrefs.clear();
        appPrefs.commit();
        appPrefs.clear();
        appPrefs.commit();

        // Restores the saved values one key at a time, each setter committing on its own.
        setBoolean("is_fab_prompt_shown_home",isFabPromptHomeShown);
        setFcmToken(fcmToken);
        setString("firebase_driver_id",firebase_driver_id);
        setString("language",language);
        setString("language_id",language_id);
        setString("language_keyword",language_keyword);
    }

    public void setNewRequestStartTime(long time) {
        appPrefs.putLong("new_request_start_time",time);
        appPrefs.commit();
    }

    public void setBookingRequest(boolean isNewRequestScreen) {
        appPrefs.putBoolean("isBookingRequest", isNewRequestScreen);
        appPrefs.commit();
    }

    public void setShuttleStopStatus(int status) {
        appPrefs.putInt("shuttle_stop_status",status);
        appPrefs.commit();
    }

    public void saveLogin(LoginAPIModel loginApiResponse) {

        // Flattens the login response into string keys and writes them with a single saveAll
        // commit. User, token detail, company details and assigned vehicle details must all be
        // non-null, otherwise a NullPointerException is thrown before anything is written.
        HashMap<String,String> data = new HashMap<>();

        data.put("first_name",loginApiResponse.getUser().getFirstName());
        data.put("last_name",loginApiResponse.getUser().getLastName());
        data.put("email",loginApiResponse.getUser().getEmail());
        data.put("id",loginApiResponse.getUser().getId());
        data.put("user_image",loginApiResponse.getUser().getImage());
        data.put("dial_code",loginApiResponse.getUser().getDialCode());
        data.put("phone_number",loginApiResponse.getUser().getPhoneNo());
        data.put("driver_address",loginApiResponse.getUser().getAddress());

        data.put("token",loginApiResponse.getTokenDetail().getToken());
        // The token type is stored under token_token, the key getTokenWithType reads back.
        data.put("token_token",loginApiResponse.getTokenDetail().getType());

        data.put("company_id",loginApiResponse.getCompanyDetails().getId());
        data.put("company_uuid",loginApiResponse.getCompanyDetails().getCompanyUUid());
        // company_currency and company_currency_symbol are read back by getCompanyCurrency and
        // getCompanyCurrencySymbol.
        data.put("company_currency",loginApiResponse.getCompanyDetails().getCurrency());
        data.put("company_currency_symbol",loginApiResponse.getCompanyDetails().getCurrencySymbol());


        data.put("vehicle_id",loginApiResponse.getAssignedVehicleDetails().getId());
        data.put("vehicle_type_id",loginApiResponse.getAssignedVehicleDetails().getVehicleTypeId());
        data.put("vehicle_manufacturer",loginApiResponse.getAssignedVehicleDetails().getManufacturer());
        data.put("vehicle_image",loginApiResponse.getAssignedVehicleDetails().getImage());
        data.put("vehicle_color",loginApiResponse.getAssignedVehicleDetails().getColor());
        data.put("vehicle_number_plate",loginApiResponse.getAssignedVehicleDetails().getNumberPlate());
        data.put("vehicle_type_name",loginApiResponse.getAssignedVehicleDetails().getVehicleTypeName());
        data.put("vehicle_model_name",loginApiResponse.getAssignedVehicleDetails().getModelName());
        // The user id is stored a second time as firebase_driver_id, the login value that
        // removeAll keeps.
        data.put("firebase_driver_id",loginApiResponse.getUser().getId());
        saveAll(data);
    }

    public void setConfigString(String config_timestamp, String steam_ts) {
        configPrefs.putString(config_timestamp,steam_ts);
        configPrefs.commit();
    }

    public String getStringOrDefault(String key,String defaultValue) {
        if(appPrefs.hasKey(key))
            return appPrefs.getString(key,defaultValue);
        else return defaultValue;
    }


    public void saveAll(HashMap<String, String> data) {
        // Puts every entry as a string and commits once at the end; an empty map just commits.
        for (String key : data.keySet()) {
            appPrefs.putString(key,data.get(key));
        }
        appPrefs.commit();
    }

    public void setTripScreen(int requestId) {
        appPrefs.putInt("trip_screen",requestId);
        appPrefs.commit();
    }

    public void setConfigLong(String key, long value) {
        configPrefs.putLong(key,value);
        configPrefs.commit();
    }

    public void setAutoReject(boolean b) {
        appPrefs.putBoolean("isAutoReject", b);
        appPrefs.commit();
    }

    public void setConfigInt(String key, int value) {
        configPrefs.putInt(key,value);
        configPrefs.commit();
    }

    public String getConfigStringOrEmpty(String key){
        return getConfigString(key,"");
    }

    public void saveConfig(ConfigAPIModel result) {
        // Writes server configuration into the config store key by key, each setConfig call
        // committing separately. Most values are strings, but config_timestamp is a long and
        // request_timeout, place_api_char_hit and direction_api_hit_interval are ints, so they
        // must be read with getConfigLong or getConfigInt.
        setConfigLong("config_timestamp",result.getLastUpdatedConfiguration());
        setConfigString("bank_details_enabled",result.getSignupConfig().getBankDetailsEnabled());
        setConfigString("driver_extra_fields_enabled",result.getSignupConfig().getExtraFieldsEnabled());
        setConfigString("driver_documents_enabled",result.getSignupConfig().getDriverDocumentsEnabled());
        setConfigString("default_subscription",result.getSignupConfig().getDefaultSubscription());
        setConfigString("multi_language",result.getSignupConfig().getMultiLanguage());
        setConfigString("auth_type",result.getSignupConfig().getAuthType());
        setConfigString("operator_enabled",result.getSignupConfig().getOperatorEnabled());

        setConfigString("vehicle_registration_enabled",result.getSignupConfig().getVehicleRegistrationEnabled());
        setConfigString("vehicle_extra_fields_enabled",result.getSignupConfig().getVehicleExtraFieldsEnabled());
        setConfigString("vehicle_documents_enabled",result.getSignupConfig().getVehicleDocumentsEnabled());

        setConfigString("tolls_enabled",result.getTripConfig().getTollsEnabled());
        setConfigString("scheduled_ride",result.getTripConfig().getScheduledRide());
        setConfigString("street_pickup_enabled",result.getTripConfig().getStreetPickupEnabled());
        setConfigString("token_booking_enabled",result.getTripConfig().getTokenBookingEnabled());
        setConfigString("display_ongoing_trip_fare",result.getTripConfig().getDisplayOngoingTripFare());
        setConfigString("realtime_estimation",result.getTripConfig().getRealtimeEstimation());
        setConfigString("draw_trip_path",result.getTripConfig().getDrawTripPath());
        setConfigString("route_change_alert",result.getTripConfig().getRouteChangeAlert());

        setConfigString("display_destination_address",result.getRequestConfig().getDisplayDestinationAddress());
        setConfigString("display_estimated_amount",result.getRequestConfig().getDisplayEstimatedAmount());
        setConfigInt("request_timeout",result.getRequestConfig().getRequestTimeout());
        setConfigString("display_req_vehicle_type",result.getRequestConfig().getDisplayReqVehicleType());

        setConfigString("taxi_enabled",result.getModuleConfig().getTaxiEnabled());
        setConfigString("rental_enabled",result.getModuleConfig().getRentalEnabled());
        setConfigString("outstation_enabled",result.getModuleConfig().getOutstationEnabled());
        setConfigString("shuttle_enabled",result.getModuleConfig().getShuttleEnabled());
        setConfigString("referral_enabled",result.getModuleConfig().getReferralEnabled());
        setConfigString("reward_enabled",result.getModuleConfig().getRewardEnabled());
        setConfigString("operational_area_enabled",result.getModuleConfig().getOperationalAreaEnabled());
        setConfigString("broadcast_enabled",result.getModuleConfig().getBroadcastEnabled());
        setConfigString("parcel_delivery_enabled",result.getModuleConfig().getParcelDeliveryEnabled());
        setConfigString("food_delivery_enabled",result.getModuleConfig().getFoodDeliveryEnabled());
        setConfigString("queue_enabled",result.getModuleConfig().getQueueEnabled());

        setConfigString("display_incentive_section",result.getAppConfig().getDisplayIncentiveSection());
        setConfigString("display_today_section",result.getAppConfig().getDisplayTodaySection());
        setConfigString("display_last_trip_section",result.getAppConfig().getDisplayLastTripSection());
        setConfigString("display_profile_section",result.getAppConfig().getDisplayProfileSeciton());

        // Wallet settings are optional: when the wallet config is null these keys are skipped, and
        // any values from an earlier saveConfig remain in the store.
        if(result.getWalletConfig() != null) {
            setConfigString("withdraw_money_enabled", result.getWalletConfig().getWithdrawMoneyEnabled());
            setConfigString("transfer_money_enabled", result.getWalletConfig().getTransferMoneyEnabled());
            setConfigString("minimum_transfer_amount", result.getWalletConfig().getMinimumTransferAmount());
            setConfigString("maximum_transfer_amount", result.getWalletConfig().getMaximumTransferAmount());
            setConfigString("sender_transaction_charges", result.getWalletConfig().getSenderTransactionCharges());
            setConfigString("receiver_transaction_charges", result.getWalletConfig().getReceiverTransactionCharges());
            setConfigString("min_topup_amount", result.getWalletConfig().getMinTopupAmount());
        }

        // Unlike the wallet block, the map config and every other section above are dereferenced
        // without a null check and must be present.
        setConfigString("place_api_from",result.getMapConfig().getPlaceApiFrom());
        setConfigInt("place_api_char_hit",result.getMapConfig().getPlaceApiCharHit());
        setConfigString("direction_api_from",result.getMapConfig().getDirectionApiFrom());

        setConfigInt("direction_api_hit_interval",result.getMapConfig().getDirectionApiHitInterval());
    }

    public String getConfigString(String key, String defaultValue) {
        // All three config getters check hasKey first and return defaultValue for absent keys.
        if(configPrefs.hasKey(key)) {
            return configPrefs.getString(key, defaultValue);
        }else{
            return defaultValue;
        }
    }

    public int getConfigInt(String key, int defaultValue) {
        if(configPrefs.hasKey(key)) {
            return configPrefs.getInt(key, defaultValue);
        }else{
            return defaultValue;
        }
    }

    public long getConfigLong(String key, long defaultValue) {
        if(configPrefs.hasKey(key)) {
            return configPrefs.getLong(key, defaultValue);
        }else{
            return defaultValue;
        }
    }

    /**
     * Set while a trip runs, from its accept to its end or cancel (clearRideData, clearTripState);
     * PingService reads it for the pickup arrival check, the ping cadence, the distance rows and to
     * turn away new requests.
     */
    public boolean isOnTrip() {
        return appPrefs.getBoolean("is_on_trip", false);
    }

    public void setOnTrip(boolean onTrip) {
        appPrefs.putBoolean("is_on_trip", onTrip);
        appPrefs.commit();
    }

    public void resetTracking() {
        // Removing the key instead of storing false still makes isOnTrip return false through its
        // default.
        removeKey("is_on_trip");
    }

    /**
     * Leaving the queue stores queue_number "-1", the value the queue checks read as not queued.
     */
    public void setInQueue(boolean inQueue) {
        // Passing true writes nothing, so queue_number keeps whatever value it had.
        if (!inQueue) {
            setString("queue_number", "-1");
        }
    }

    public void setOfflinePending(boolean offlinePending) {
        setBoolean("offline_pending", offlinePending);
    }

    /** Rounded fares show no decimals. */
    public int getDecimalPlaces() {
        return isRoundedFare() ? 0 : 2;
    }

    public String getPoolRideJson() {
        // Reads the same ride_data key that the clear methods remove and switchToNextTrip
        // replaces.
        return appPrefs.getString("ride_data", "");
    }

    public boolean hasNextTrip() {
        // Only presence of the key counts, so a stored empty string still reports a next trip.
        return appPrefs.hasKey("next_ride_data");
    }

    /** The queued next ride and passenger become the current ones. */
    public void switchToNextTrip() {
        // Check hasNextTrip first: with no next data, both current keys become empty strings.
        appPrefs.putString("ride_data", appPrefs.getString("next_ride_data", ""));
        appPrefs.putString("passenger_data", appPrefs.getString("next_passenger_data", ""));
        // Also removes isArrivedAtPickup, and its commit persists the two puts above as well.
        clearNextRideData();
    }
}
