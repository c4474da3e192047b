/*
 * Read-only Gson model with three strings mapped from snake_case keys. It has getters only, so its
 * values come only from parsing.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

/**
 * The driver/bank_details reply (fields at the top level).
 */
public class BankDetailsModel {
    /**
     * A key missing from the reply leaves its field null.
     */
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("account_name")
    private String accountName;
    @SerializedName("account_number")
    private String accountNumber;

    public String getBankName() {
        return bankName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
