/*
 * Keeps a local SQLite table "pagos" in step with a remote payments endpoint as a
 * self-rescheduling WorkManager job. doWork checks connectivity and the hour, opens the database,
 * and then takes one of two paths. While the static flag allDataLoadedPagos is false it downloads
 * everything (loadAllData, then insertPagosIntoSQLiteAllData). Otherwise it first posts rows
 * marked sinc = 1 (checkForUpdates, then insertDatosLocalAlServidor), then asks for changes and
 * reconciles them (continuarConElRestante, then SyncTask, then updatePagoInSQLite). The Volley
 * requests finish after doWork has already returned, so their callbacks reopen the database if it
 * was closed; the static flags are shared by every run in the process.
 */
package com.example.sefinsa_app;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Pago;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-run state beyond the cached preferences and connectivity service. The public static
 * fields below survive between runs in the same process and are reset only when the process starts
 * again.
 */
public class PagosWorker extends Worker {

    public static  int currentPagePagos = 0;
    /**
     * Compared with the size of a full download; any download smaller than this marks loading as
     * done.
     */
    public static final int BATCH_SIZE_PAGOS = 999999;
    /**
     * False makes doWork take the full-download path. The download's response handler sets it true
     * in a finally block, so even a response whose "data" array fails to parse switches later runs
     * to the update path. A new process starts at false again and downloads everything.
     */
    public static boolean allDataLoadedPagos = false;
    /**
     * Sent as the "PrestamosId" array in both the full and the update request. This class only
     * reads it, so an empty list sends an empty array.
     */
    public static List<Integer> allPagos = new ArrayList<>();
    private SharedPreferences sesion;
    private final ConnectivityManager connectivityManager;
    /**
     * When true, doWork's finally block closes the database it opened. It is set after the bulk
     * insert, after a local row is queued for posting, and when SyncTask ends; this class never
     * sets it back to false, so once set, every later run closes its connection at the end of
     * doWork.
     */
    public static boolean isTaskPagosCompleted = false;

    /**
     * Caches the "sesion" preferences and the ConnectivityManager that isNetworkAvailable uses in
     * place of the context passed to it.
     */
    public PagosWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {

        super(context, workerParams);
        this.sesion = context.getSharedPreferences("sesion", Context.MODE_PRIVATE);

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    }

    /**
     * Only queues network work and returns; the inserts and updates happen later in the Volley
     * callbacks. Success always follows with a rescheduled run 15 minutes later, while retry
     * leaves the next attempt to WorkManager's backoff.
     */
    @Override
    public Result doWork() {
        SQLiteDatabase db = null;
        try {
            // With no active connected network, nothing is opened and no reschedule is queued;
            // Result.retry() hands timing back to WorkManager.
            if (!isNetworkAvailable(getApplicationContext())) {
                Log.d("PagosWorker", "No internet connection, retrying later.");
                return Result.retry();
            }

            // Runs only from 07:00 through 22:59, because the test is on the hour alone: at 22:59
            // the hour is 22 and passes, at 23:00 it is 23 and the run is retried.
            if (!isWithinAllowedTime()) {
                Log.d("PagosWorker", "Current time is outside allowed range, retrying later.");
                return Result.retry();
            }

            // A new helper per run; the connection obtained here is the one passed to every
            // callback queued by this run.
            DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
            db = dbHelper.getWritableDatabase(); // Obtener instancia de SQLiteDatabase

            // The mode is chosen once per run from the static flag, so one run never does both a
            // full download and an update pass.
            if (!allDataLoadedPagos) {
                Log.d("PagosWorker", "Entro en loadAllData PAgos.................................");
                loadAllData(db);
            } else {
                Log.d("PagosWorker", "Entro en checkForUpdates de PAgos.................................");
                checkForUpdates(getApplicationContext(), db);
            }
            // Reached right after the requests are queued, before any response, so the next run is
            // scheduled even if those requests later fail.
            reprogramarWorker();
            return Result.success();
        } catch (Exception e) {
            Log.e("PagosWorker", "Error in doWork", e);
            return Result.failure();
        }finally {
            // Closing depends on the static flag, not on this run's own work, so the connection
            // may close while callbacks still hold it. Those callbacks check isOpen and open a
            // fresh connection when needed.
            if (isTaskPagosCompleted && db != null && db.isOpen()) {
                db.close();
                Log.d("PagosWorker", "Cerrando conexión a la base de datos EN PAGOS.");
            }
        }
    }

    /**
     * ExistingWorkPolicy.REPLACE swaps any pending work named "PagosWorker" for this delayed
     * request. The request has no network constraint; the next run checks connectivity itself in
     * doWork.
     */
    private void reprogramarWorker() {
        WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork(
                "PagosWorker",
                ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(PagosWorker.class)
                        .setInitialDelay(15, TimeUnit.MINUTES)
                        .build()
        );
        Log.d("ClientesWorker", "Worker PagosWorker reprogramado para ejecutarse en 11 minuto.");
    }

