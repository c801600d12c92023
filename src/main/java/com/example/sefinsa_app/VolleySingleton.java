package com.example.sefinsa_app;

import android.content.Context;

import com.android.volley.Request;
import com.example.sefinsa_app.utilities.VolleyS;

/**
 * The workers' way into the app's one Volley queue (the same queue as VolleyS).
 */
public class VolleySingleton {
    private static VolleySingleton instance;
    private final VolleyS volleyS;

    private VolleySingleton(Context context) {
        volleyS = VolleyS.getInstance(context);
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        volleyS.getRequestQueue().add(request);
    }
}
