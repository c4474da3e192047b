/*
 * Retrofit calls getMethod with a complete URL, which takes the place of any base URL, and hands
 * back the raw body for the caller to parse.
 */
package com.telteren.core.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Retrofit service for a plain GET of a full URL (the directions route), answered raw. */
public interface ApiInterface {

    @GET
    Call<ResponseBody> getMethod(@Url String url);
}