    /**
     * Sends one POST with func "index_app_Pagos" and stores every returned row. Errors are passed
     * to handleNetworkError, which schedules the next attempt.
     */
    private void loadAllData(SQLiteDatabase db) {
        Context context = getApplicationContext();
        // getApplicationContext on a running worker is expected to be non-null; the check just
        // makes the method do nothing in that case.
        if (context == null) return;
        this.sesion = context.getSharedPreferences("sesion", Context.MODE_PRIVATE);
        JSONObject data = new JSONObject();
        try {
            data.put("func", "index_app_Pagos");
            JSONArray pagosArray = new JSONArray();
            for (Integer pagoId : allPagos) {
                pagosArray.put(pagoId);
            }
            data.put("PrestamosId", pagosArray);
            Log.d("PAGOS", "Parámetros enviados WORKER Pagos: " + data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // The response is expected to carry a "data" array of payment objects whose keys Gson maps
        // onto Pago fields; a missing "data" key throws JSONException and nothing is inserted.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPagos,
                data,
                response -> {
                    try {
                        JSONArray data1 = response.getJSONArray("data");
                        // Listas para almacenamiento en lotes
                        List<Pago> batchPagos = new ArrayList<>();
                        for (int i = 0; i < data1.length(); i++) {
                            JSONObject obj = data1.getJSONObject(i);
                            Gson gson = new Gson();
                            Pago pago = gson.fromJson(obj.toString(), Pago.class);
                            batchPagos.add(pago);
                        }
                        // All rows from the response go into a single call, so the whole download
                        // commits or rolls back together.
                        insertPagosIntoSQLiteAllData(context, batchPagos, db);

                        if (batchPagos.size() < BATCH_SIZE_PAGOS) {
                            allDataLoadedPagos = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        allDataLoadedPagos = true;
                    }
                },
                error -> {
                    // Only logs and reschedules; allDataLoadedPagos stays false, so the next run
                    // tries the full download again.
                    Log.e("PAGOS", "Error de red Pagos: " + error.toString());
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        String errorMessage = new String(error.networkResponse.data);
                    } else {
                        Log.e("PAGOS", "No se recibió respuesta del servidor.");
                    }
                    // Decides between an immediate unique rerun and a delayed, network-constrained
                    // one, based on connectivity at the moment of the error.
                    handleNetworkError(context);
                });

        // Allows 30 s per attempt because the full download can be large; the retry count and
        // backoff multiplier stay at Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Writes the full download in one transaction using CONFLICT_REPLACE. A row whose primary key
     * already exists is deleted and inserted again, so any local-only column such as sinc takes
     * its default value.
     */
    private void insertPagosIntoSQLiteAllData(Context context, List<Pago> pagos, SQLiteDatabase db) {
        // doWork may already have closed the connection before this callback ran, so a fresh
        // writable one is opened from a new helper.
        if (!db.isOpen()) {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();
        }

        Log.d("SQLite", "Iniciando inserción masiva en SQLite...");
        // One transaction wraps all slices, so the 500-row slicing only bounds the inner loop and
        // does not commit in parts. For example, 1,234 rows are walked as 0–500, 500–1000 and
        // 1000–1234 and committed together.
        db.beginTransaction();

        try {
            for (int i = 0; i < pagos.size(); i += 500) {
                int end = Math.min(i + 500, pagos.size());
                List<Pago> batch = pagos.subList(i, end); // Divide la lista actual
                for (Pago pago : batch) {
                    ContentValues values = new ContentValues();
                    values.put("id", pago.getId());
                    values.put("prestamo_id", pago.getPrestamo_id());
                    values.put("cantidad_esperada_pago", pago.getCantidad_esperada_pago());
                    values.put("cantidad_normal_pagada", pago.getCantidad_normal_pagada());
                    values.put("cantidad_multa", pago.getCantidad_multa());
                    values.put("cantidad_pendiente", pago.getCantidad_pendiente());
                    values.put("cantidad_total_pagada", pago.getCantidad_total_pagada());
                    values.put("concepto", pago.getConcepto());
                    values.put("fecha_pago", pago.getFecha_pago());
                    values.put("fecha_pago_realizada", pago.getFecha_pago_realizada());
                    values.put("folio", pago.getFolio());
                    values.put("semana", pago.getSemana());
                    values.put("balance", pago.getBalance());
                    // A missing employee id is stored as the four-letter text NULL, not as SQL
                    // null, so queries that test empleado_id IS NULL do not match these rows.
                    values.put("empleado_id", pago.getEmpleado_id() != null ? pago.getEmpleado_id() : "NULL");
                    values.put("status", pago.getStatus());
                    values.put("updated_at", pago.getUpdated_at());
                    values.put("tipo_pago", pago.getTipo_pago());
                    values.put("recuperado", pago.getRecuperado());

                    // Inserción o reemplazo, manejando posibles duplicados
                    db.insertWithOnConflict(
                            "pagos",
                            null,
                            values,
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
            }

            // Reached only if no insert threw. After any exception, endTransaction rolls back
            // every row of this download.
            db.setTransactionSuccessful(); // Marca la transacción como exitosa
        }  catch (Exception e) {
            Log.e("SQLite", "Error durante la inserción masiva: " + e.getMessage());
        } finally {
            db.endTransaction(); // Finalizar la transacción
            // Set whether or not the transaction committed, so the next doWork closes its
            // connection either way.
            isTaskPagosCompleted = true;
        }
    }

    // Método para insertar datos en lote
    private void insertPagosIntoSQLite(Context context, List<Pago> pagos, SQLiteDatabase db, AtomicInteger remainingComparisons) {

        // Inserts or replaces row by row with no transaction, so rows written before an exception
        // stay written. Each written row lowers the shared counter by one; rows after the failing
        // one are neither written nor counted.
        try {
            for (Pago pago : pagos) {

                ContentValues values = new ContentValues();
                values.put("id", pago.getId());
                values.put("prestamo_id", pago.getPrestamo_id());
                values.put("cantidad_esperada_pago", pago.getCantidad_esperada_pago());
                values.put("cantidad_normal_pagada", pago.getCantidad_normal_pagada());
                values.put("cantidad_multa", pago.getCantidad_multa());
                values.put("cantidad_pendiente", pago.getCantidad_pendiente());
                values.put("cantidad_total_pagada", pago.getCantidad_total_pagada());
                values.put("concepto", pago.getConcepto());
                values.put("fecha_pago", pago.getFecha_pago());
                values.put("fecha_pago_realizada", pago.getFecha_pago_realizada());
                values.put("folio", pago.getFolio());
                values.put("semana", pago.getSemana());
                values.put("balance", pago.getBalance());
                values.put("empleado_id", pago.getEmpleado_id() != null ? pago.getEmpleado_id() : "NULL");
                values.put("status", pago.getStatus());
                values.put("updated_at", pago.getUpdated_at());
                values.put("tipo_pago", pago.getTipo_pago());
                values.put("recuperado", pago.getRecuperado());
                // Inserción en la base de datos
                db.insertWithOnConflict(
                        "pagos",
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                remainingComparisons.decrementAndGet();
            }
        } catch (Exception e) {
            Log.e("SQLite", "Error durante la inserción en lote: " + e.getMessage());
        }
    }

    /**
     * Called from the download's error path. If a network is active again, enqueueWork replaces
     * the unique "PagosWorker" work with an immediate run; otherwise a delayed run waits for
     * connectivity.
     */
    private void handleNetworkError(Context context) {
        if (isNetworkAvailable(context)) {
            Log.d("PagosWorker", "Network available, resuming work.");
            enqueueWork(context);
        } else {
            Log.d("PagosWorker", "No network available, stopping work.");
            cancelAndRescheduleWork(context);
        }
    }

    /**
     * Enqueues plain work, not unique work, so this request is not replaced by later unique
     * enqueues and can run alongside the "PagosWorker" chain. It requires a connected network and
     * waits 15 minutes.
     */
    private void cancelAndRescheduleWork(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest retryWorkRequest = new OneTimeWorkRequest.Builder(PagosWorker.class)
                .setConstraints(constraints)
                .setInitialDelay(15, TimeUnit.MINUTES)
                .build();
        WorkManager.getInstance(context).enqueue(retryWorkRequest);
        Log.d("PagosWorker", "Reprogramado trabajo debido a error.");
    }

    /**
     * Uses the device's default time zone through Calendar.getInstance.
     */
    private boolean isWithinAllowedTime() {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        return currentHour >= 7 && currentHour <= 22;
    }

    /**
     * The context argument is not used; the ConnectivityManager cached in the constructor answers.
     * Any exception counts as offline, which makes doWork retry.
     */
    private boolean isNetworkAvailable(Context context) {
        try {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            Log.e("PagosWorker", "Error checking network availability", e);
            return false;
        }
    }

    /**
     * Public entry point that starts a run with no delay but only once a network is connected.
     * REPLACE cancels any pending or delayed "PagosWorker" work, including the 15-minute one from
     * reprogramarWorker.
     */
    public static void enqueueWork(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(PagosWorker.class)
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance(context.getApplicationContext()).enqueueUniqueWork(
                "PagosWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
        );

        Log.d("PagosWorker", "Se ha encolado un OneTimeWorkRequest para PagosWorker.");
    }
    //Si no existe este pago en el servidor se envia desde aqui.
    // Método para enviar los datos locales del pago al servidor
    private void insertDatosLocalAlServidor(Context context, Map<String, String> pagoLocal, SQLiteDatabase db, Runnable onComplete) {
        // Posts one locally stored row (a map of column strings from obtenerPagosPendientes) with
        // func "updateFromLocal". Every path, including early exits, success, parse failure and
        // network error, ends by running onComplete once, which the countdown in checkForUpdates
        // relies on.
        Log.d("PrestamoWorker", "Sending insertDatosLocalAlServidor local data to the server PRESTAMOS...");

        // Used only to move the error handling onto the main looper.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        // onComplete still runs here so the caller's pending counter reaches zero and the update
        // pass continues.
        if (context == null) {
            Log.e("PrestamosWorker", "Context is null. Cannot send data to server.");
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        // Kept outside the callbacks so the error handler can still find the local row when the
        // server reports that the week is already registered.
        String prestamoIdLocalOK = pagoLocal.get("id");
        JSONObject data = new JSONObject();
        // The row's status goes out as "statusPago". Map values that are null are removed from the
        // JSON by JSONObject.put, so those keys are simply absent from the body.
        try {
            data.put("func", "updateFromLocal");
            data.put("prestamo_id", pagoLocal.get("prestamo_id"));
            data.put("semana", pagoLocal.get("semana"));
            data.put("tipo_pago", pagoLocal.get("tipo_pago"));
            data.put("statusPago", pagoLocal.get("status"));
            data.put("empleado_id", pagoLocal.get("empleado_id"));
            data.put("concepto", pagoLocal.get("concepto"));
            data.put("updated_at", pagoLocal.get("updated_at"));
            data.put("fecha_pago_realizada", pagoLocal.get("fecha_pago_realizada"));
            data.put("cantidad_normal_pagada", pagoLocal.get("cantidad_normal_pagada"));
            data.put("cantidad_multa", pagoLocal.get("cantidad_multa"));
            data.put("folio", pagoLocal.get("folio"));


            Log.d("PrestamoWorker", "Parametros enviados al servidor: " + data.toString());
        } catch (JSONException e) {
            // A JSON build failure skips the request but still completes the task, leaving sinc =
            // 1 so the row is retried in the next update pass.
            Log.e("PrestamoWorker", "Error al crear JSON para el préstamo: " + e.getMessage(), e);
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        Log.d("PrestamoWorker", "Realizando la solicitud POST al servidor: " + API.urlPagos);

        // Crear la solicitud con JsonObjectRequest
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                API.urlPagos,
                data,
                response -> {
                    // Expects data.pago_id in the reply. If it is missing, getString throws, the
                    // row keeps sinc = 1, and the finally block still calls onComplete.
                    Log.d("PrestamoWorker", "Datos locales enviados y respuesta recibida PRESTAMOS: " + response.toString());
                    try {
                        // Obtener el ID del pago insertado desde la respuesta del servidor
                        JSONObject dataResponse = response.getJSONObject("data");
                        String pagoIdServidor = dataResponse.getString("pago_id");
                        Log.d("PrestamoWorker", "ID del préstamo recibido del servidor: " + pagoIdServidor);

                        // An empty pago_id leaves the local row unchanged, so it is posted again
                        // next time.
                        if (pagoIdServidor != null && !pagoIdServidor.isEmpty()) {
                            // Si el servidor ha devuelto un ID válido, marcar el pago local como sincronizado
                            String prestamoIdLocal = pagoLocal.get("id"); // ID temporal local
                            Log.d("PrestamoWorker", "Actualizando el préstamo en SQLite con el ID: " + pagoIdServidor);
                            // sinc is cleared on the row whose local id was sent, which takes
                            // it out of the next obtenerPagosPendientes, and the row takes the
                            // server id.
                            updatePagoIdInSQLite(context, prestamoIdLocal, pagoIdServidor, db);

                        } else {
                            Log.e("PrestamoWorker", "El servidor no ha devuelto un prestamo_id válido.");
                        }
                    } catch (JSONException e) {
                        Log.e("PrestamoWorker", "Error al procesar la respuesta del servidor: " + e.getMessage(), e);
                    } finally {
                        // Ejecutar la función siguiente en el hilo principal
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                },
                error -> mainHandler.post(() -> {
                    // Runs on the main looper. Anything thrown while reading the error body, such
                    // as a body that is not JSON or a null networkResponse.data, is caught, so
                    // onComplete below always runs.
                    try {
                        // Manejar error en el hilo principal
                        String errorBody = error.getMessage();
                        if (error.networkResponse != null) {
                            Log.e("PrestamoWorker", "Código de respuesta del error: " + error.networkResponse.statusCode);
                            // The error body is parsed as a JSON object with an optional "message"
                            // field.
                            String responseBody = new String(error.networkResponse.data, "UTF-8");
                            JSONObject jsonObject = new JSONObject(responseBody);
                            if (jsonObject.has("message")) {
                                String serverMessage = jsonObject.getString("message");
                                Log.e("PrestamoWorker", "Mensaje del servidor: " + serverMessage);

                                // When the server says the week is already registered, sinc is
                                // cleared but the id is kept (empty new id), so the row stops
                                // being resent and no duplicate is created. Other server errors
                                // leave sinc = 1 for the next pass.
                                if (serverMessage.contains("semana ya registrada")) {
                                    updatePagoIdInSQLite(context, prestamoIdLocalOK, "", db);
                                    Log.i("PrestamoWorker", "Función updatePagoIdInSQLite ejecutada debido al mensaje del servidor.");
                                }
                            }
                        }
                    } catch (Exception jsonException) {
                        Log.e("PrestamoWorker", "Error al procesar el mensaje de error", jsonException);
                    }
                    // Ejecutar la función siguiente en el hilo principal
                    if (onComplete != null) {
                        // Runs after the try/catch whatever happened, keeping the countdown in
                        // step with the number of queued requests.
                        onComplete.run();
                    }
                })
        );


        // Establecer la política de reintentos (opcional, si ocurre algún fallo inicial)
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000, // Tiempo de espera de 10 segundos
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, // Número de reintentos (por defecto)
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Añadir la solicitud a la cola
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Despite its name, the second parameter is the local id used to find the row and the third is
     * the new id. Clearing sinc marks the row as sent.
     */
    private void updatePagoIdInSQLite(Context context,String pagoIdServidor, String idServidor, SQLiteDatabase db) {

        ContentValues values = new ContentValues();
        values.put("sinc", 0);
        // An empty new id leaves the primary key as it is and only clears sinc, which is how the
        // "semana ya registrada" path uses it.
        if (!idServidor.isEmpty()) values.put("id", idServidor);
        // Callbacks can arrive after doWork has closed the shared connection, so a new one is
        // opened here.
        if (!db.isOpen()) {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();
        }

        // Writes sinc = 0 and, when the server gave one, its id, on the row whose id equals the
        // second argument (the local id).
        int rowsAffected = db.update("pagos", values, "id = ?", new String[]{pagoIdServidor});
        // Zero rows means no row had that local id, for example because a reconciliation already
        // rewrote it.
        if (rowsAffected > 0) {
            Log.d("SQLite", "Prestamo actualizado correctamente con el ID del servidor: ");
        } else {
            Log.e("SQLite", "No se pudo actualizar el préstamo en SQLite.");
        }
    }

    //-------------------------------------------ACTUALIZACIONES PAGOS--------------------------------------------------------

    private void checkForUpdates(Context context, SQLiteDatabase db) {
        // Update path: posts all sinc = 1 rows first, then fetches server changes only after every
        // post has finished.
        Log.d("PagosWorker", "Checking for updates Pagos...");

        // Returning here skips both the posting and the fetch for this run; the next run was
        // already scheduled by doWork.
        if (context == null) {
            Log.e("PagosWorker", "Context is null, cannot proceed with checkForUpdates.");
            return;
        }

        // 1. Obtener todos los pagos pendientes desde SQLite
        List<Map<String, String>> pagosPendientes = obtenerPagosPendientes(context, db);

        // 2. Si hay pagos pendientes, procesarlos
        if (!pagosPendientes.isEmpty()) {
            // All posts are queued at once; their responses can arrive in any order.
            Log.d("PrestamosWorker", "Encontrados " + pagosPendientes.size() + " pago pendientes para enviar al servidor.");

            // Contador para las inserciones pendientes
            AtomicInteger tareasPendientes = new AtomicInteger(pagosPendientes.size());

            // Each completion lowers the counter, and the one that brings it to zero starts the
            // fetch. For example, 3 pending rows give 2, 1, 0, and only the third completion calls
            // continuarConElRestante.
            for (Map<String, String> pago : pagosPendientes) {
                // Pasamos un Runnable que se ejecutará al finalizar la inserción
                insertDatosLocalAlServidor(context,pago, db, () -> {
                    // Decrementar el contador de tareas pendientes
                    int task = tareasPendientes.decrementAndGet();
                    Log.d("PrestamosWorker", "Tareas pendientes: " + task);
                    // Exactly one completion reaches 0, because every path of
                    // insertDatosLocalAlServidor calls onComplete once and the counter starts at
                    // the list size.
                    if (task == 0) {
                       continuarConElRestante(context, db); // Terminó el envío de los pagos locales al servidor
                    }
                });
            }
        } else {
            // Si no hay pagos pendientes, continúa con la ejecución normal de la función
            Log.d("PrestamosWorker", "No hay préstamos pendientes de enviar al servidor.");
            // With nothing to post, the fetch starts right away within this same doWork run.
            continuarConElRestante(context, db);
        }
    }

    /**
     * Takes a snapshot of local rows from getLast100PagosFromSQLite, sends func
     * "index_app_PagosUpd" with the same PrestamosId list, and hands the server rows plus that
     * snapshot to a SyncTask. Server rows missing from the snapshot are treated as absent locally.
     */
    private void continuarConElRestante(Context context, SQLiteDatabase db) {
        // Aquí se continúa el flujo normal de `checkForUpdates` después de enviar todos los pagos pendientes
        Gson gson = new Gson();

        // This helper reads through its own connection, not through the db parameter that is later
        // passed to SyncTask.
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        List<Pago> localPagos = dbHelper.getLast100PagosFromSQLite();

        JSONObject data = new JSONObject();
        try {
            // Same body shape as the full download; only the func value differs.
            data.put("func", "index_app_PagosUpd");
            JSONArray pagosArray = new JSONArray();
            for (Integer pagoId : allPagos) {
                pagosArray.put(pagoId);
            }
            data.put("PrestamosId", pagosArray);

            Log.d("PAGOS", "Parametros enviados WORKER Pagos: " + data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Crear una solicitud para el servidor
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPagos,
                data,
                response -> {
                    // The snapshot was taken before the request was sent, so local edits made
                    // while it is in flight are not part of the comparison.
                    try {
                        JSONArray data1 = response.getJSONArray("data");
                        List<Pago> newPagos = new ArrayList<>();

                        // Procesar todos los datos recibidos desde el servidor
                        for (int i = 0; i < data1.length(); i++) {
                            JSONObject obj = data1.getJSONObject(i);
                            Pago pago = gson.fromJson(obj.toString(), Pago.class);
                            // Rows are collected first and reconciled in one SyncTask so the
                            // SQLite work runs in the background rather than in this callback.
                            newPagos.add(pago);
                        }

                        // Procesar la lista de pagos una sola vez y en una llamada única
                        new SyncTask(context, newPagos, localPagos, db).execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Log.e("PagosWorker", "Error en la solicitud de actualización de datos de Pagos: " + error.toString()));

        // A failed update request is only logged; there is no reschedule here, and the next pass
        // comes from the run queued by doWork.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }


    /**
     * Compares each server row with the snapshot by id. A matched row keeps local data, posts it,
     * or is overwritten with server data, depending on updated_at. An unmatched row is inserted,
     * unless a local row has the same prestamo_id and semana, in which case that row takes the
     * server id.
     */
    private void updatePagoInSQLite(Context context, List<Pago> serverPagos, List<Pago> localPagos, SQLiteDatabase db) {
        Log.d("Sync", "Actualizando el pago updatePagoInSQLite.............................");
        // Runs in SyncTask's background thread, possibly after doWork closed the connection, so it
        // may open its own.
        if (!db.isOpen()) {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();
        }

        final SQLiteDatabase finalDb = db;

        Map<String, Pago> serverPagosMap = new HashMap<>();

        for (Pago serverPago : serverPagos) {
            serverPagosMap.put(serverPago.getId(), serverPago);
        }

        // Starts at the number of server rows and each branch lowers it once (the insert branch
        // once per written row). It is only logged at the end and is not waited on.
        AtomicInteger remainingComparisons = new AtomicInteger(serverPagos.size());

        // Uses a linear scan of the snapshot for each server row, so the work grows with the
        // product of the two list sizes.
        for (Pago serverPago : serverPagos) {
            Pago localPago = null;
            for (Pago pago : localPagos) {
                if (pago.getId().equals(serverPago.getId())) {
                    localPago = pago;
                    break;
                }
            }

            if (localPago != null) {

                String localUpdatedAt = localPago.getUpdated_at();

                //----------------> ( ESTO POR SI localUpdatedAt esta vacio )
                if (localUpdatedAt == null || localUpdatedAt.isEmpty()) {
                    // A missing local updated_at is filled with the current time, formatted to
                    // match what isNewer parses, and saved both to the row and to the snapshot
                    // object. The comparison below then usually treats local as newer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        LocalDateTime now = LocalDateTime.now();
                        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", new Locale("es", "MX"));
                        localUpdatedAt = now.format(formatter);
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("es", "MX"));
                        localUpdatedAt = sdf.format(new Date());
                    }

                    ContentValues values = new ContentValues();
                    values.put("updated_at", localUpdatedAt);
                    int rowsUpdated = finalDb.update("pagos", values, "id = ?", new String[]{localPago.getId()});
                    localPago.setUpdated_at(localUpdatedAt);
                    if (rowsUpdated > 0) {
                        Log.d("SQLite", "Updated 'updated_at' for pagos ID: " + localPago.getId());
                    } else {
                        Log.e("SQLite", "Failed to update 'updated_at' for pagos ID: " + localPago.getId());
                    }
                }
                //<---------------------------------------------------------------------------------------

                if (!localUpdatedAt.isEmpty() && !isNewer(serverPago.getUpdated_at(), localUpdatedAt)) {
                    // Reached when the server stamp is not strictly later, which includes an
                    // unparsable stamp, since isNewer then returns false. Only a strictly later
                    // local stamp can post data; equal stamps change nothing.
                    if (isNewer(localUpdatedAt, serverPago.getUpdated_at())) {
                        // Local data is posted when cantidad_normal_pagada or cantidad_multa
                        // differs from the server copy.
                        if (!Objects.equals(localPago.getCantidad_normal_pagada(), serverPago.getCantidad_normal_pagada()) || !Objects.equals(localPago.getCantidad_multa(), serverPago.getCantidad_multa())) {
                            // Posted only when a paid amount or fine differs. The row itself is
                            // not rewritten and sinc is not touched, whatever the server replies.
                            enviarDatosLocalAlServidor(context, localPago, finalDb, remainingComparisons);
                        }  else {
                            remainingComparisons.decrementAndGet();
                        }
                    } else {
                        // Equal or unparsable stamps keep the local row as it is and only count
                        // the comparison.
                        remainingComparisons.decrementAndGet();
                    }
                } else {
                    // The server stamp is strictly later, so every column of the local row with
                    // that id is overwritten with server values.
                    updateValuesInDatabase(finalDb, serverPago, remainingComparisons);
                }
            } else {
                //CUANDO LOS SIGUIENTES PAGOS YA EXISTENTES SE ACCEDE POR AQUI
                boolean existePagoConMismaSemana = false;

                // Verificar si existe un pago local con el mismo prestamo_id y semana
                for (Pago localPagoCheck : localPagos) {
                    // Matches by loan and week, to catch a row created locally under a temporary
                    // id that the server now knows under its own id.
                    if (localPagoCheck.getPrestamo_id().equals(serverPago.getPrestamo_id()) &&
                            localPagoCheck.getSemana().equals(serverPago.getSemana())) {
                        existePagoConMismaSemana = true;
                        break;
                    }
                }

                // Insertar solo si no hay un pago con el mismo prestamo_id y semana
                if (!existePagoConMismaSemana) {
                    // Wrapped in a singleton list so the shared insert routine, which lowers the
                    // counter once per written row, can be reused.
                    insertPagosIntoSQLite(context,Collections.singletonList(serverPago), finalDb, remainingComparisons);
                } else {
                    // Actualizar el id del pago local con el nuevo ID del servidor
                    for (Pago localPagoCheck : localPagos) {
                        if (localPagoCheck.getPrestamo_id().equals(serverPago.getPrestamo_id()) &&
                                localPagoCheck.getSemana().equals(serverPago.getSemana())) {

                            // Actualizar el id del pago local con el nuevo ID proporcionado por el servidor
                            localPagoCheck.setId(serverPago.getId());
                            // Rewrites the primary key of the local row that has the same loan and
                            // week so it matches the server id; the row's other columns and sinc
                            // are left unchanged.
                            updatePagoInSQLite(finalDb, localPagoCheck);
                            remainingComparisons.decrementAndGet();
                            break; // Salir del bucle después de actualizar
                        }
                    }
                }
            }
        }
        // Logged as a diagnostic only; a nonzero value shows how many comparisons did not reach a
        // decrement.
        Log.d("Sync", "Actualizando remainingComparisons............................." + remainingComparisons);

    }

    // Método para actualizar el pago local con el nuevo ID
    private void updatePagoInSQLite(SQLiteDatabase db, Pago pago) {
        // Finds the row by prestamo_id and semana, not by id, so every row sharing that loan and
        // week receives the new id. SQLite table names are case-insensitive, so "Pagos" is the
        // same table as "pagos".
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", pago.getId());

        // Ejecutar la actualización del pago en la tabla "Pagos"
        db.update("Pagos", contentValues, "prestamo_id = ? AND semana = ?", new String[]{pago.getPrestamo_id(), pago.getSemana()});
    }


    private void enviarDatosLocalAlServidor(Context context, Pago localPago, SQLiteDatabase db, AtomicInteger remainingComparisons) {
        // Posts the same updateFromLocal fields as insertDatosLocalAlServidor, but from a Pago
        // object and as a StringRequest. The reply is only logged, so no local row is changed
        // afterwards.
        Log.d("PagoWorker", "Sending PAGOS local data to the server...");

        Handler mainHandler = new Handler(Looper.getMainLooper());

        // Returns without lowering the counter, so that comparison stays counted in the final log.
        if (context == null) {
            Log.e("PagosWorker", "Context is null. Cannot send data to server.");
            return;
        }

        JSONObject data = new JSONObject();
        try {
            data.put("func", "updateFromLocal");
            data.put("prestamo_id", localPago.getPrestamo_id());
            data.put("semana", localPago.getSemana());
            data.put("tipo_pago", localPago.getTipo_pago());
            data.put("statusPago", localPago.getStatus());
            data.put("empleado_id", localPago.getEmpleado_id());
            data.put("concepto", localPago.getConcepto());
            data.put("updated_at", localPago.getUpdated_at());
            data.put("fecha_pago_realizada", localPago.getFecha_pago_realizada());
            data.put("cantidad_normal_pagada", localPago.getCantidad_normal_pagada());
            data.put("cantidad_multa", localPago.getCantidad_multa());
            data.put("folio", localPago.getFolio());

        // The comparison is counted as done once the body is built, before the request is queued
        // or answered.
        remainingComparisons.decrementAndGet();

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // A StringRequest normally sends form parameters; getBody and getBodyContentType are
        // overridden below so the JSON object is sent as the raw body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.urlPagos,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("PagoWorker", "Respuesta del servidor: " + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.e("Volley Error", "Error occurred while sending request: " + error.toString());
                        if (error.networkResponse != null) {
                            Log.e("Volley Error", "Código de estado: " + error.networkResponse.statusCode);
                            String errorMessage = new String(error.networkResponse.data);
                            Log.e("Volley Error", "Respuesta del servidor enviarDatosLocalAlServidor con id:" + localPago.getPrestamo_id() + " SEMANA: " + localPago.getSemana() + " ERROR: " + errorMessage);
                        }
                    }
                }
        ) {
            @Override
            public byte[] getBody() {

                // The body is encoded in UTF-8 to match the charset declared in the content type.
                return data.toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // No retry policy is set, so Volley's default applies: a 2500 ms timeout and one retry.
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(stringRequest);
        // Set as soon as the request is queued, not when it completes.
        isTaskPagosCompleted = true;
    }


    /**
     * Overwrites every column of the row whose id matches the server row. Unlike the insert paths,
     * a null empleado_id is written as SQL null here. No row is created when the id is not found
     * locally.
     */
    private void updateValuesInDatabase(SQLiteDatabase db, Pago pago, AtomicInteger remainingComparisons) {
        ContentValues values = new ContentValues();
        values.put("id", pago.getId());
        values.put("prestamo_id", pago.getPrestamo_id());
        values.put("cantidad_esperada_pago", pago.getCantidad_esperada_pago());
        values.put("cantidad_normal_pagada", pago.getCantidad_normal_pagada());
        values.put("cantidad_multa", pago.getCantidad_multa());
        values.put("cantidad_pendiente", pago.getCantidad_pendiente());
        values.put("cantidad_total_pagada", pago.getCantidad_total_pagada());
        values.put("concepto", pago.getConcepto());
        values.put("fecha_pago", pago.getFecha_pago());
        values.put("fecha_pago_realizada", pago.getFecha_pago_realizada());
        values.put("folio", pago.getFolio());
        values.put("semana", pago.getSemana());
        values.put("balance", pago.getBalance());
        values.put("empleado_id", pago.getEmpleado_id());
        values.put("status", pago.getStatus());
        values.put("updated_at", pago.getUpdated_at());
        values.put("tipo_pago", pago.getTipo_pago());
        values.put("recuperado", pago.getRecuperado());


        // Actualizamos el registro en la base de datos
        int rowsUpdated = db.update("pagos", values, "id=?", new String[]{String.valueOf(pago.getId())});

        // Counted whether or not the update touched a row.
        remainingComparisons.decrementAndGet();

        if (rowsUpdated > 0) {
            Log.d("SQLite", "Registro actualizado correctamente pagos: ID = " + pago.getId());
        } else {
            Log.e("SQLite", "Error al actualizar el registro. ID no encontrado o fallo en la base de datos.");
        }
    }


    /**
     * True only when the first stamp is strictly later. For example, 10:00:01 against 10:00:00 on
     * the same day gives true, while identical stamps give false. A null, empty or unparsable
     * stamp also gives false, which the caller treats as "server not newer".
     */
    private boolean isNewer(String serverDate, String localDate) {
        if (serverDate == null || localDate == null || serverDate.isEmpty() || localDate.isEmpty()) {
            Log.e("isNewer", "Una de las fechas es nula o vacía: serverDate=" + serverDate + ", localDate=" + localDate);
            return false;
        }

        // Formato de la fecha
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("es", "MX"));
        try {
            Date server = sdf.parse(serverDate);
            Date local = sdf.parse(localDate);

            return server != null && local != null && server.after(local);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Reads every sinc = 1 row as a map of column names to strings, so numbers come back as text
     * and SQL null as null. The map keys are the ones insertDatosLocalAlServidor reads.
     */
    private List<Map<String, String>> obtenerPagosPendientes(Context context, SQLiteDatabase db) {
        List<Map<String, String>> pagosPendientes = new ArrayList<>();

        // Realizar la consulta para obtener todos los pagos con sinc = 1
        String query = "SELECT * FROM pagos WHERE sinc = 1";
        Cursor cursor = db.rawQuery(query, null);

        // An empty result skips the loop and returns an empty list, which sends checkForUpdates
        // straight to the fetch.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Obtener los datos del pago
                Map<String, String> pago = new HashMap<>();
                pago.put("id", cursor.getString(cursor.getColumnIndex("id")));
                pago.put("prestamo_id", cursor.getString(cursor.getColumnIndex("prestamo_id")));
                pago.put("cantidad_esperada_pago", cursor.getString(cursor.getColumnIndex("cantidad_esperada_pago"))); // Monto esperado
                pago.put("cantidad_normal_pagada", cursor.getString(cursor.getColumnIndex("cantidad_normal_pagada"))); // Monto pagado
                pago.put("cantidad_multa", cursor.getString(cursor.getColumnIndex("cantidad_multa")));
                pago.put("cantidad_pendiente", cursor.getString(cursor.getColumnIndex("cantidad_pendiente"))); // Monto pendiente
                pago.put("cantidad_total_pagada", cursor.getString(cursor.getColumnIndex("cantidad_total_pagada")));
                pago.put("concepto", cursor.getString(cursor.getColumnIndex("concepto")));
                pago.put("fecha_pago", cursor.getString(cursor.getColumnIndex("fecha_pago"))); // Fecha esperada
                pago.put("fecha_pago_realizada", cursor.getString(cursor.getColumnIndex("fecha_pago_realizada"))); // Fecha real de pago
                pago.put("folio", cursor.getString(cursor.getColumnIndex("folio")));
                pago.put("semana", cursor.getString(cursor.getColumnIndex("semana"))); // Semana del préstamo
                pago.put("balance", cursor.getString(cursor.getColumnIndex("balance"))); // Balance
                pago.put("empleado_id", cursor.getString(cursor.getColumnIndex("empleado_id"))); // ID del empleado
                pago.put("status", cursor.getString(cursor.getColumnIndex("status"))); // Status del pago
                pago.put("updated_at", cursor.getString(cursor.getColumnIndex("updated_at"))); // Fecha última actualización
                pago.put("tipo_pago", cursor.getString(cursor.getColumnIndex("tipo_pago"))); // Tipo de pago
                pago.put("recuperado", cursor.getString(cursor.getColumnIndex("recuperado"))); // Recuperado
                pago.put("sinc", cursor.getString(cursor.getColumnIndex("sinc"))); // Sinc
                // Añadir el pago a la lista
                pagosPendientes.add(pago);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the list is returned; the maps hold copies of the values and
        // do not depend on it.
        if (cursor != null) {
            cursor.close();
        }

        return pagosPendientes;
    }

    /**
     * Runs updatePagoInSQLite on AsyncTask's background executor, using the worker's own methods
     * through the enclosing instance.
     */
    private class SyncTask extends AsyncTask<Void, Void, Void> {

        private Context context;
        private SQLiteDatabase db;
        private List<Pago> serverPagos;
        private List<Pago> localPagos;


        public SyncTask(Context context, List<Pago> serverPagos, List<Pago> localPagos, SQLiteDatabase db) {
            this.context = context;
            this.db = db;
            this.serverPagos = serverPagos;
            this.localPagos = localPagos;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The counting inside updatePagoInSQLite is not awaited, so onPostExecute can run
            // while posts queued by it are still in flight.
            updatePagoInSQLite(context,serverPagos, localPagos, db);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Tells the next doWork to close its connection once the reconciliation loop has
            // returned.
            isTaskPagosCompleted = true;

        }
    }

}
