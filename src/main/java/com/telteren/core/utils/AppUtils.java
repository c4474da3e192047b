/*
 * Static helpers used across the app: relaunching the app or opening its system settings page,
 * parsing strings to numbers with defaults, validating passwords, building a device description,
 * checking for a running service, pulling an error message out of a JSON response, a file size in
 * megabytes, sorting a map by value, finding a country by dial code and naming payment types. The
 * class also holds global static strings that other code reads and writes.
 */
package com.telteren.core.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.databinding.StringRes;
import app.country.model.Country;

import com.telteren.core.ui.models.Device;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.core.content.ContextCompat;

public class AppUtils {

    /**
     * Mutable globals; buildFlavor, apiVersion and defaultCountryCode are null until assigned. The
     * two payment type codes match cases in getPaymentTypeName.
     */
    public static String buildFlavor;
    public static String apiVersion;
    public static String paymentTypeCard = "2";
    public static String paymentTypeWallet = "3";
    public static String defaultCountryCode;

    public static void restartApp(Activity context) {
        PackageManager pm = context.getBaseContext().getPackageManager();
        Intent i = pm.getLaunchIntentForPackage(context.getBaseContext().getPackageName());
        // CLEAR_TASK together with CLEAR_TOP starts the launch activity in a fresh task, and
        // finishing the caller removes it as well.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        context.finish();
    }

    public static void openAppSettings(Context context) {

        if (context == null)
            return;

        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        String packageName = context.getPackageName();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.parse("package:" + packageName);
        intent.setData(uri);
        // NEW_TASK allows starting from a non-activity context; NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
        // list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    public static Integer toInteger(String s) {
        // Null, empty or unparseable input gives 0, e.g. "12a" gives 0 and "42" gives 42.
        return parseIntOrDefault(s,0);
    }


    public static Long toLong(String s) {
        return parseLongOrDefault(s,0L);
    }



    /**
     * Requires 8 to 15 characters, drawn only from letters, digits and !@#$%^&*, with at least one
     * of those symbols: "abcdefg!" passes, "abcdefgh" fails, and any space makes it fail.
     */
    public static boolean isValidPassword(String password) {
        // Regular expression to match the password pattern
        String passwordPattern = "(?=.*[!@#$%^&*])[a-zA-Z0-9!@#$%^&*]{8,15}";

        // Compile the pattern and create a matcher
        Pattern pattern = Pattern.compile(passwordPattern);
        Matcher matcher = pattern.matcher(password);

        // Return true if the password matches the pattern; otherwise, false
        return matcher.matches();
    }

