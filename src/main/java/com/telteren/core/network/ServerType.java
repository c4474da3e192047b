/*
 * Maps the API type to the same base URL as ApiClient.devUrl4001, fixed when the class loads.
 */
package com.telteren.core.network;

/** Server picked by type: API is the company server (extra fields, documents). */
public class ServerType {
    public static final String API = ApiClient.devUrl4001;
}
