/*
 * Gson model of a language with an id, a display name and a keyword, all of them mutable through
 * setters.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of company/language's language_list.
 */
public class LanguageModel {
    /**
     * All three values stay strings exactly as sent, with no parsing or defaults; a missing key
     * leaves null.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("keyword")
    private String keyword;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
