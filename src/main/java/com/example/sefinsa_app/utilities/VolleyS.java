package com.example.sefinsa_app.utilities;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, built on the application context so that it outlives the
 * screens that use it. getInstance may be called from any thread.
 */
public class VolleyS {
    private static VolleyS instance;
    private final RequestQueue requestQueue;

    public VolleyS(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleyS getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyS(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
