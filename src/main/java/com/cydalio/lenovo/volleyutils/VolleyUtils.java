/*
 * Sends an HTTP request through Volley and passes the response body text or the error to a
 * caller's listener. The first call creates one static request queue, and later calls reuse it.
 * Each call maps the enum verb to Volley's int constant, builds a StringRequest that holds both
 * callbacks, and adds it to the queue. Volley then invokes exactly one of the listener's two
 * methods.
 */
package com.cydalio.lenovo.volleyutils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class VolleyUtils {

    /**
     * Static, so the queue built from the first call's Context serves every instance and every
     * later call.
     */
    private static RequestQueue queue;

    public void loadNetData(Context mContext, RequestMethod method, String url, final NetWorkListener netWorkListener){
        // The first call starts the queue that all calls share.
        if(queue == null){
            queue = Volley.newRequestQueue(mContext);
        }
        // Stays GET when method is null, so null sends a GET.
        int requestMethod = Request.Method.GET;
        if(method == RequestMethod.GET){
            requestMethod = Request.Method.GET;
        }else if(method ==  RequestMethod.POST){
            requestMethod = Request.Method.POST;
        }
        StringRequest stringRequest = new StringRequest(requestMethod, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        netWorkListener.onSucess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                netWorkListener.onFailer(error);
            }
        });
        // Returns at once, and the listener is called only after Volley completes the request.
        queue.add(stringRequest);
    }

}
