/*
 * Callback pair through which a request reports its body or failure.
 */
package com.cydalio.lenovo.volleyutils;

public interface NetWorkListener {

    void onSucess(String data);
    void onFailer(Exception e);
}
