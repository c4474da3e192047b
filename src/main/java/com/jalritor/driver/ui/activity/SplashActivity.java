/*
 * Chooses where the app goes at launch, based on stored preferences. onCreate sets a full-screen
 * layout and requests the driver config. openNextScreen picks a screen from the login state, the
 * pool and booking flags, the current trip type and the stored trip screen number. Each route
 * helper maps trip screen numbers to new-request, pickup, drop-off or payment screens and falls
 * back to MainActivity, and most fallbacks reset some stored trip state.
 */
package com.jalritor.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;

import com.google.gson.Gson;
import com.jalritor.driver.R;
import com.jalritor.driver.databinding.SplashBinding;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingPaymentInfoActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateDropOffActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.delivery.DeliveryDropOffActivity;
import com.telteren.bookingnormal.ui.activities.delivery.DeliveryNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.delivery.DeliveryTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.fooddelivery.FoodLiveTasksActivity;
import com.telteren.bookingnormal.ui.activities.fooddelivery.FoodNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationDropOffActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolDropOffActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalDropOffActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.ChangeLanguageActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;

/**
 * Launch screen. It fetches the driver config on create. openNextScreen then
 * opens exactly one next screen and finishes this one.
 */
public class SplashActivity extends PermissionActivity {

    SplashBinding binding;

    /**
     * For booking trips, screens 2 to 4 resume booking pickup, 5 opens the normal DropOffActivity
     * and 9 opens payment info for the stored trip id. Any other value opens MainActivity and
     * clears the booking-request flag, so openNextScreen stops taking this branch on later
     * launches.
     */
    private void routeTripPickupOrPayment() {
        switch (preferences.getTripScreen()) {
            case 2:
            case 3:
            case 4:
                BookingTripPickupActivity.start(this);
                break;
            case 5:
                DropOffActivity.start(this);
                break;
            case 9:
                BookingPaymentInfoActivity.start(this, String.valueOf(preferences.getTripId()));
                break;
            default:
                MainActivity.start(this);
                preferences.setBookingRequest(false);
                break;
        }
    }

    /**
     * For corporate trips, screen 1 reopens the pending request from the stored request data, 2 to
     * 4 resume pickup and 5 opens drop-off. Any other value opens MainActivity and stores -1 as
     * the trip screen.
     */
    private void routeCorporate() {
        switch (preferences.getTripScreen()) {
            case 1:
                CorporateNewRequestActivity.launch(this, preferences.getNewRequestData());
                break;
            case 2:
            case 3:
            case 4:
                CorporateTripPickupActivity.start(this);
                break;
            case 5:
                CorporateDropOffActivity.launch(this);
                break;
            default:
                MainActivity.start(this);
                preferences.setTripScreen(-1);
                break;
        }
    }

    /**
     * Normal trips differ from the other routers: screen 1 opens the pending request whether or
     * not a trip is active, pickup (2 to 4) and drop-off (5) are resumed only when hasActiveTrip
     * is true, and the fallback resets no stored state.
     */
    private void routeNormal() {
        int tripStatus = preferences.getTripScreen();
        if (tripStatus == 1) {
            NewRequestActivity.startRequestActivity(this, preferences.getNewRequestData());
        } else if (preferences.hasActiveTrip()) {
            if (tripStatus == 2
                    || tripStatus == 3
                    || tripStatus == 4) {
                TripPickupActivity.start(this);
            } else if (tripStatus == 5) {
                DropOffActivity.start(this);
            } else {
                MainActivity.start(this);
            }
        } else {
            MainActivity.start(this);
        }
    }

    /**
     * Same mapping as routeCorporate, using the out-station screens, including the -1 reset on the
     * fallback.
     */
    private void routeOutStation() {
        switch (preferences.getTripScreen()) {
            case 1:
                OutStationNewRequestActivity.start(this, preferences.getNewRequestData());
                break;
            case 2:
            case 3:
            case 4:
                OutStationTripPickupActivity.start(this);
                break;
            case 5:
                OutStationDropOffActivity.launch(this);
                break;
            default:
                MainActivity.start(this);
                preferences.setTripScreen(-1);
                break;
        }
    }

