/*
 * Gson model of a notifications array. Each Notification keeps its date as a string and converts
 * it only when read.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

import com.telteren.core.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of alert/notification.
 */
public class NotificationList {
    @SerializedName("notifications")
    private List<Notification> notifications;

    public List<Notification> getNotifications() {
        // A missing key yields an empty list, so a page with no notifications iterates as empty.
        return notifications == null ? new ArrayList<>() : notifications;
    }

    /**
     * Serializable, so a single notification can be put into an Intent or Bundle.
     */
    public static class Notification implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("message")
        private String message;
        @SerializedName("date")
        private String date;

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        /** Milliseconds. */
        public Long getDate() {
            // Converts through AppUtils.toLong on every call; the raw string is never exposed.
            return AppUtils.toLong(date);
        }
    }
}
