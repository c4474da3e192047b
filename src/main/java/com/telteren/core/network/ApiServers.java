package com.telteren.core.network;

/** ApiClient's server URLs under the name some screens use. */
public class ApiServers extends ApiClient {
}
