/*
 * Serializable Gson model with four fields and no getters or setters. @Expose marks each field for
 * Gson instances that are built to honour that annotation.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The "Company" object of a user payload. */
public class CompanyModel implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("currency_symbol")
    private String currencySymbol;
}
