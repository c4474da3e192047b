/*
 * Shows an incoming rental trip request from the "requestJson" intent extra, with a countdown, a
 * looping sound and accept and reject buttons. Accept, and reject while the ping service was
 * already running, are posted on the event bus as CancelRideEvent with request types 7 and 5. A
 * SocketErrorEvent carrying one of those types falls back to the rental/accept or rental/reject
 * HTTP call. DriverAcceptedEvent opens the pickup screen and DriverCancelledEvent returns to
 * MainActivity. The request start time in preferences lets the countdown resume after the activity
 * is recreated, and it is cleared whenever the request ends.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.databinding.AnimRes;
import app.databinding.LayoutIds;
import app.databinding.RawRes;
import app.databinding.StringRes;
import app.databinding2.RideRequestBase;
import app.databinding.events.CancelRideEvent;
import app.databinding.events.DriverAcceptedEvent;
import app.databinding.events.DriverCancelledEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.SocketErrorEvent;
import app.databinding.events.TripAlreadyCancelledEvent;
import app.databinding.events.UserCancelEvent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.bookingnormal.ui.models.Ride;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RentalNewRequestActivity
  extends PermissionActivity
{
  RideRequestBase binding;
  CountDownTimer countDownTimer;
  MediaPlayer mediaPlayer;
  /**
   * Set once in startPingServiceIfNotRunning from whether PingService was already running. It is
   * not refreshed after startService, so a service started here leaves it false and reject then
   * goes through the API.
   */
  private boolean serverRunning;
  /**
   * Empty until populateRequestViews reads the request; sent as trip_id by every accept and reject
   * path.
   */
  private String tripId = "";

  /**
   * HTTP accept, reached only from onSocketError for request type 7. It sends the stored driver
   * id, and RentalNewRequestAcceptCallback handles the result.
   */
  private void callAcceptApi(String paramString)
  {
    ApiRequest localApiRequest = new ApiRequest(this, "rental/accept");
    localApiRequest.setListener(new RentalNewRequestAcceptCallback(this));
    HashMap<String, String> localHashMap = new HashMap<>();
    localHashMap.put("trip_id", paramString);
    localHashMap.put("driver_id", preferences.getStringOrEmpty("id"));
    localApiRequest.execute(localHashMap);
  }

  /**
   * HTTP reject, used when the ping service was not running or the socket reported an error for
   * request type 5. company_id falls back to the build flavor when none is stored.
   */
  private void callRejectApi(String paramString)
  {
    ApiRequest localApiRequest = new ApiRequest(this, "rental/reject");
    localApiRequest.setListener(new RentalNewRequestCancelCallback(this));
    HashMap<String, String> localHashMap = new HashMap<>();
    localHashMap.put("trip_id", paramString);
    localHashMap.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
    localApiRequest.execute(localHashMap);
  }

  /**
   * Expects a "Ride" object in the accepted payload and throws JSONException without it. Trip id
   * and on-trip flag are stored before the pickup screen starts, and this screen finishes so back
   * does not return to it.
   */
  private void openPickupScreen(JSONObject paramJSONObject)
    throws JSONException
  {
    Ride localRide = new GsonBuilder().create().fromJson(paramJSONObject.getJSONObject("Ride").toString(), Ride.class);
    preferences.setTripId(localRide.getId());
    preferences.setOnTrip(true);
    // Destination coordinates are replaced only when the ride has a destination with a location;
    // otherwise the values stored from the request's dropoff stay.
    if ((localRide.getLocation().getDestination() != null) && (localRide.getLocation().getDestination().getLocation() != null))
    {
      preferences.setString("current_ride_dest_lat", localRide.getLocation().getDestination().getLatitude());
      preferences.setString("current_ride_dest_long", localRide.getLocation().getDestination().getLongitude());
    }
    RentalTripPickupActivity.start(this);
    finish();
  }

  /**
   * Loops until acceptRequest or onPause stops it. If MediaPlayer.create fails and returns null,
   * the resulting exception is caught and only printed.
   */
  final void playRequestSound()
  {
    try
    {
      mediaPlayer = MediaPlayer.create(this, RawRes.new_request_sound);
      mediaPlayer.setLooping(true);
      mediaPlayer.start();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  /**
   * Stores the raw request JSON and the pickup coordinates in preferences, fills the views and
   * wires both buttons. Malformed JSON or a missing nested object throws out of onCreate.
   */
  private void populateRequestViews()
  {
    binding.tvTitle.setText(StringRes.rental_new_request);
    String str = getIntent().getStringExtra("requestJson");
    AppLog.log("new requestJson : " + str);
    preferences.setNewRequestData(str);
    NewRequestModel localNewRequestModel = new Gson().fromJson(str, NewRequestModel.class);
    tripId = localNewRequestModel.getTrip().getTripId();
    preferences.setString("current_ride_pickup_lat", localNewRequestModel.getTrip().getLocations().getPickupLocation().getLatitude());
    preferences.setString("current_ride_pickup_long", localNewRequestModel.getTrip().getLocations().getPickupLocation().getLongitude());
    binding.tvPickupAddress.setText(localNewRequestModel.getTrip().getLocations().getPickupLocation().getAddress());
    // Example: duration "125" shows 2, because long division drops the remainder; an empty value
    // shows 0; a non-numeric value throws NumberFormatException.
    str = localNewRequestModel.getDriver().getPickupEstimation().getDuration();
    String distanceString = localNewRequestModel.getDriver().getPickupEstimation().getDistance();
    // duration arrives in seconds and is shown in minutes
    binding.etaMinutesText.setText(String.valueOf(Long.parseLong(TextUtils.isEmpty(str) ? "0" : str) / 60L));
    binding.distanceText.setText(TextUtils.isEmpty(distanceString) ? "0" : distanceString);
    if (!TextUtils.isEmpty(localNewRequestModel.getTrip().getEstimatedFare()))
    {
      binding.llFare.setVisibility(View.VISIBLE);
      // Formats in the default locale, so symbol "$" and fare "1234.5" give "$ 1,234.50" where the
      // comma groups thousands.
      binding.fareText.setText(String.format(preferences.getCompanyCurrencySymbol() + " %,.2f", new Object[] { Double.valueOf(Double.parseDouble(localNewRequestModel.getTrip().getEstimatedFare())) }));
      // Payment modes "1" to "4" pick cash, card, wallet or mobile money; any other value leaves
      // the layout's label as it is.
      if (!TextUtils.isEmpty(localNewRequestModel.getDriver().getPaymentMode())) {
        switch (localNewRequestModel.getDriver().getPaymentMode())
        {
        default: 
          break;
        case "1": 
          binding.tvFareLabel.setText(String.format("%s (%s)", new Object[] { getString(StringRes.fare), getString(StringRes.cash) }));
          break;
        case "2": 
          binding.tvFareLabel.setText(String.format("%s (%s)", new Object[] { getString(StringRes.fare), getString(StringRes.credit_debit_card) }));
          break;
        case "3": 
          binding.tvFareLabel.setText(String.format("%s (%s)", new Object[] { getString(StringRes.fare), getString(StringRes.wallet) }));
          break;
        case "4": 
          binding.tvFareLabel.setText(String.format("%s (%s)", new Object[] { getString(StringRes.fare), getString(StringRes.mobile_money) }));
        }
      }
    }
    else
    {
      binding.llFare.setVisibility(View.GONE);
    }
    // Dropoff row and destination coordinates are set only when a dropoff address exists;
    // openPickupScreen may later overwrite these coordinates.
    if ((localNewRequestModel.getTrip().getLocations().getDropoffLocation() != null) && (localNewRequestModel.getTrip().getLocations().getDropoffLocation().getAddress() != null))
    {
      preferences.setString("current_ride_dest_lat", localNewRequestModel.getTrip().getLocations().getDropoffLocation().getLatitude());
      preferences.setString("current_ride_dest_long", localNewRequestModel.getTrip().getLocations().getDropoffLocation().getLongitude());
      binding.dropoffDivider.setVisibility(View.VISIBLE);
      binding.llDropoff.setVisibility(View.VISIBLE);
      binding.tvDropoffAddress.setText(localNewRequestModel.getTrip().getLocations().getDropoffLocation().getAddress());
    }
    else
    {
      binding.dropoffDivider.setVisibility(View.GONE);
      binding.llDropoff.setVisibility(View.GONE);
    }
    binding.btnReject.setOnClickListener(new RentalNewRequestStopListener(this));
    binding.acceptButton.setOnClickListener(new RentalNewRequestClickListener(this));
  }

  /**
   * Not cancelable, so only the OK button, handled by RentalNewRequestExitDialogListener, closes
   * it. Showing is skipped while finishing to avoid attaching a window to a dying activity.
   */
  private void showRequestCancelledDialog()
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
    localBuilder.setCancelable(false);
    localBuilder.setTitle(StringRes.request_cancelled);
    localBuilder.setMessage(StringRes.user_cancel_request_text);
    localBuilder.setPositiveButton(StringRes.str_Ok, new RentalNewRequestExitDialogListener(this));
    Dialog localDialog = localBuilder.create();
    if (!isFinishing()) {
      localDialog.show();
    }
  }

  /**
   * NEW_TASK lets a non-activity context such as a service start this screen; CLEAR_TOP removes
   * anything above an existing instance in its task.
   */
  public static void launch(Context paramContext, String paramString)
  {
    Intent localIntent = new Intent(paramContext, RentalNewRequestActivity.class);
    localIntent.putExtra("requestJson", paramString);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    paramContext.startActivity(localIntent);
  }

  /**
   * Always uses the socket event, whatever serverRunning holds. The progress dialog stays until an
   * accepted, cancelled or already-cancelled event hides it. Request type 7 is the value
   * onSocketError maps back to callAcceptApi.
   */
  final void acceptRequest()
  {
    if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
      mediaPlayer.stop();
    }
    countDownTimer.cancel();
    try
    {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("trip_id", tripId);
      localJSONObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
      CancelRideEvent localCancelRideEvent = new CancelRideEvent("RacceptRequest", localJSONObject.toString(), ApiClient.devUrl4006);
      localCancelRideEvent.setRequestType(7);
      EventBusProvider.getBus().post(localCancelRideEvent);
      showProgressDialog();
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  /**
   * paramString is forwarded as the auto_reject field. Request type 5 is the value onSocketError
   * maps back to callRejectApi.
   */
  final void autoRejectRequest(String paramString)
  {
    countDownTimer.cancel();
    // without the socket service the request is rejected through the API
    if (!serverRunning)
    {
      callRejectApi(tripId);
      return;
    }
    try
    {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("trip_id", tripId);
      localJSONObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
      localJSONObject.put("auto_reject", paramString);
      CancelRideEvent localCancelRideEvent = new CancelRideEvent("RrejectRequest", localJSONObject.toString(), ApiClient.devUrl4006);
      localCancelRideEvent.setRequestType(5);
      EventBusProvider.getBus().post(localCancelRideEvent);
      showProgressDialog();
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  /**
   * Records the running state before starting the service, so serverRunning reflects the moment
   * this screen opened.
   */
  public void startPingServiceIfNotRunning()
  {
    serverRunning = AppUtils.isServiceRunning(this, PingService.class);
    AppLog.log("Server Running : " + serverRunning);
    if (!serverRunning) {
      startService(new Intent(this, PingService.class));
    }
  }

  /**
   * The message comes from the event; OK is handled by RentalNewRequestCancelListener.
   */
  final void showRideCancelledDialog(String paramString)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
    localBuilder.setCancelable(false);
    localBuilder.setTitle(StringRes.ride_cancelled);
    localBuilder.setMessage(paramString);
    localBuilder.setPositiveButton(StringRes.str_Ok, new RentalNewRequestCancelListener(this));
    localBuilder.create().show();
  }

  /**
   * Example with request_timeout 30: on first show the current time is stored, 30000 ms remain and
   * the progress value is 30 - 30 = 0. Recreated 12 s later, 30000 - 12000 = 18000 ms remain and
   * the progress value is 30 - 18 = 12. After more than 30 s the remaining time goes negative and
   * is passed to the timer as is.
   */
  private void startCountdown()
  {
    int i = preferences.getConfigInt("request_timeout", 30);
    binding.circleProgress.setMaxValue(TimeUnit.SECONDS.toSeconds(i));
    long l;
    if (preferences.getNewRequestStartTime() == 0L)
    {
      preferences.setNewRequestStartTime(Calendar.getInstance().getTimeInMillis());
      l = TimeUnit.SECONDS.toMillis(i);
    }
    else
    {
      // resume the countdown from the time the request was first shown
      l = TimeUnit.SECONDS.toMillis(i) - Math.abs(preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis());
    }
    binding.circleProgress.setValue(TimeUnit.SECONDS.toSeconds(i) - TimeUnit.MILLISECONDS.toSeconds(l));
    // Ticks every second; the total timeout in seconds is passed too.
    this.countDownTimer = new RentalRequestCountdownTimer(this, l, 1000L, i);
    this.countDownTimer.start();
  }

  /**
   * Back asks for confirmation instead of leaving; the dialog's listeners decide what each button
   * does.
   */
  @Override
  public void onBackPressed()
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
    localBuilder.setTitle(StringRes.cancel_request_title);
    localBuilder.setMessage(StringRes.cancel_request_message);
    localBuilder.setNegativeButton(StringRes.str_cancel, new RentalNewRequestDismissListener(this));
    localBuilder.setPositiveButton(StringRes.str_Ok, new RentalNewRequestNoDialogListener(this));
    localBuilder.create().show();
  }

  /**
   * Clearing the start time makes the next request start a full timeout instead of resuming this
   * one.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCancelRequestByUser(UserCancelEvent paramUserCancelEvent)
  {
    AppLog.log("Socket Cancelled Request By User Event Bus");
    countDownTimer.cancel();
    preferences.setNewRequestStartTime(0L);
    preferences.setNewRequestScreen(false);
    showRequestCancelledDialog();
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Lets the request show over the lock screen, wake the display and keep it on.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    binding = DataBindingUtil.setContentView(this, LayoutIds.activity_new_request);
    // Must run before any accept or reject, because it sets tripId; startCountdown needs the
    // binding created above.
    populateRequestViews();
    startCountdown();
    // Sets serverRunning, which autoRejectRequest reads to choose between socket and API.
    startPingServiceIfNotRunning();
    new Handler().postDelayed(new RentalNewRequestRunnable(this), 500L);
  }

  /**
   * countDownTimer is null-checked here because onCreate may throw before startCountdown runs.
   */
  @Override
  protected void onDestroy()
  {
    if (EventBusProvider.getBus().isRegistered(this)) {
      EventBusProvider.getBus().unregister(this);
    }
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  /**
   * Has no threadMode, so EventBus delivers it on the posting thread. Parse and navigation errors
   * are caught and only printed, which leaves the screen open.
   */
  @Subscribe
  public void onDriverRequestAccepted(DriverAcceptedEvent paramDriverAcceptedEvent)
  {
    try
    {
      hideProgressDialog();
      preferences.setNewRequestStartTime(0L);
      preferences.setNewRequestScreen(false);
      openPickupScreen(new JSONObject(paramDriverAcceptedEvent.getData()));
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  /**
   * Resets the request state and trip type -1 before returning to MainActivity.
   */
  @Subscribe
  public void onDriverRequestCancelled(DriverCancelledEvent paramDriverCancelledEvent)
  {
    hideProgressDialog();
    preferences.setNewRequestStartTime(0L);
    preferences.setNewRequestScreen(false);
    MainActivity.start(this);
    preferences.setCurrentTripType(-1);
    finish();
  }

  /**
   * The sound is stopped here and onResume does not restart it.
   */
  @Override
  protected void onPause()
  {
    super.onPause();
    ConnectionFlag.disable();
    if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
      mediaPlayer.stop();
    }
  }

  /**
   * Marks this screen as the active new-request screen with trip type 2 and trip screen 1.
   */
  @Override
  protected void onResume()
  {
    super.onResume();
    preferences.setNewRequestScreen(true);
    preferences.setCurrentTripType(2);
    preferences.setTripScreen(1);
    ConnectionFlag.enable();
  }

  /**
   * Acts only when the data is non-null and parses as JSON; the parsed object itself is discarded.
   * Other request types are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSocketError(SocketErrorEvent paramSocketErrorEvent)
  {
    AppLog.log("Socket Cancelled Request By User Event Bus");
    String str = paramSocketErrorEvent.getData();
    if (str != null)
    {
      try
      {
        new JSONObject(str);
        // fall back to the API for the request that failed on the socket
        switch (paramSocketErrorEvent.getRequestType())
        {
        case 5: 
          callRejectApi(tripId);
          break;
        case 7: 
          callAcceptApi(tripId);
          break;
        default: 
          break;
        }
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }
  }

  @Subscribe(threadMode=ThreadMode.MAIN)
  public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent paramTripAlreadyCancelledEvent)
  {
    AppLog.log("Socket Cancelled Request By User Event Bus");
    hideProgressDialog();
    if (!isFinishing()) {
      showRideCancelledDialog(paramTripAlreadyCancelledEvent.getMessage());
    }
  }

  /**
   * Registers here but unregisters only in onDestroy, so events still arrive while the activity is
   * stopped.
   */
  @Override
  protected void onStart()
  {
    super.onStart();
    if (!EventBusProvider.getBus().isRegistered(this)) {
      EventBusProvider.getBus().register(this);
    }
  }

  @Override
  protected void onStop()
  {
    super.onStop();
  }

  /**
   * Ignores both arguments and always applies the slide-in-top and slide-out-bottom animations.
   */
  @Override
  public void overridePendingTransition(int paramInt1, int paramInt2)
  {
    super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
  }
}
