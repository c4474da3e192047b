/*
 * main runs the nested Window class as a one-test JUnit run, so that Robolectric sets up the app.
 * Window.run starts the launcher activity, feeds in one location fix and opens a Swing window
 * unless the display is headless. It then loops about every 16 ms on the test thread: it swaps in
 * any newly started activity, finds the top dialog and replays queued keys and mouse presses as
 * Android events. Each round also advances the main looper and renders the activity and the dialog
 * into frame. The Swing thread only fills touches and keys, paints frame and clears open on close;
 * these fields are all the two threads share.
 */
package com.jalritor.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a launcher would (the MAIN/LAUNCHER activity of the manifest) inside Robolectric,
 * and shows it in a desktop window: frames are drawn with native graphics, mouse clicks become touches.
 * Robolectric only runs inside its test runner, so main() runs one Robolectric "test" with JUnitCore.
 *
 * A screen that the shown activity starts takes its place; a dialog it shows is drawn over it and takes the clicks;
 * typing goes to the focused view (Escape is Back).
 *
 * <p>-Dapp.seconds=N closes it after N seconds (headless: 3 s by default); -Dapp.png=FILE writes the last frame;
 * -Dapp.location=lat,lng is where the phone is (default 40.7580,-73.9855, in the stand-in server's service area).
 */
public final class RunApp {

    public static void main(String[] args) {
        // RobolectricTestRunner sets java.awt.headless=true; AWT caches its answer, so ask it first.
        System.err.println("headless: " + GraphicsEnvironment.isHeadless());
        // Failure traces go to stderr, and the exit code is 1 unless the single run passed.
        Result result = JUnitCore.runClasses(Window.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Window {
        /**
         * Each entry is {MotionEvent action, x, y} in panel pixels. The Swing thread adds entries
         * and the loop drains them, hence a concurrent queue.
         */
        private final ConcurrentLinkedQueue<int[]> touches = new ConcurrentLinkedQueue<>();
        /** Typed characters (String) and keys (Integer key codes: Escape is Back, Backspace is Delete). */
        private final ConcurrentLinkedQueue<Object> keys = new ConcurrentLinkedQueue<>();
        /**
         * Cleared by the window's close listener; the loop stops at its next check.
         */
        private final AtomicBoolean open = new AtomicBoolean(true);
        /**
         * Written by the loop and read by paintComponent on the Swing thread; volatile so that a
         * repaint sees the latest image.
         */
        private volatile BufferedImage frame;

        @Test
        public void run() throws Exception {
            Activity activity = startLauncherActivity();
            // The phone knows where it is: one fix of the location set by -Dapp.location ("lat,lng").
            String[] here = System.getProperty("app.location", "40.7580,-73.9855").split(",");
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(here[0]));
            fix.setLongitude(Double.parseDouble(here[1]));
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            // Hands the fix to the shadow LocationManager, so the app's location requests get this
            // position.
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            View decor = activity.getWindow().getDecorView();
            // There is no window when headless; then the loop only renders, and the PNG is written
            // if one was asked for.
            JFrame window = GraphicsEnvironment.isHeadless() ? null : showWindow(activity.getTitle(), decor);
            long seconds = Long.getLong("app.seconds", 0);
            // A zero or unset app.seconds means running until the window is closed. With no window
            // that could never happen, so it becomes 3 s. Example: headless with no property gives
            // a deadline of now + 3000 ms.
            if (seconds <= 0 && window == null) seconds = 3;
            long deadline = seconds * 1000 + System.currentTimeMillis();
            // Kept across loop rounds, so MOVE and UP events carry the time of the press that
            // began their gesture.
            long downTime = 0;
            while (open.get() && (seconds <= 0 || System.currentTimeMillis() < deadline)) {
                // Like a phone, the screen an activity starts comes to the front.
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started != null && started.getComponent() != null) {
                    Activity next = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                            .asSubclass(Activity.class), started).setup().get();
                    // Dexter's permission screen is see-through: the screen under it stays in view.
                    if (!next.getClass().getName().startsWith("com.karumi.dexter")) {
                        activity = next;
                        decor = activity.getWindow().getDecorView();
                        System.err.println("Showing " + activity.getClass().getName());
                    }
                }
                // A dialog the screen shows (a picker, a question) is in front: it takes the keys and touches.
                Dialog dialog = topDialog();
                // at is the dialog window's offset on screen, {0, 0} when there is no dialog, and
                // it is subtracted from every touch.
                int[] at = dialog == null ? new int[2] : place(dialog.getWindow().getDecorView(), decor);
                for (Object key; (key = keys.poll()) != null; ) {
                    if (key instanceof Integer) {
                        // A key code is sent as a down event and then an up event, to the dialog
                        // if one is in front.
                        dispatch(activity, dialog, new KeyEvent(KeyEvent.ACTION_DOWN, (Integer) key));
                        dispatch(activity, dialog, new KeyEvent(KeyEvent.ACTION_UP, (Integer) key));
                    } else {
                        // Typed text goes through the virtual keyboard map, which yields the key
                        // events, shift included, that produce those characters.
                        for (KeyEvent ev : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD)
                                .getEvents(key.toString().toCharArray())) {
                            dispatch(activity, dialog, ev);
                        }
                    }
                }
                for (int[] t; (t = touches.poll()) != null; ) {
                    if (t[0] == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
                    // Example: a click at panel point (540, 1500) over a dialog placed at (40,
                    // 800) reaches the dialog as (500, 700). The meta state is 0.
                    MotionEvent ev = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), t[0], t[1] - at[0], t[2] - at[1], 0);
                    if (dialog != null) dialog.dispatchTouchEvent(ev); else activity.dispatchTouchEvent(ev);
                    // The event goes back to the pool once it has been dispatched.
                    ev.recycle();
                }
                // Advances the looper clock by 16 ms, running the tasks and animation frames due
                // in that span, about 60 frames a second.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                frame = render(decor);
                // Looked up again, since the input and the idling above may have opened or closed
                // a dialog.
                dialog = topDialog();
                if (dialog != null) {
                    View front = dialog.getWindow().getDecorView();
                    int[] where = place(front, decor);
                    // The dialog's image is painted over the screen's image at the place computed
                    // for it.
                    frame.getGraphics().drawImage(render(front), where[0], where[1], null);
                }
                if (window != null) SwingUtilities.invokeLater(window::repaint);
                // The sleep keeps the loop close to real time between rounds.
                Thread.sleep(16);
            }
            String png = System.getProperty("app.png", "");
            // This image is a fresh render of the activity's decor view.
            if (!png.isEmpty()) ImageIO.write(render(decor), "png", new File(png));
            // dispose runs on the Swing thread, like every other window call here.
            if (window != null) SwingUtilities.invokeLater(window::dispose);
        }

        private static Activity startLauncherActivity() throws Exception {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // The driver answers "Allow" to the permissions the app asks for, as on a phone.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                    .getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions);
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            // As a phone does when the app starts, its own content providers are created.
            for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(pkg, PackageManager.GET_PROVIDERS).providers) {
                // Providers in androidx packages are skipped; every other declared provider is
                // created under its authority before the activity starts.
                if (!provider.name.startsWith("androidx.")) {
                    Robolectric.setupContentProvider(
                            Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
                }
            }
            List<ResolveInfo> found =
                    RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            // The first launcher match is the one started.
            if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
            Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            launch.setClassName(pkg, cls.getName());
            System.err.println("Launching " + cls.getName());
            return Robolectric.buildActivity(cls, launch).setup().get();
        }

        /**
         * Searches the shown dialogs newest first. It returns the first that is still showing and
         * has a laid-out window. A dialog of zero width is passed over until layout, because
         * render cannot create a bitmap with zero width.
         */
        private static Dialog topDialog() {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (d.isShowing() && d.getWindow() != null && d.getWindow().getDecorView().getWidth() > 0) return d;
            }
            return null;
        }

        /** Where the dialog's window sits on the screen: at the bottom for a bottom sheet's gravity, else centred. */
        private static int[] place(View front, View screen) {
            // A decor view without window layout params is treated as centred.
            int gravity = front.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) front.getLayoutParams()).gravity : Gravity.CENTER;
            // The horizontal position is always centred. Example: on a 1080x1920 screen, a
            // 1000x600 dialog gets x 40, with y 660 when centred or 1320 for bottom gravity.
            int x = (screen.getWidth() - front.getWidth()) / 2;
            int y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? screen.getHeight() - front.getHeight()
                    : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? 0 : (screen.getHeight() - front.getHeight()) / 2;
            // A dialog larger than the screen is pinned at 0 rather than placed off-screen.
            return new int[] {Math.max(0, x), Math.max(0, y)};
        }

        private static void dispatch(Activity activity, Dialog dialog, KeyEvent ev) {
            if (dialog != null) dialog.dispatchKeyEvent(ev); else activity.dispatchKeyEvent(ev);
        }

        private static BufferedImage render(View view) {
            // The view must already have a non-zero size, because a bitmap cannot be created with
            // zero width or height.
            int w = view.getWidth(), h = view.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            int[] argb = new int[w * h];
            // Bitmap and BufferedImage both use packed ARGB ints, so the pixels copy row by row
            // with stride w and no conversion.
            bitmap.getPixels(argb, 0, w, 0, 0, w, h);
            // Frees the bitmap's pixel memory right away, since a new bitmap is made every frame.
            bitmap.recycle();
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, w, h, argb, 0, w);
            return image;
        }

        private JFrame showWindow(CharSequence title, View decor) throws Exception {
            // invokeAndWait builds the window on the Swing thread and blocks until that is done;
            // the one-slot array carries the frame out of the lambda.
            JFrame[] holder = new JFrame[1];
            SwingUtilities.invokeAndWait(() -> {
                JPanel panel = new JPanel() {
                    @Override
                    protected void paintComponent(Graphics g) {
                        super.paintComponent(g);
                        if (frame != null) g.drawImage(frame, 0, 0, null);
                    }
                };
                // The panel has the decor's pixel size, so a mouse position is the touch position
                // with no scaling.
                panel.setPreferredSize(new Dimension(decor.getWidth(), decor.getHeight()));
                MouseAdapter mouse = new MouseAdapter() {
                    @Override public void mousePressed(MouseEvent e) { touch(MotionEvent.ACTION_DOWN, e); }
                    @Override public void mouseDragged(MouseEvent e) { touch(MotionEvent.ACTION_MOVE, e); }
                    @Override public void mouseReleased(MouseEvent e) { touch(MotionEvent.ACTION_UP, e); }
                };
                panel.addMouseListener(mouse);
                panel.addMouseMotionListener(mouse);
                panel.setFocusable(true);
                panel.addKeyListener(new KeyAdapter() {
                    @Override public void keyTyped(java.awt.event.KeyEvent e) {
                        char c = e.getKeyChar();
                        // Only printable characters are queued here; Escape, Backspace and Enter
                        // come through keyPressed, and other control characters are dropped.
                        if (c >= ' ' && c != 127) keys.add(String.valueOf(c));
                    }

                    @Override public void keyPressed(java.awt.event.KeyEvent e) {
                        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) keys.add(KeyEvent.KEYCODE_BACK);
                        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_BACK_SPACE) keys.add(KeyEvent.KEYCODE_DEL);
                        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) keys.add(KeyEvent.KEYCODE_ENTER);
                    }
                });
                JFrame f = new JFrame(String.valueOf(title));
                // Closing disposes the frame, which fires windowClosed and clears open.
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.addWindowListener(new WindowAdapter() {
                    @Override public void windowClosed(WindowEvent e) { open.set(false); }
                });
                f.add(panel);
                f.pack();
                f.setLocation(0, 0);
                f.setVisible(true);
                // The panel takes focus so that keystrokes reach its key listener.
                panel.requestFocusInWindow();
                holder[0] = f;
            });
            return holder[0];
        }

        private void touch(int action, MouseEvent e) {
            // Runs on the Swing thread; the coordinates are panel pixels, and the loop offsets
            // them by the dialog's position.
            touches.add(new int[] {action, e.getX(), e.getY()});
        }
    }
}
