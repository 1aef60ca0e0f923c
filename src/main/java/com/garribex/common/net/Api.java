/*
 * Holds the server root address, ending in a slash, that relative request paths are appended to.
 */
package com.garribex.common.net;

public class Api {

    public static final String baseUrl = "http://203.0.113.18:8080/";

}
