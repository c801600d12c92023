/*
 * Measures how long a POST to API.urlPrestamos takes and toggles a warning in the given TextView.
 * startChecking schedules checkNetworkSpeed every 60 seconds on a one-thread scheduler; each run
 * enqueues one Volley request, and its callback compares the elapsed time with 5 s and posts text
 * changes to the main thread through the handler. isRequestInProgress keeps one measuring request
 * in flight at a time, and wasSlowNetworkPreviously makes the text change only when the state
 * flips. stopChecking cancels the schedule and shuts the scheduler down, and startChecking
 * replaces it.
 */
package com.example.sefinsa_app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.utilities.ErrorChecker;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkSpeedChecker {
    private final Context context;
    /**
     * Not final because stopChecking shuts it down and startChecking creates a replacement.
     */
    private ScheduledExecutorService scheduler;
    private final Handler handler;
    private final TextView textViewMensajes;
    private ScheduledFuture<?> scheduledFuture;
    /**
     * Written only by the success callback; error replies leave it unchanged.
     */
    private boolean wasSlowNetworkPreviously = false;
    /**
     * volatile because the scheduler thread reads it while the Volley callbacks clear it.
     */
    private volatile boolean isRequestInProgress = false;

    public NetworkSpeedChecker(Context context, TextView textViewMensajes) {
        this.context = context;
        this.textViewMensajes = textViewMensajes;
        this.scheduler = Executors.newScheduledThreadPool(1);
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void startChecking() {
        if (scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        // A live, uncancelled future means checking already runs, so repeated calls never stack
        // schedules.
        if (scheduledFuture == null || scheduledFuture.isCancelled()) {
            // The initial delay of 0 fires the first check at once, then every 60 s; a run only
            // enqueues, so a slow reply (30 s timeout plus a 60 s retry) makes later ticks return
            // early until the flag clears.
            scheduledFuture = scheduler.scheduleAtFixedRate(this::checkNetworkSpeed, 0, 60, TimeUnit.SECONDS);
        }
    }

    public void stopChecking() {
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            // cancel(true) also interrupts a tick in progress; a request already queued is not
            // cancelled, and its callback still resets the flag.
            scheduledFuture.cancel(true);
        }
        // The scheduler thread ends here; startChecking makes a new one.
        scheduler.shutdownNow();
    }

    private synchronized void checkNetworkSpeed() {
        if (isRequestInProgress) {
            // Si ya hay una solicitud en curso, no hacer una nueva
            return;
        }
        isRequestInProgress = true;

        // The clock starts before queueing, so the measure includes queue wait and any retry.
        final long startTime = System.currentTimeMillis();

        // Solicitud Volley para medir el tiempo de respuesta
        JSONObject data = new JSONObject();

        try {
            data.put("func", "index");
            data.put("estatus", "0");
        } catch (JSONException e) {
            e.printStackTrace();
            isRequestInProgress = false;
            return;
        }

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                API.urlPrestamos,
                data,
                response -> {
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;

                    // Example: a reply after 6200 ms shows the yellow warning once, further slow
                    // replies change nothing, and the next reply under 5000 ms clears the text and
                    // resets the flag.
                    if (elapsedTime > 5000) { // Más de 5 segundos
                        if (!wasSlowNetworkPreviously) { // Mostrar mensaje solo si no se ha mostrado antes
                            showSlowNetworkMessage();
                            wasSlowNetworkPreviously = true;
                        }
                    } else {
                        if (wasSlowNetworkPreviously) { // Cambiar el mensaje si la red se recupera
                            showGoodNetworkMessage();
                            wasSlowNetworkPreviously = false;
                        }
                    }
                    isRequestInProgress = false; // Indicar que la solicitud ha terminado
                },
                error -> {
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;

                    // Manejar el error
                    ErrorChecker.checker(error, context);

                    isRequestInProgress = false; // Indicar que la solicitud ha terminado
                });

        // Aumentar el timeout a 30 segundos
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued on the VolleySingleton queue built from the application context.
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }

    private void showSlowNetworkMessage() {
        handler.post(() -> {
            if (textViewMensajes != null) {
                textViewMensajes.setVisibility(View.VISIBLE);
                textViewMensajes.setTextColor(context.getResources().getColor(R.color.yellow));
                // setTextSize with a bare number takes scaled pixels.
                textViewMensajes.setTextSize(14);
                textViewMensajes.setText("¡Red lenta o intermitente!");
            } else {
                Log.e("NETWORK_SPEED", "TextView es nulo.");
            }
        });
    }

    private void showGoodNetworkMessage() {
        handler.post(() -> {
            if (textViewMensajes != null) {
                textViewMensajes.setVisibility(View.VISIBLE);
                // Recovery empties the text but leaves the view visible.
                textViewMensajes.setText("");
            } else {
                Log.e("NETWORK_SPEED", "TextView es nulo.");
            }
        });
    }
}
