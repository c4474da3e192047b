package com.telteren.core.network;

/**
 * Base URLs of the service's API servers, one port each. The host is one setting, the system
 * property "api.host", which defaults to this machine; the scheme is another, "api.scheme", which
 * defaults to https (the stand-in server speaks plain http, so its runs set it).
 */
public class ApiClient {
    public static final String host = System.getProperty("api.host", "127.0.0.1");
    public static final String scheme = System.getProperty("api.scheme", "https");

    public static final String devUrl4000 = url(4000);
    public static final String devUrl4001 = url(4001);
    public static final String devUrl4002 = url(4002);
    public static final String devUrl4003 = url(4003);
    public static final String devUrl4004 = url(4004);
    public static final String devUrl4005 = url(4005);
    public static final String devUrl4006 = url(4006);
    public static final String devUrl4008 = url(4008);
    public static final String devUrl4009 = url(4009);
    public static final String devUrl4012 = url(4012);
    public static final String devUrl4015 = url(4015);
    public static final String DEV_URL_4005 = devUrl4005;
    public static final String DEV_URL_4012 = devUrl4012;
    public static final String DEV_URL_4013 = url(4013);

    /** The default server of an ApiRequest, also sent with the socket emits. */
    public static final String productionUrl = devUrl4006;

    /** Base of the directions web service the trip screens call (answered by the stand-in). */
    public static final String directionsUrl = productionUrl + "maps/api/directions/";

    /** The card gateway, whose tokenization page PaymentWebViewActivity posts to (answered by the stand-in). */
    public static final String cardPageUrl = url(4016);

    /** About us, terms and privacy pages. */
    public static final String customUrl = devUrl4001 + "pages/about";
    public static final String altUrl = devUrl4001 + "pages/terms";
    public static final String tempUrl = devUrl4001 + "pages/privacy";

    private static String url(int port) {
        return scheme + "://" + host + ":" + port + "/";
    }
}
