/*
 * Keeps a local SQLite "clientes" table in step with a server endpoint, as a WorkManager job that
 * enqueues itself again after each successful run. Each run checks connectivity and an hour window
 * and opens the database. Until the static allDataLoadedClientes flag is set, it posts an
 * "indexApp" request and bulk-inserts the response; after that it posts "indexApp_Upd", merges the
 * response record by record against a local list, and sends locally newer records back with
 * "updateFromLocal". All requests go through a shared Volley queue, so doWork returns before any
 * response is handled, and the callbacks write through the database handle doWork opened. The
 * static flags are shared by every instance in the process and reset when the process restarts.
 */
package com.example.sefinsa_app;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Cliente;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Worker whose doWork only starts the network work; the database writes happen later, in the
 * Volley response callbacks.
 */
public class ClientesWorker extends Worker {

    /**
     * Also used as the unique work name in enqueueWork, and it matches the literal name in
     * reprogramarWorker, so each enqueue replaces work queued by the other.
     */
    public static final String CLIENTES_WORKER_TAG = "ClientesWorker";
    /**
     * Compared with getRunAttemptCount in retryOrFailure.
     */
    private static final int MAX_RETRIES = 3;
    /**
     * Threshold for treating the full load as complete: any response shorter than this sets
     * allDataLoadedClientes, so a response of, say, 1,500 records ends the full-load phase after
     * one run.
     */
    public static final int BATCH_SIZE_CLIENTES = 999999;
    public static int currentPageClientes = 0;
    /**
     * Chooses the path in doWork: false means full load and true means incremental merge. It is
     * set only after a full-load response has been parsed and handed to the bulk insert.
     */
    public static boolean allDataLoadedClientes = false;
    /**
     * Set when a bulk insert finishes or when every merge comparison has been counted down;
     * doWork's finally block closes its database only when this is already true.
     */
    public static boolean isTaskClientesCompleted = false;
    private final boolean isWorkEnqueued;
    /**
     * Read for the "rutas" value, which both fetch requests send as ruta_id.
     */
    private SharedPreferences sesion;
    /**
     * Looked up once per instance; isNetworkAvailable treats a null manager as offline.
     */
    private final ConnectivityManager connectivityManager;

