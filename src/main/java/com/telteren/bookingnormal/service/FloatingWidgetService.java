/*
 * Runs as a foreground service that shows a draggable floating button over other apps, plus a
 * hidden close target at the bottom centre of the screen. onStartCommand builds both overlay
 * windows once, restores the button's saved position and hands all touch handling to
 * FloatingWidgetTouchListener, which is given this service. The slop check, the close-target hit
 * test, the wiggle animation and the activity launch are package-visible helpers that are not
 * called within this class, and so are the dragging and wasMoved flags. onDestroy saves the button
 * position unless a drag is in progress, then removes both windows.
 */
package com.telteren.bookingnormal.service;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import app.databinding.AnimRes;
import app.databinding.LayoutIds;
import app.databinding.StyleRes;
import com.driver.app.databinding.FloatingButtonBinding;
import com.driver.app.databinding.FloatingCloseBinding;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppPreferences;

public class FloatingWidgetService extends Service {

    public static boolean keepAlive = true;
    public static int isRunning = 1;
    FloatingButtonBinding floatingButtonBinding;
    FloatingCloseBinding closeButtonBinding;
    WindowManager buttonWindowManager;
    private WindowManager closeWindowManager;
    /**
     * Half the display width and the full display height in pixels. Both are measured once, in
     * onStartCommand, and isOverCloseButton compares against them.
     */
    private int screenWidthHalf;
    private int screenHeight;
    /**
     * Window position of the floating button. Because gravity is TOP|START, x and y are offsets
     * from the top-left corner, and these are the values saved to preferences.
     */
    WindowManager.LayoutParams buttonLayoutParams;
    AppPreferences prefs;
    /**
     * While this is true, onDestroy skips saving the button position.
     */
    boolean dragging = false;
    boolean wasMoved = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The app theme is set before any layout is inflated from this context, so themed
        // attributes in the overlay layouts resolve.
        setTheme(StyleRes.AppTheme);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The position is stored only when the button exists and no drag is under way, so a
        // coordinate taken in the middle of a drag is never saved.
        if (buttonLayoutParams != null && !dragging) {
            prefs.setInt("position_x", buttonLayoutParams.x);
            prefs.setInt("position_y", buttonLayoutParams.y);
        }
        // Each overlay view is removed from the window manager it was added to in onStartCommand.
        if (floatingButtonBinding != null) {
            buttonWindowManager.removeView(floatingButtonBinding.getRoot());
        }
        if (closeButtonBinding != null) {
            closeWindowManager.removeView(closeButtonBinding.getRoot());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This runs on every start command, before the null check, so the foreground notification
        // is posted even when the service is started again.
        startForegroundNotification();
        // The overlay is built only on the first start; later start commands reuse the existing
        // windows.
        if (floatingButtonBinding == null) {
            floatingButtonBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this),
                    LayoutIds.layout_app_floating_button, null, false);
            closeButtonBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this),
                    LayoutIds.layout_app_floating_close, null, false);
            // From Android O onward the window type is TYPE_APPLICATION_OVERLAY; earlier versions
            // use TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input to the windows underneath.
            buttonLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                            WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
            );
            buttonLayoutParams.gravity = Gravity.TOP | Gravity.START;
            prefs = new AppPreferences(this);
            // Restores the saved position. With nothing saved, the button starts at x 0 and y 100
            // from the top-left corner.
            buttonLayoutParams.x = prefs.getInt("position_x", 0);
            buttonLayoutParams.y = prefs.getInt("position_y", 100);
            WindowManager.LayoutParams closeLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                            WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
            );
            // With BOTTOM gravity, y is measured upward from the bottom edge, so the close target
            // sits 50 px above the bottom, centred.
            closeLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            closeLayoutParams.y = 50;
            closeWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // The close window is added before the button window, so the button window is stacked
            // above it where they overlap.
            closeWindowManager.addView(closeButtonBinding.getRoot(), closeLayoutParams);
            buttonWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            buttonWindowManager.addView(floatingButtonBinding.getRoot(), buttonLayoutParams);
            closeButtonBinding.closeButton.setVisibility(View.GONE);
            // getSize reports the app-usable display size, which can leave out system bars. On a
            // 1080-wide display, screenWidthHalf is 540.
            Display display = closeWindowManager.getDefaultDisplay();
            final Point size = new Point();
            display.getSize(size);
            screenWidthHalf = size.x / 2;
            screenHeight = size.y;
            AppLog.info(" width " + screenWidthHalf + " height " + screenHeight);
            floatingButtonBinding.floatingButton.setOnTouchListener(new FloatingWidgetTouchListener(this));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    final void startWiggleAnimation() {
        // The wiggle repeats with no end. This needs closeButtonBinding, which exists only after
        // the first start command.
        Animation wiggleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), AnimRes.anim_wiggle);
        wiggleAnimation.setRepeatCount(Animation.INFINITE);
        closeButtonBinding.closeButton.startAnimation(wiggleAnimation);
    }

    private void startForegroundNotification() {
        // The fixed notification id 1337 means repeated starts update the same notification.
        startForeground(1337, PingService.getNotification(getBaseContext()));
    }

    /**
     * Counts a touch as stationary when neither axis moved more than 5 px. Moving from (100, 200)
     * to (104, 203) is within slop; moving to (106, 200) is not.
     */
    final boolean isTouchWithinSlop(float oldX, float x, float oldY, float y) {
        float slop = 5;
        float dx = Math.abs(oldX - x);
        float dy = Math.abs(oldY - y);
        return !(dx > slop) && !(dy > slop);
    }

    /**
     * Tests the button's top-left window position, not its centre. Horizontally, the allowed range
     * is the screen centre plus or minus half the close button's width plus a third of it: with
     * width 90 and half-screen 540, that is 540-45-30 = 465 to 615. Vertically, y must be at least
     * screenHeight minus (the close view's bottom plus 4/3 of its height): with bottom 60, height
     * 60 and screenHeight 2000, y must be at least 1860.
     */
    final boolean isOverCloseButton() {
        int xRangeMin = screenWidthHalf - closeButtonBinding.closeButton.getWidth() / 2
                - closeButtonBinding.closeButton.getWidth() / 3;
        int xRangeMax = screenWidthHalf + closeButtonBinding.closeButton.getWidth() / 2
                + closeButtonBinding.closeButton.getWidth() / 3;
        int yRangeMinFormBottom = closeButtonBinding.closeButton.getBottom() + closeButtonBinding.closeButton.getHeight()
                + closeButtonBinding.closeButton.getHeight() / 3;
        return buttonLayoutParams.x >= xRangeMin &&
                buttonLayoutParams.x <= xRangeMax &&
                buttonLayoutParams.y >= screenHeight - yRangeMinFormBottom;
    }

    /**
     * Starts the given activity through a PendingIntent and falls back to a direct startActivity
     * if the PendingIntent is cancelled. FLAG_ACTIVITY_NEW_TASK is needed to start an activity
     * from a service context.
     */
    final void launchActivity(Class<?> activityClass) {
        Intent notificationIntent = new Intent(this, activityClass);
        notificationIntent.putExtra("is_from_notification", false);
        notificationIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        );
        // Request code 0 with FLAG_UPDATE_CURRENT makes calls for the same activity class share
        // one PendingIntent, and each call overwrites its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
            // The fallback starts the same intent directly.
            startActivity(notificationIntent);
        }
    }
}