    public static String getDeviceInfo(Context context) {
        // Without READ_PHONE_STATE the result is an empty string rather than a partial device
        // description.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);


        Device mDevice = new Device();

        mDevice.setDeviceVersion(String.valueOf(Build.VERSION.SDK_INT));

        String numberCode = tMgr.getNetworkCountryIso();
        if (numberCode != null)
            mDevice.setNetworkCountryISO(numberCode);
        else
            mDevice.setNetworkCountryISO("");

        // A failure in any telephony read inside this block skips the SIM fields that follow it,
        // but the Android ID, manufacturer and fixed fields below are still set.
        try {
            numberCode = tMgr.getDeviceId();
            if (numberCode != null)
                mDevice.setIMEINumber(numberCode);
            else
                mDevice.setIMEINumber("");

            numberCode = tMgr.getSimCountryIso();
            if (numberCode != null)
                mDevice.setSIMCountryISO(numberCode);
            else
                mDevice.setSIMCountryISO("");


            numberCode = tMgr.getSimSerialNumber();
            if (numberCode != null)
                mDevice.setSIMSerialID(numberCode);
            else
                mDevice.setSIMSerialID("");

            int state = tMgr.getSimState();
            mDevice.setSIMState(String.valueOf(state));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDevice.setUUIDNumber(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        String modelData = android.os.Build.MANUFACTURER;
        if (modelData == null)
            modelData = "";
        mDevice.setDeviceManufacturer(modelData);
        mDevice.setPhoneNumber("");
        mDevice.setDeviceOs("android");
        mDevice.setBuildVersion("1.0");

        return mDevice.toString();
    }


    public static Double toDouble(String v) {
        return parseDoubleOrDefault(v,0.0d);
    }


    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name against each running service the system reports.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static String getErrorMessage(Context context, JSONObject jsonObject){
        String msg= context.getString(StringRes.str_something_went_wrong);
        try {
            // Takes the first entry of the "error" array; if the key is missing, is not an array
            // or the array is empty, a JSONException leaves the localized fallback in place.
            msg = jsonObject.getJSONArray("error").getString(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public static long getFileSizeMb(File file)
    {
        if (file != null && file.exists()) {
            long fileSizeInBytes = file.length();
            // Two integer divisions round down: 1,572,864 bytes gives 1536 KB and then 1 MB, and
            // any file under 1,048,576 bytes gives 0. Null or missing files also give 0.
            long fileSizeInKb = fileSizeInBytes / 1024;
            return fileSizeInKb / 1024;
        }
        return 0L;
    }


    // function to sort hashmap by values
    public static <K, V> HashMap<K, V> sortByValue(HashMap<K, V> hm) {
        // Create a list from elements of HashMap
        List<Map.Entry<K, V>> list =
                new LinkedList<Map.Entry<K, V>>(hm.entrySet());

        // Sort the list
        Collections.sort(list, new EntryValueComparator());

        // put data from sorted list to hashmap
        HashMap<K, V> temp = new LinkedHashMap<K, V>();
        // Collections.sort is stable, so entries with equal values keep the source map's iteration
        // order; the values must be Comparable with one another.
        for (Map.Entry<K, V> aa : list) {
            temp.put(aa.getKey(), aa.getValue());
        }
        // The LinkedHashMap keeps the ascending value order, even though the declared return type
        // is HashMap.
        return temp;
    }

    public static Country findCountryByDialCode(String dialCode) {
        List<Country> all = Country.getAllCountries();
        // Adds the leading plus so that "91" and "+91" both match a stored "+91"; the first match
        // is returned, or null when there is none.
        if (!dialCode.startsWith("+")) {
            dialCode = "+" + dialCode;
        }

        for (Country c : all) {
            if (dialCode.equals(c.getDialCode())) {
                return c;
            }
        }
        return null;
    }

    public static String getPaymentTypeName(Context context,String payment_type) {
        String paymentMessage;
        // Only "2", "3" and "4" have their own names; any other code is shown as cash.
        switch (payment_type) {
            case "2":
                paymentMessage = context.getString(StringRes.credit_debit_card);
                break;
            case "3":
                paymentMessage = context.getString(StringRes.wallet);
                break;
            case "4":
                paymentMessage = context.getString(StringRes.mobile_money);
                break;
            default:
                paymentMessage = context.getString(StringRes.cash);
        }
        return paymentMessage;
    }

    public static Double parseDouble(String s) {
        return parseDoubleOrDefault(s, 0.0);
    }

    public static Double parseDoubleOrDefault(String s, double def) {
        // TextUtils.isEmpty covers both null and "", which return def without parsing; other parse
        // failures are printed and also return def. parseIntOrDefault and parseLongOrDefault work
        // the same way.
        if (TextUtils.isEmpty(s)) return def;
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }


    public static Integer parseIntOrDefault(String str, int def) {
        if (TextUtils.isEmpty(str)) return def;
        try {
            // An out-of-range value such as "3000000000" fails Integer.parseInt and returns def.
            return Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    public static Long parseLongOrDefault(String s, long l) {
        if (TextUtils.isEmpty(s)) return l;
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            e.printStackTrace();
            return l;
        }
    }
}