    /**
     * Same mapping as routeCorporate, using the delivery screens.
     */
    private void routeDelivery() {
        switch (preferences.getTripScreen()) {
            case 1:
                DeliveryNewRequestActivity.launch(this, preferences.getNewRequestData());
                break;
            case 2:
            case 3:
            case 4:
                DeliveryTripPickupActivity.launch(this);
                break;
            case 5:
                DeliveryDropOffActivity.launch(this);
                break;
            default:
                MainActivity.start(this);
                preferences.setTripScreen(-1);
                break;
        }
    }

    /**
     * Pool trips. Status 1 parses the stored JSON into NewRequestModel.Trip before launching,
     * where the other routers pass the raw string. Statuses 9, 2, 3 and 4 go to pickup.
     */
    private void routePool() {
        int tripStatus = preferences.getTripScreen();
        if (tripStatus == 1) {
            PoolNewRequestActivity.launch(this, (NewRequestModel.Trip) new Gson()
                    .fromJson(preferences.getNewRequestData(), new SplashTripCallback(this).getType()));
        } else if (tripStatus == 9
                || tripStatus == 2
                || tripStatus == 3
                || tripStatus == 4) {
            PoolTripPickupActivity.start(this);
        } else if (tripStatus == 5) {
            PoolDropOffActivity.start(this);
        } else {
            // This fallback calls clearTripState, where the switch-based routers only store -1 as
            // the trip screen.
            preferences.clearTripState();
            MainActivity.start(this);
        }
    }

    /**
     * Same mapping as routeCorporate, using the rental screens.
     */
    private void routeRental() {
        switch (preferences.getTripScreen()) {
            case 1:
                RentalNewRequestActivity.launch(this, preferences.getNewRequestData());
                break;
            case 2:
            case 3:
            case 4:
                RentalTripPickupActivity.start(this);
                break;
            case 5:
                RentalDropOffActivity.start(this);
                break;
            default:
                MainActivity.start(this);
                preferences.setTripScreen(-1);
                break;
        }
    }

    /**
     * Calls company/config_driver on the devUrl4001 server and passes the stored config_timestamp
     * as the path segment, or 0 when none is stored. ConfigResponseListener receives the reply and
     * is given this activity.
     */
    private void fetchConfig() {
        ApiRequest apiRequest = new ApiRequest(this, "company/config_driver", 1);
        apiRequest.selectServer(ApiClient.devUrl4001);
        apiRequest.setResponseListener(new ConfigResponseListener(this));
        apiRequest.sendToPath(new HashMap<>(), String.valueOf(preferences.getConfigLong("config_timestamp", 0L)));
    }

    // Opens the screen for the driver's current trip state, or language selection / login when logged out.
    public void openNextScreen() {
        if (preferences.isLoggedIn()) {
            // The pool and booking flags are checked before the trip type, so a stored pool
            // request goes to routePool whatever getCurrentTripType returns.
            if (preferences.isPoolRequest()) {
                routePool();
            } else if (preferences.isBookingRequest()) {
                routeTripPickupOrPayment();
            } else {
                switch (preferences.getCurrentTripType()) {
                    // For trip type 7, an active trip resumes live tasks, screen 1 reopens the
                    // pending food request, and any other state opens home.
                    case 7:
                        if (preferences.hasActiveTrip()) {
                            FoodLiveTasksActivity.start(this);
                        } else if (preferences.getTripScreen() == 1) {
                            FoodNewRequestActivity.launch(this, preferences.getNewRequestData());
                        } else {
                            MainActivity.start(this);
                        }
                        break;
                    case 8:
                        routeDelivery();
                        break;
                    case 2:
                        routeRental();
                        break;
                    case 5:
                        routeOutStation();
                        break;
                    case 3:
                        routeCorporate();
                        break;
                    // Trip types with no case of their own use the normal-trip router.
                    default:
                        routeNormal();
                        break;
                }
            }
        } else {
            // A logged-out driver sees language selection only when the multi_language config is Y
            // and no language_id is stored yet; otherwise login opens.
            if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("multi_language"))
                    && TextUtils.isEmpty(preferences.getStringOrDefault("language_id", ""))) {
                ChangeLanguageActivity.start(this);
            } else {
                LoginActivity.start(this);
            }
        }
        // Runs after whichever screen was started, so this activity is closed in every branch.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before the content view is set, which
        // is why this comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        fetchConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A running floating widget service is stopped each time this screen resumes.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    /**
     * Left empty, so Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The animations passed in are ignored, and every transition uses fade-in with slide-out-left.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(R.anim.anim_fade_in, R.anim.slide_out_left);
    }
}