    public ClientesWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        isWorkEnqueued = false;
        sesion = context.getSharedPreferences("sesion", Context.MODE_PRIVATE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Both precondition checks return retry rather than failure, so WorkManager backs off and
     * tries again up to the retry limit. Success means the request was queued, not that data
     * arrived, and the next run is scheduled before returning. An exception thrown while building
     * or queuing ends in failure, and no next run is scheduled.
     */
    @NonNull
    @Override
    public Result doWork() {
        SQLiteDatabase db = null;
        try {
            if (!isNetworkAvailable(getApplicationContext())) {
                Log.d("ClientesWorker", "No internet connection, retrying later.");
                return retryOrFailure();
            }
            // A run outside the hour window still counts as an attempt, so a job started at night
            // can use up its retries and end in failure.
            if (!isWithinAllowedTime()) {
                Log.d("ClientesWorker", "Current time is outside allowed range, retrying later.");
                return retryOrFailure();
            }
            DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
            // getWritableDatabase can throw; the catch below then returns failure.
            db = dbHelper.getWritableDatabase();
            if (db != null && db.isOpen()) {
                // Only one of the two requests is sent per run, chosen by the static flag.
                if (!allDataLoadedClientes) {
                    loadAllData(db);
                    Log.d("ClientesWorker", "ENTRO EN CARGAR TODOS LOS DATOS........................");
                } else {
                    checkForUpdates(getApplicationContext(), db);
                    Log.d("ClientesWorker", "ENTRO EN ACTUALIZAR TODOS LOS DATOS.......................");
                }
                // Scheduled before the response has been processed, so runs keep chaining every 14
                // minutes whenever the request could be queued.
                reprogramarWorker();
                return Result.success();
            } else {
                Log.e("ClientesWorker", "Fallo al abrir la base de datos Clientes.");
                return Result.failure();
            }
        } catch (Exception e) {
            Log.e("ClientesWorker", "Error in doWork", e);
            return Result.failure();
        } finally {
            // On a first run the flag is still false here, because only the callbacks set it, so
            // the handle stays open for the pending callback. When an earlier run left the flag
            // true, the handle is closed here and the callbacks open a new one.
            if (isTaskClientesCompleted && db != null && db.isOpen()) {
                Log.d("ClientesWorker", "Base de datos cerrada desde worker CLIENTES.");
                db.close();
            }
        }
    }

    /**
     * Replacing the unique work keeps only the newest delayed run queued. Unlike enqueueWork, this
     * request has no network constraint and no tag.
     */
    private void reprogramarWorker() {
        WorkManager workManager = WorkManager.getInstance(getApplicationContext());
        OneTimeWorkRequest reprogramarRequest = new OneTimeWorkRequest.Builder(ClientesWorker.class)
                .setInitialDelay(14, TimeUnit.MINUTES)
                .build();
        workManager.enqueueUniqueWork(
                "ClientesWorker",
                ExistingWorkPolicy.REPLACE,
                reprogramarRequest
        );
        Log.d("ClientesWorker", "Worker ClientesWorker reprogramado para ejecutarse en 5 minuto.");
    }

    @NonNull
    private Result retryOrFailure() {
        // WorkManager counts the attempts of this request. After MAX_RETRIES retry results, failure
        // is returned.
        if (getRunAttemptCount() < MAX_RETRIES) {
            return Result.retry();
        } else {
            return Result.failure();
        }
    }

    /**
     * Uses the device's default time zone. HOUR_OF_DAY runs from 0 to 23, so any time from 07:00
     * up to 22:59 passes and 23:00 through 06:59 does not.
     */
    private boolean isWithinAllowedTime() {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        return currentHour >= 7 && currentHour <= 22;
    }

    /**
     * Sends the full-download request for the session's routes; the success callback parses the
     * records and hands them to insertClientesIntoSQLiteAllDatos. The db parameter is captured by
     * the callback and may be closed by the time it runs, which the insert method handles by
     * reopening it.
     */
    private void loadAllData(SQLiteDatabase db) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Context context = getApplicationContext();
        sesion = context.getSharedPreferences("sesion", Context.MODE_PRIVATE);
        JSONObject postData = new JSONObject();
        try {
            postData.put("func", "indexApp");
            // An absent "rutas" value is sent as an empty string.
            postData.put("ruta_id", sesion.getString("rutas", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        Log.d("Clientes", "Parametros enviados WORKER CLIENTES indexApp: " + postData);
        Log.d("1", "loadAllData: ");
        Log.d("asdasdasd", postData.toString());
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                API.urlClientes,
                postData,
                response -> {
                    Log.d("alkslkdas", String.valueOf(response));
                    try {
                        // A missing or non-array "data" key throws JSONException, caught below, so
                        // nothing is inserted and the flag stays false.
                        JSONArray dataArray = response.getJSONArray("data");
                        List<Cliente> clientes = new ArrayList<>();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject clienteJson = dataArray.getJSONObject(i);
                            // Each record is parsed on its own, so a malformed record is logged
                            // and skipped while the others are still inserted.
                            try {
                                Gson gson = new Gson();
                                Cliente cliente = gson.fromJson(clienteJson.toString(), Cliente.class);
                                clientes.add(cliente);
                            } catch (JsonSyntaxException e) {
                                Log.e("ERROR_JSON", "Error de sintaxis JSON en el registro " + i + ": " + clienteJson.toString(), e);
                            } catch (JsonParseException e) {
                                Log.e("ERROR_JSON", "Error al analizar el JSON en el registro " + i + ": " + clienteJson.toString(), e);
                            } catch (Exception e) {
                                Log.e("ERROR_JSON", "Error inesperado en el registro " + i + ": " + clienteJson.toString(), e);
                            }
                        }
                        // Called even when the list is empty; the insert then commits an empty
                        // transaction and still marks the task completed.
                        insertClientesIntoSQLiteAllDatos(context, clientes, db);
                        // Any response shorter than the batch size, including an empty one, ends
                        // the full-load phase.
                        if (clientes.size() < BATCH_SIZE_CLIENTES) {
                            allDataLoadedClientes = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    // Failures are only logged, on the main thread; the flag stays false, so the
                    // next run repeats the full load.
                    mainHandler.post(() -> handleNetworkError(context, error, "loadAllData"));
                }
        );
        // Each request waits up to 10 seconds and is resent once. A backoff multiplier of 1.0
        // keeps the timeout the same on the resend.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000, // Timeout
                1, // Max Retries
                1.0f // Multiplicador de Backoff
        ));
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Writes every record with a plain insert inside one transaction, so the batch commits
     * together. SQLiteDatabase.insert logs a constraint error and returns -1 instead of throwing,
     * so a rejected row is skipped without rolling back the others. Null text fields become empty
     * strings, while ruta_id, poblacion_id and colocadora_id fall back to the marker "NULLOO".
     */
    private void insertClientesIntoSQLiteAllDatos(Context context, List<Cliente> clientes, SQLiteDatabase db) {
        // The handle captured at request time may have been closed by doWork's finally block or by
        // updateClienteInSQLite, so a new one is opened.
        if (!db.isOpen()) {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();
        }
        Log.d("SQLite", "Insertando clientes en lote...");
        db.beginTransaction();
        try {
            for (Cliente cliente : clientes) {
                ContentValues values = new ContentValues();
                values.put("id", cliente.getId());
                values.put("nombre_completo", cliente.getNombre_completo() != null ? cliente.getNombre_completo() : "");
                values.put("direccion", cliente.getDireccion() != null ? cliente.getDireccion() : "");
                values.put("telefono", cliente.getTelefono() != null ? cliente.getTelefono() : "");
                values.put("garantias", cliente.getGarantias() != null ? cliente.getGarantias() : "");
                values.put("carpeta_comprobantes", cliente.getCarpeta_comprobantes() != null ? cliente.getCarpeta_comprobantes() : "");
                values.put("carpeta_garantias", cliente.getCarpeta_garantias() != null ? cliente.getCarpeta_garantias() : "");
                values.put("otras_referencias", cliente.getOtras_referencias() != null ? cliente.getOtras_referencias() : "");
                values.put("ruta_id", cliente.getRuta_id() != null ? cliente.getRuta_id() : "NULLOO");
                values.put("poblacion_id", cliente.getPoblacion_id() != null ? cliente.getPoblacion_id() : "NULLOO");
                values.put("colocadora_id", cliente.getColocadora_id() != null ? cliente.getColocadora_id() : "NULLOO");
                values.put("created_at", cliente.getCreated_at() != null ? cliente.getCreated_at() : "");
                values.put("updated_at", cliente.getUpdated_at() != null ? cliente.getUpdated_at() : "");
                values.put("update_comprobantes", cliente.getUpdate_comprobantes_cliente() != null ? cliente.getUpdate_comprobantes_cliente() : "");
                values.put("update_garantias", cliente.getUpdate_garantias_cliente() != null ? cliente.getUpdate_garantias_cliente() : "");
                values.put("prestanombre", cliente.getPrestanombre() != null ? cliente.getPrestanombre() : "");
                values.put("aval_id", cliente.getAval_id() != null ? cliente.getAval_id() : "");
                db.insert("clientes", null, values);
            }
            // Reached only if no exception escapes the loop; otherwise endTransaction rolls back
            // the whole batch.
            db.setTransactionSuccessful();
            Log.d("SQLite", "Todos los clientes insertados correctamente.");
        } catch (Exception e) {
            Log.e("SQLite", "Error al insertar clientes en lote: " + e.getMessage(), e);
        } finally {
            db.endTransaction();
            // Set even after a rollback, so the next doWork closes its handle in finally.
            isTaskClientesCompleted = true;
        }
    }

    /**
     * The third argument is only a caller label for the log. When the server answered, the HTTP
     * status and the body decoded as UTF-8 are logged too; when it did not (a timeout, for
     * example), only the message is logged.
     */
    private void handleNetworkError(Context context, VolleyError error, String loadAllData) {
        String errorMessage = error.getMessage();
        Log.e("ClientesWorker", "Error occurred in " + loadAllData + ": " + errorMessage, error);
        if (error.networkResponse != null) {
            Log.e("ClientesWorker", "Código de estado: " + error.networkResponse.statusCode);
            try {
                String responseBody = new String(error.networkResponse.data, "UTF-8");
                Log.e("ClientesWorker", "Response body: " + responseBody);
            } catch (Exception e) {
                Log.e("ClientesWorker", "Error reading response body", e);
            }
        }
    }

    /**
     * Reads the local comparison list before sending "indexApp_Upd", so the merge compares server
     * records with that snapshot rather than with the table as it is when the response arrives.
     * One Gson instance is shared by all records of the response.
     */
    private void checkForUpdates(Context context, SQLiteDatabase db) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Gson gson = new Gson(); // Crear una instancia de Gson para deserializar JSON

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        // The list returned here bounds the local side of the merge: any server record whose id is
        // not in it takes the replace-insert path.
        List<Cliente> localClientes = dbHelper.getLast30ClientesFromSQLite();
        JSONObject postData = new JSONObject();
        try {
            postData.put("func", "indexApp_Upd");
            postData.put("ruta_id", sesion.getString("rutas", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (context != null) {
            Log.d("2", "loadAllData: ");
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    API.urlClientes,
                    postData,
                    response -> {
                        try {
                            JSONArray serverData = response.getJSONArray("data");
                            List<Cliente> clientes = new ArrayList<>();
                            for (int i = 0; i < serverData.length(); i++) {
                                JSONObject localInfoJson = serverData.getJSONObject(i);
                                // Usar Gson para deserializar el JSON a un objeto Cliente
                                Cliente clienteServer = gson.fromJson(localInfoJson.toString(), Cliente.class);
                                clientes.add(clienteServer);
                            }
                            // The whole response list is merged in one call from the success
                            // callback.
                            updateClienteInSQLite(context, clientes, localClientes, db);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    },
                    error -> mainHandler.post(() -> {
                        if (context != null) {
                            Log.e("ClientesWorker", "Error occurred: " + error.getMessage(), error);
                        } else {
                            Log.e("ClientesWorker", "Context is null, cannot handle network error.");
                        }
                    })
            );
            request.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    1,
                    1.0f
            ));
            VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
        }
    }

    /**
     * Upserts each record: CONFLICT_REPLACE deletes any row that clashes on a unique column and
     * inserts the new one, so the whole row is replaced. There is no transaction, so each insert
     * commits on its own. Each record decrements the counter once, whether the insert succeeded or
     * returned -1. An exception stops the loop and leaves the remaining records uncounted.
     */
    private void insertClientesIntoSQLite(Context context, List<Cliente> clientes, SQLiteDatabase db, AtomicInteger remainingComparisons) {
        Log.d("SQLite", "Insertando clientes en lote...");
        try {
            for (Cliente cliente : clientes) {
                ContentValues values = new ContentValues();
                values.put("id", cliente.getId());
                values.put("nombre_completo", cliente.getNombre_completo() != null ? cliente.getNombre_completo() : "");
                values.put("direccion", cliente.getDireccion() != null ? cliente.getDireccion() : "");
                values.put("telefono", cliente.getTelefono() != null ? cliente.getTelefono() : "");
                values.put("garantias", cliente.getGarantias() != null ? cliente.getGarantias() : "");
                values.put("carpeta_comprobantes", cliente.getCarpeta_comprobantes() != null ? cliente.getCarpeta_comprobantes() : "");
                values.put("carpeta_garantias", cliente.getCarpeta_garantias() != null ? cliente.getCarpeta_garantias() : "");
                values.put("otras_referencias", cliente.getOtras_referencias() != null ? cliente.getOtras_referencias() : "");
                values.put("ruta_id", cliente.getRuta_id() != null ? cliente.getRuta_id() : "NULLOO");
                values.put("poblacion_id", cliente.getPoblacion_id() != null ? cliente.getPoblacion_id() : "NULLOO");
                values.put("colocadora_id", cliente.getColocadora_id() != null ? cliente.getColocadora_id() : "NULLOO");
                values.put("created_at", cliente.getCreated_at() != null ? cliente.getCreated_at() : "");
                values.put("updated_at", cliente.getUpdated_at() != null ? cliente.getUpdated_at() : "");
                values.put("update_comprobantes", cliente.getUpdate_comprobantes_cliente() != null ? cliente.getUpdate_comprobantes_cliente() : "");
                values.put("update_garantias", cliente.getUpdate_garantias_cliente() != null ? cliente.getUpdate_garantias_cliente() : "");
                values.put("prestanombre", cliente.getPrestanombre() != null ? cliente.getPrestanombre() : "");
                values.put("aval_id", cliente.getAval_id() != null ? cliente.getAval_id() : "");
                long newRowId = db.insertWithOnConflict("clientes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                if (newRowId != -1) {
                    remainingComparisons.decrementAndGet(); // Decrementar el contador de comparaciones pendientes
                } else {
                    remainingComparisons.decrementAndGet(); // Decrementar si hubo un error
                }
            }
        } catch (Exception e) {
            Log.e("SQLite", "Error al insertar clientes en lote: " + e.getMessage(), e);
        }
    }

    /**
     * For each server record found in the local list, the updated_at values decide the direction:
     * a newer server copy overwrites the local row, a newer local copy is sent to the server, and
     * equal times leave both alone. Records not in the local list are upserted. The counter starts
     * at the number of server records and each branch decrements it, so reaching zero marks the
     * task completed. For example, three server records, one unknown, one newer on the server and
     * one with an identical timestamp, give three decrements and leave the counter at 0.
     */
    private void updateClienteInSQLite(Context context, List<Cliente> serverData, List<Cliente> localClientes, SQLiteDatabase db) {
        // The database passed in may have been closed since doWork returned, so a fresh writable
        // handle is opened here. Either handle is closed at the end.
        if (!db.isOpen()) {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();
        }
        // The hash set gives a quick membership check; the matching object is then found by the
        // linear scan below.
        Set<String> localClienteIds = new HashSet<>();
        for (Cliente localCliente : localClientes) {
            localClienteIds.add(localCliente.getId());
        }
        AtomicInteger remainingComparisons = new AtomicInteger(serverData.size());
        for (Cliente serverCliente : serverData) {
            if (localClienteIds.contains(serverCliente.getId())) {
                Cliente localCliente = null;
                for (Cliente cliente : localClientes) {
                    if (cliente.getId().equals(serverCliente.getId())) {
                        localCliente = cliente;
                        break;
                    }
                }
                if (localCliente != null) {
                    String localUpdatedAt = localCliente.getUpdated_at();
                    // A blank local timestamp is filled with the current time, both in the table
                    // and in the local variable, so the comparison below always has a value and
                    // the server copy wins only if it is later than now.
                    if (localUpdatedAt == null || localUpdatedAt.isEmpty()) {
                        String currentDateTime;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            LocalDateTime now = LocalDateTime.now();
                            // Same pattern isNewer parses, so the stored value can be compared on
                            // later runs.
                            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", new Locale("es", "MX"));
                            currentDateTime = now.format(formatter);
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("es", "MX"));
                            currentDateTime = sdf.format(new Date());
                        }
                        ContentValues values = new ContentValues();
                        values.put("updated_at", currentDateTime);
                        int rowsUpdated = db.update("clientes", values, "id = ?", new String[]{localCliente.getId()});
                        if (rowsUpdated > 0) {
                            Log.d("SQLite", "Updated 'updated_at' for Clientes ID: " + localCliente.getId());
                        } else {
                            Log.e("SQLite", "Failed to update 'updated_at' for Clientes ID: " + localCliente.getId());
                        }
                        localUpdatedAt = currentDateTime;
                    }
                    if (localUpdatedAt != null && !localUpdatedAt.isEmpty()) {
                        // isNewer is strict, so two timestamps in the same second reach the last
                        // branch. An unparsable server timestamp makes both calls false, so it
                        // also leaves both copies unchanged.
                        if (isNewer(serverCliente.getUpdated_at(), localUpdatedAt)) {
                            updateValuesInDatabase(db, serverCliente, remainingComparisons);
                        } else if (isNewer(localUpdatedAt, serverCliente.getUpdated_at())) {
                            enviarDatosLocalAlServidor(context, localCliente, db, remainingComparisons);
                        } else {
                            remainingComparisons.decrementAndGet();
                        }
                    } else {
                        updateValuesInDatabase(db, serverCliente, remainingComparisons);
                    }
                }
            } else {
                // Wrapped in a one-element list so the batch upsert can be reused with the shared
                // counter.
                List<Cliente> clientesBatch = Collections.singletonList(serverCliente);
                insertClientesIntoSQLite(context, clientesBatch, db, remainingComparisons);
            }
        }
        // Checked once, after every server record has gone through a branch.
        if (remainingComparisons.get() == 0) {
            isTaskClientesCompleted = true;
        }
        // Every write above is done; the sends to the server do not use db.
        db.close();
    }

