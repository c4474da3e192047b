/*
 * Holds the passenger list Gson reads from the reply's "users" key; the list starts empty, so a
 * reply lacking that key yields an empty list.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The passengers booked at a shuttle stop (shuttle/getpassenger). */
public class ShuttleSavedPassengerListAPI {

    @SerializedName("users")
    private List<RouteDetailModel.Stop.User> users = new ArrayList<>();

    public List<RouteDetailModel.Stop.User> getUsers() {
        return users;
    }
}
