/*
 * Gson target for an upcoming-trip item: the "Ride" and "User" keys fill the nested ride and user
 * objects, and the user part keeps only first and last name.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

/** Upcoming (scheduled) trips of driver/tripupcoming: each "History" item is one Upcomming. */
public class UpcomingAPIModel {

    public static class Upcomming {
        @SerializedName("Ride")
        private Ride ride;
        @SerializedName("User")
        private User user;

        public Ride getRide() {
            return ride;
        }

        public User getUser() {
            return user;
        }

        /**
         * Gson ignores any other keys of the reply's user object, since only these two names are
         * mapped.
         */
        public static class User {
            @SerializedName("first_name")
            private String firstName;
            @SerializedName("last_name")
            private String lastName;

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }
        }
    }
}
