/*
 * Lets the user drag the floating button window of a FloatingWidgetService, and turns a tap on it
 * into opening the screen for the current trip. ACTION_DOWN records the window and touch origin
 * and shows the close button. ACTION_MOVE shifts the window by the finger's raw-screen offset and
 * starts or clears the close button's wiggle. ACTION_UP either launches an activity chosen from
 * the service's static keepAlive and isRunning values or hides the close button, and a release
 * over the close button stops the service. The listener reads and writes the service's layout
 * params, bindings and its wasMoved and dragging flags directly.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.telteren.bookingnormal.ui.activities.booking.BookingTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateDropOffActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationDropOffActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalDropOffActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripPickupActivity;
import com.telteren.core.network.ApiRequest;

class FloatingWidgetTouchListener implements View.OnTouchListener {

    /**
     * Window position captured on ACTION_DOWN. Each move is applied as an offset from it rather
     * than added to the last position, so rounding does not build up across events.
     */
    private int startWindowX;
    private int startWindowY;
    /**
     * Touch position relative to the view at ACTION_DOWN, used only in the slop test that tells a
     * tap from a drag.
     */
    private float startTouchX;
    private float startTouchY;
    // Raw screen coordinates where the touch started
    private float startRawX;
    private float startRawY;
    /**
     * True while the gesture still counts as a tap. It starts true, and once a move falls outside
     * the slop it stays false until the next ACTION_DOWN.
     */
    private boolean moved;

    final FloatingWidgetService service;

    FloatingWidgetTouchListener(FloatingWidgetService service) {

        this.service = service;
        moved = true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            // Returning true claims the gesture, so the later MOVE and UP events come to this
            // listener.
            case MotionEvent.ACTION_DOWN:
                startWindowX =  service.buttonLayoutParams.x;
                startWindowY =  service.buttonLayoutParams.y;
                startTouchX = motionEvent.getX();
                startTouchY = motionEvent.getY();
                moved = true;
                startRawX = motionEvent.getRawX();
                startRawY = motionEvent.getRawY();
                service.closeButtonBinding.closeButton.setVisibility(View.VISIBLE);
                return true;

            case MotionEvent.ACTION_MOVE:

                // Move the button along with the finger
                float actualX = motionEvent.getRawX();
                float actualY = motionEvent.getRawY();
                // Raw screen coordinates are used because the view moves under the finger, which
                // would skew view-relative positions. Example: a down at raw (100,200) with the
                // window at (50,50), then the finger at (130,180), gives pan (30,-20) and a window
                // at (80,30).
                float panX = Math.round(actualX - startRawX);
                float panY = Math.round(actualY - startRawY);
                service.buttonLayoutParams.x = startWindowX + (int) panX;
                service.buttonLayoutParams.y = startWindowY + (int) panY;
                service.buttonWindowManager.updateViewLayout(service.floatingButtonBinding.getRoot(), service.buttonLayoutParams);
                // Re-tested only while still true, so a drag that comes back to its starting point
                // is not treated as a tap.
                if (moved) moved = service.isTouchWithinSlop(startTouchX, motionEvent.getX(), startTouchY, motionEvent.getY());
                // wasMoved records whether the wiggle is running, so the animation starts once on
                // entering the close button and is cleared once on leaving it.
                if (service.isOverCloseButton()) {
                    if (!service.wasMoved) {
                        service.startWiggleAnimation();
                        service.wasMoved = true;
                    }
                } else if (service.wasMoved) {
                    service.closeButtonBinding.closeButton.clearAnimation();
                    service.wasMoved = false;
                }
                return true;

            case MotionEvent.ACTION_UP:
                // A tap needs every move and the release point to stay within slop. The close
                // button is hidden only in the else branch, so after a tap it stays visible.
                if (moved && service.isTouchWithinSlop(startTouchX, motionEvent.getX(), startTouchY, motionEvent.getY())) {
                    // keepAlive true selects the pickup screens and false the drop-off screens.
                    // isRunning picks the trip type: 1 also depends on the pool-request
                    // preference, and any value other than 1, 2, 3 or 5 opens
                    // ApiRequest.fallbackActivity.
                    if (FloatingWidgetService.keepAlive) {
                        switch (FloatingWidgetService.isRunning) {
                            case 1:
                                if (service.prefs.isPoolRequest()) {
                                    service.launchActivity(BookingTripPickupActivity.class);
                                } else {
                                    service.launchActivity(TripPickupActivity.class);
                                }
                                break;
                            case 2:
                                service.launchActivity(RentalTripPickupActivity.class);
                                break;
                            case 3:
                                service.launchActivity(CorporateTripPickupActivity.class);
                                break;
                            case 5:
                                service.launchActivity(OutStationTripPickupActivity.class);
                                break;
                            default:
                                // The fallback is started directly with startActivity, not through
                                // launchActivity.
                                Intent intent = new Intent(service, ApiRequest.fallbackActivity);
                                service.startActivity(intent);
                                break;
                        }
                    } else {
                        switch (FloatingWidgetService.isRunning) {
                            case 1:
                                service.launchActivity(DropOffActivity.class);
                                break;
                            case 2:
                                service.launchActivity(RentalDropOffActivity.class);
                                break;
                            case 3:
                                service.launchActivity(CorporateDropOffActivity.class);
                                break;
                            case 5:
                                service.launchActivity(OutStationDropOffActivity.class);
                                break;
                            default:
                                Intent intent = new Intent(service, ApiRequest.fallbackActivity);
                                service.startActivity(intent);
                                break;
                        }
                    }
                } else {
                    service.closeButtonBinding.closeButton.clearAnimation();
                    service.closeButtonBinding.closeButton.setVisibility(View.GONE);
                }
                // Checked after the tap handling, so a release over the close button stops the
                // service even when it also counted as a tap; dragging is set before stopSelf is
                // called.
                if (service.isOverCloseButton()) {
                    service.dragging = true;
                    service.stopSelf();
                }
                return true;
        }
        // Other actions, such as ACTION_CANCEL, return false and leave the window and the close
        // button as the last move left them.
        return false;
    }
}
