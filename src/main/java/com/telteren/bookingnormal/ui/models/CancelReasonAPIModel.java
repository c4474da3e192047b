/*
 * Gson model of the reply's reason list, where each reason carries an id, its text and a local
 * checked flag.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of company/cancellation_reason: the reasons a driver may give for cancelling. */
public class CancelReasonAPIModel {

    /**
     * Null when the reply has no reason key; getReason passes that null through unchanged.
     */
    @SerializedName("reason")
    private List<Reason> reason;

    public List<Reason> getReason() {
        return reason;
    }

    public static class Reason {

        @SerializedName("id")
        private String id;
        @SerializedName("reason")
        private String reason;
        /**
         * Marked transient, so Gson neither reads nor writes it. It is false after parsing and
         * changes only through setChecked.
         */
        private transient boolean checked;

        public String getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
