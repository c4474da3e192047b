package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MarketRateClickListener implements DialogInterface.OnClickListener {
    final ConfigResponseListener owner;

    MarketRateClickListener(ConfigResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("market://details?id=" + owner.activity.getPackageName()));
        // If the device has no app for market links, nothing happens and the activity stays open;
        // it finishes only after the store page is launched.
        if (intent.resolveActivity(owner.activity.getPackageManager()) != null) {
            owner.activity.startActivity(intent);
            owner.activity.finish();

        }
    }
}
