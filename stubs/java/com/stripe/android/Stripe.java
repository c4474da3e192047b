// Stand-in for com.stripe.android.Stripe (Stripe Android SDK, not served): a payment service that
// declines. createToken answers onError ("Your card was declined.") on the main thread, unless a
// test's own call to approveTokensForTest(true) lets it answer onSuccess with a new token id.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {
    private static volatile boolean approveForTest;

    public Stripe(Context context) {
    }

    /** Only tests call this; no app code does. */
    public static void approveTokensForTest(boolean approve) {
        approveForTest = approve;
    }

    /**
     * The publishable key is ignored; the library sends it with the card to Stripe's servers.
     */
    public void createToken(Card card, String publishableKey, TokenCallback callback) {
        boolean approve = approveForTest && card.validateCard();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (approve) {
                callback.onSuccess(new Token("tok_" + UUID.randomUUID().toString().replace("-", "")));
            } else {
                callback.onError(new Exception("Your card was declined."));
            }
        });
    }
}
