package com.jalritor.driver;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.databinding.StringRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringResTest {

    @Test
    public void fixedStringNumbersResolveToTheirOwnStrings() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("please_enter", context.getResources().getResourceEntryName(StringRes.please_enter));
        assertEquals("Please enter email", context.getString(StringRes.please_enter, "email"));
        assertEquals("OTP sent", context.getString(StringRes.otp_sent));
    }
}
