/*
 * Gson model of a contact list in which each entry has an id, a contact name and a number.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The passenger/emergency_contact reply: the user's emergency contacts.
 */
public class ContactAPIModel {
    @SerializedName("contact")
    private List<ContactModel> contact;

    /**
     * Returns a fresh empty list when the key was missing, so callers can iterate without a null
     * check. Adding to that empty list changes nothing stored here.
     */
    public List<ContactModel> getContact() {
        return contact == null ? new ArrayList<>() : contact;
    }

    public static class ContactModel {
        @SerializedName("id")
        private String id;
        /**
         * The JSON key is contact_name, although the field is called name.
         */
        @SerializedName("contact_name")
        private String name;
        @SerializedName("contact_no")
        private String contactNo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContactNo() {
            return contactNo;
        }
    }
}
