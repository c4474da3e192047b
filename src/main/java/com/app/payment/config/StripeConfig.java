/*
 * Stripe publishable key, read once from a system property when the class loads; later property
 * changes go unseen.
 */
package com.app.payment.config;

/**
 * Stripe settings. The publishable key is a setting (system property "stripe.publishable_key"),
 * empty unless the build or the run gives one.
 */
public final class StripeConfig {

    public static final String PUBLISHABLE_KEY = System.getProperty("stripe.publishable_key", "");

    private StripeConfig() {
    }
}
