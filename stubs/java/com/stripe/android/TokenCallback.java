// Stand-in for com.stripe.android.TokenCallback (Stripe Android SDK, not served): the answer to
// Stripe.createToken.
package com.stripe.android;

import com.stripe.android.model.Token;

public interface TokenCallback {
    void onError(Exception error);

    void onSuccess(Token token);
}