    /**
     * Counts the record as handled as soon as the upload is queued; the response is only logged
     * and does not change the local row. Route and population are read with getRuta_cliente and
     * getPoblacion_cliente, not the ruta_id and poblacion_id getters used when writing the table.
     * The db parameter is not used.
     */
    private void enviarDatosLocalAlServidor(Context context, Cliente clienteLocal, SQLiteDatabase db, AtomicInteger remainingComparisons) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        remainingComparisons.decrementAndGet();
        if (context == null) {
            Log.e("ClientesWorker", "Context is null. Cannot send data to server.");
            remainingComparisons.decrementAndGet();
            return;
        }
        JSONObject postData = new JSONObject();
        try {
            postData.put("func", "updateFromLocal");
            postData.put("id", clienteLocal.getId());
            postData.put("nombre", clienteLocal.getNombre_completo());
            postData.put("direccion", clienteLocal.getDireccion());
            postData.put("telefono", clienteLocal.getTelefono());
            postData.put("garantias", clienteLocal.getGarantias());
            postData.put("otras_referencias", clienteLocal.getOtras_referencias());
            postData.put("ruta_id", clienteLocal.getRuta_cliente());
            postData.put("poblacion_id", clienteLocal.getPoblacion_cliente());
            postData.put("colocadora_id", clienteLocal.getColocadora_id());
            postData.put("created_at", clienteLocal.getCreated_at());
            postData.put("updated_at", clienteLocal.getUpdated_at());
            postData.put("prestanombre", clienteLocal.getPrestanombre());
            // JSONObject.put with a null value removes the key, so null fields are left out of the
            // request body.
            postData.put("aval_id", clienteLocal.getAval_id());
        } catch (JSONException e) {
            Log.e("ClientesWorker", "Error creating JSON for enviarDatosLocalAlServidor", e);
            remainingComparisons.decrementAndGet();
            return;
        }
        Log.d("LocalAlServidor", "ClientesWorker enviarDatosLocalAlServidor Datos enviados: " + postData.toString());
        Log.d("3", "loadAllData: ");
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                API.urlClientes,
                postData,
                response -> {
                    Log.d("ClientesWorker", "Datos locales enviados y respuesta recibida: " + response.toString());
                },
                error -> {
                    Log.e("ClientesWorker", "Error al enviar datos al servidor", error);
                }
        );
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                1.0f
        ));
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }


    /**
     * Overwrites every listed column of the row with the server record's id. Unlike the insert
     * paths, null text fields are written as SQL NULL, and only the three id columns and
     * prestanombre fall back to "0". The counter is decremented once whether or not a row matched.
     */
    private void updateValuesInDatabase(SQLiteDatabase db, Cliente cliente, AtomicInteger remainingComparisons) {
        ContentValues values = new ContentValues();
        values.put("nombre_completo", cliente.getNombre_completo());
        values.put("direccion", cliente.getDireccion());
        values.put("telefono", cliente.getTelefono());
        values.put("garantias", cliente.getGarantias());
        values.put("carpeta_comprobantes", cliente.getCarpeta_comprobantes());
        values.put("carpeta_garantias", cliente.getCarpeta_garantias());
        values.put("otras_referencias", cliente.getOtras_referencias());
        values.put("ruta_id", cliente.getRuta_id() != null ? cliente.getRuta_id() : "0");
        values.put("poblacion_id", cliente.getPoblacion_id() != null ? cliente.getPoblacion_id() : "0");
        values.put("colocadora_id", cliente.getColocadora_id() != null ? cliente.getColocadora_id() : "0");
        values.put("created_at", cliente.getCreated_at());
        values.put("updated_at", cliente.getUpdated_at());
        values.put("update_comprobantes", cliente.getUpdate_comprobantes_cliente());
        values.put("update_garantias", cliente.getUpdate_garantias_cliente());
        values.put("aval_id", cliente.getAval_id());
        values.put("prestanombre", cliente.getPrestanombre() != null ? cliente.getPrestanombre() : "0");
        // Zero rows affected means no row has that id; nothing is inserted in that case.
        int rowsAffected = db.update("clientes", values, "id=?", new String[]{String.valueOf(cliente.getId())});
        if (rowsAffected > 0) {
            Log.d("SQLite", "Registro actualizado correctamente Cliente: ID = " + cliente.getId());
            remainingComparisons.decrementAndGet();
        } else {
            Log.e("SQLite", "Error al actualizar el registro. ID no encontrado o fallo en la base de datos.");
            remainingComparisons.decrementAndGet();
        }
    }

    /**
     * Returns true only when both strings parse with the yyyy-MM-dd HH:mm:ss pattern and the first
     * is strictly later. Null, empty or unparsable input returns false, so the caller treats the
     * pair as "not newer" in both directions. The parameter names fit the first call; the second
     * call passes the local time first. SimpleDateFormat is lenient by default, so out-of-range
     * fields roll over instead of failing.
     */
    private boolean isNewer(String serverDate, String localDate) {
        if (serverDate == null || localDate == null || serverDate.isEmpty() || localDate.isEmpty()) {
            Log.e("isNewer", "Una de las fechas es nula o vacía: serverDate=" + serverDate + ", localDate=" + localDate);
            return false; // Si alguna fecha es nula o vacía, devolver false
        }
        // A new formatter is made on each call because a SimpleDateFormat instance is not
        // thread-safe to share.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("es", "MX"));
        try {
            Date serverUpdatedAt = sdf.parse(serverDate);
            Date localUpdatedAt = sdf.parse(localDate);
            return serverUpdatedAt != null && localUpdatedAt != null && serverUpdatedAt.after(localUpdatedAt);
        } catch (ParseException e) {
            Log.e("isNewer", "Error parsing dates", e);
            return false; // Si hay un error al parsear, devolver false
        }
    }

    /**
     * Checks only that the active network uses Wi-Fi, cellular or Ethernet, not that it has
     * validated internet access. Below API 23 no network is looked up, so the result is false.
     */
    private boolean isNetworkAvailable(Context context) {
        if (connectivityManager == null) {
            return false;
        }
        Network network = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Usar API nueva
            network = connectivityManager.getActiveNetwork();
        }
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /**
     * Starts the chain: one request that needs a connected network, tagged and enqueued under the
     * unique name. It replaces any pending or running work of that name, including the delayed run
     * from reprogramarWorker, and each successful doWork then queues the next delayed run.
     */
    public static void enqueueWork(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ClientesWorker.class)
                .setConstraints(constraints)
                .addTag(CLIENTES_WORKER_TAG)
                .build();
        WorkManager workManager = WorkManager.getInstance(context.getApplicationContext());
        workManager.enqueueUniqueWork(
                CLIENTES_WORKER_TAG,
                ExistingWorkPolicy.REPLACE,
                workRequest
        );
    }
}
