/*
 * Shared helpers for the side-menu tests that find what the driver sees and act on it under
 * Robolectric. Most checks poll through TestSupport.await, because the screens update only after
 * the server replies. The finders look in the activity's decor view, in the latest shown dialog
 * and in the latest toast. The dialog helpers act on the alert dialog showing last, and after a
 * click they idle the main looper so posted work runs before the test goes on.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalritor.driver.testing.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The side-menu tests' shared steps: start a screen as its caller does, find what the driver sees. */
final class Screens {

    /**
     * Only static helpers; the class cannot be instantiated.
     */
    private Screens() {
    }

    /** Waits until a visible text of the screen or of its latest dialog contains wanted. */
    static boolean shows(Activity activity, String wanted) {
        // The text also counts when it is in a dialog or the latest toast; String.valueOf turns a
        // missing toast into "null" rather than throwing.
        return TestSupport.await(() -> TestSupport.has(activity.getWindow().getDecorView(), wanted)
                || TestSupport.dialogWith(wanted) != null || String.valueOf(ShadowToast.getTextOfLatestToast()).contains(wanted));
    }

    /** The text of the screen's view with that id, or null while it is not there. */
    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null when no view has that id, so callers can tell an absent view from empty
        // text.
        return view == null ? null : String.valueOf(view.getText());
    }

    /** Waits until no progress dialog shows (the screen's requests have answered). */
    static boolean settled() {
        // Settled once the latest dialog is not a progress dialog or is no longer showing; an
        // unrelated alert shown last therefore also counts as settled.
        return TestSupport.await(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The alert dialog showing last. */
    static androidx.appcompat.app.AlertDialog alert() {
        // Walks from the newest shown dialog backwards, so a newer showing alert wins over an
        // older one and dismissed alerts are skipped.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
                return (androidx.appcompat.app.AlertDialog) dialog;
            }
        }
        // Fails the test and lists every shown dialog to help find what was on screen instead.
        throw new AssertionError("No alert dialog shows: " + ShadowDialog.getShownDialogs());
    }

    /** Waits until an alert dialog shows wanted. */
    static boolean alertShows(String wanted) {
        return TestSupport.await(() -> {
            // Unlike alert(), any alert dialog still showing matches, not only the newest one.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing() && TestSupport.has(dialog.getWindow().getDecorView(), wanted)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Presses a button of the alert dialog showing last and lets its click run. */
    static void press(int button) {
        // performClick runs the listener only; idling the main looper lets the work it posts, such
        // as dismissing or starting a screen, finish before the next check.
        alert().getButton(button).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the item showing text in the list of the alert dialog showing last. */
    static void choose(String text) {
        // Items are compared by their string form and the first exact match is clicked;
        // getChildAt(i) assumes the visible rows start at position 0.
        android.widget.ListView list = alert().getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No item " + text);
    }

    /** Whether a row of the list, bound as the list binds it, shows wanted. */
    @SuppressWarnings("unchecked")
    static boolean rowsShow(androidx.recyclerview.widget.RecyclerView list, String wanted) {
        // The unchecked cast lets the adapter's create and bind calls take plain ViewHolder types.
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter =
                (androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a fresh holder for every position rather than reading the laid-out
            // rows, so rows outside the visible area are checked too.
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (TestSupport.has(holder.itemView, wanted)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for a view of the screen showing exactly text and clicks it or the row holding it. */
    static void click(Activity activity, String text) {
        // A one-element array lets the waiting lambda hand the found view back to this method.
        View[] found = new View[1];
        // Looks in the screen first, then in the latest dialog, but only while that dialog is
        // showing.
        TestSupport.await(() -> (found[0] = TestSupport.find(activity.getWindow().getDecorView(), text)) != null || (ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && (found[0] = TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null));
        if (found[0] == null) {
            throw new AssertionError("No view shows " + text);
        }
        View view = found[0];
        // Climbs from the matched view to the first ancestor with a click listener; for example, a
        // label inside a list row leads to the row being tapped. If none has a listener, the climb
        // stops at the root.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        TestSupport.tap(view);
    }
}
