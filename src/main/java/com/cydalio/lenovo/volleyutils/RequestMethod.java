/*
 * Two HTTP verbs that VolleyUtils maps onto Volley's method constants.
 */
package com.cydalio.lenovo.volleyutils;

public enum RequestMethod {
    GET,POST
}
