package com.example.sefinsa_app.utilities;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Tells the user why a server call failed: the server's own "message" (or "error") when it sent
 * one, otherwise the kind of failure. It only shows a Toast, so any context will do, and a null
 * context just logs.
 */
public class ErrorChecker {
    public static void checker(VolleyError error, Context context) {
        String mensaje;
        if (error instanceof TimeoutError) {
            mensaje = "El servidor tardó demasiado en responder";
        } else if (error instanceof NoConnectionError || error.networkResponse == null) {
            mensaje = "Sin conexión con el servidor";
        } else {
            mensaje = "Error del servidor (" + error.networkResponse.statusCode + ")";
            try {
                JSONObject cuerpo = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8));
                mensaje = cuerpo.optString("message", cuerpo.optString("error", mensaje));
            } catch (Exception e) {
                Log.d("ErrorChecker", "Respuesta sin JSON: " + e.getMessage());
            }
        }
        Log.e("ErrorChecker", mensaje);
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), mensaje, Toast.LENGTH_LONG).show();
        }
    }
}
