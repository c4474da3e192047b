/*
 * Preset of DecimalInputFilter, so "1234567.89" passes while "12345678" or "1.234" is refused.
 */
package com.telteren.core.utils;

/**
 * Money amounts: up to 7 digits and 2 decimals.
 */
public class AmountInputFilter extends DecimalInputFilter {

    public AmountInputFilter() {
        super(7, 2);
    }
}
