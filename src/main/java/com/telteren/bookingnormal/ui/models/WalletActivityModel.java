/*
 * Gson fills only raw string fields, and the Wallet getters turn amount, payment type and top-up
 * date into numbers through AppUtils when they are read. A malformed value therefore surfaces at
 * the getter, not while the page is parsed.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

import com.telteren.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of wallet/history_driver: the entries and whether it is the last page ("Y"/"N").
 */
public class WalletActivityModel {
    @SerializedName("is_last")
    private String isLast;
    @SerializedName("wallet")
    private List<Wallet> wallet;

    public String getIsLast() {
        return isLast;
    }

    public List<Wallet> getWallet() {
        // A page with no "wallet" key gives a fresh empty list instead of null, so callers can
        // always iterate.
        return wallet == null ? new ArrayList<>() : wallet;
    }

    public static class Wallet {
        @SerializedName("id")
        private String id;
        @SerializedName("amount")
        private String amount;
        @SerializedName("payment_type")
        private String paymentType;
        @SerializedName("description")
        private String description;
        @SerializedName("status")
        private String status;
        @SerializedName("trip_id")
        private String tripId;
        @SerializedName("topup_date")
        private String topupDate;

        public String getId() {
            return id;
        }

        public Double getAmount() {
            return AppUtils.toDouble(amount);
        }

        public int getPaymentType() {
            // A missing or unparsable payment type becomes 0 through the default passed here.
            return AppUtils.parseIntOrDefault(paymentType, 0);
        }

        public String getDescription() {
            return description;
        }

        public String getStatus() {
            // A missing status becomes an empty string so callers can compare it without a null
            // check.
            return status == null ? "" : status;
        }

        public String getTripId() {
            return tripId;
        }

        public Long getTopupDate() {
            return AppUtils.toLong(topupDate);
        }
    }
}
