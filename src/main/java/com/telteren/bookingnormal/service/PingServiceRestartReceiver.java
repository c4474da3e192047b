/*
 * Restarts PingService each time this broadcast arrives, using the receiving context's
 * startService. Any exception from the start, such as the platform refusing a background service
 * start, is printed and swallowed.
 */
package com.telteren.bookingnormal.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PingServiceRestartReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.e("PingService Stopped", "BroadCast Received, Restarting Service");
        try
        {
            context.startService(new Intent(context, PingService.class));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
