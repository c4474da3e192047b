/*
 * Checks that the photo and signature screen will not finish without a proof, then gets a
 * signature from the pad screen and returns its file path. stroke feeds the pad one drawn line of
 * touch events. The pad's result is handed back to the first screen by hand, and the final check
 * reads the file behind the returned path.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalritor.driver.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.databinding.StringRes;

/** The delivery proof: an e-signature handed back to the drop-off screen. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoSignatureActivityTest {

    /**
     * Draws one continuous line with four events sharing one down time: down at (20,20), moves to
     * (60,50) and (120,80) at 20 and 40 ms, and up at (120,80) at 60 ms.
     */
    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 80, 0));
    }

    @Test
    public void signatureDrawnOnThePadIsHandedBack() throws Exception {
        TestSupport.signedIn();
        // filePath is null, so the screen starts with no photo and no signature.
        TakePhotoSignatureActivity screen = TestSupport.open(TakePhotoSignatureActivity.class, new Intent().putExtra("filePath", (String) null));
        TestSupport.tap(screen.findViewById(app.databinding.ViewIds.btnDone));
        assertTrue(Screens.shows(screen, screen.getString(StringRes.error_take_photo_sign)));
        // With no proof, done shows an error and the screen stays open.
        assertFalse(screen.isFinishing());

        TestSupport.tap(screen.findViewById(app.databinding.ViewIds.tvESign));
        ShadowActivity.IntentForResult sign = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TakeSignatureActivity.class.getName(), sign.intent.getComponent().getClassName());
        TakeSignatureActivity pad = TestSupport.open(TakeSignatureActivity.class, sign.intent);
        stroke(pad.binding.signaturePad);
        // Save is enabled only after something has been drawn on the pad.
        assertTrue(pad.binding.btnSave.isEnabled());
        TestSupport.tap(pad.binding.btnSave);
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());

        // The pad's result intent is handed back by hand, as Robolectric does not pass it between
        // activities.
        shadowOf(screen).receiveResult(sign.intent, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        TestSupport.tap(screen.findViewById(app.databinding.ViewIds.btnDone));
        String path = shadowOf(screen).getResultIntent().getStringExtra("signaturePath");
        // The returned signaturePath must point to a non-empty file, which proves the drawing was
        // written out.
        assertTrue(new File(path).length() > 0);
    }
}
