/*
 * Keeps a local SQLite "prestamos" table in step with the loans endpoint at API.urlPrestamos, as a
 * WorkManager job that reschedules itself about every ten minutes between 07:00 and 22:59. doWork
 * checks connectivity and the hour, then takes one of two paths. While the static
 * allDataLoadedPrestamos is false, it downloads the whole list in one request. Otherwise it runs
 * an update pass: it uploads rows stored with status 8, then reconciles the server list against
 * the last 40 local loans by numero_tarjeton and updated_at. Every server call goes through
 * Volley, so doWork only queues requests and returns, and the response lambdas write to SQLite
 * later. The static flags are shared by every worker instance in the process and decide which path
 * runs and whether doWork closes the database.
 */
package com.example.sefinsa_app;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Prestamo;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrestamosWorker extends Worker {
    /**
     * Session preferences; only "nombre_perfil" is read, to choose which server function and
     * status filter a request asks for.
     */
    private SharedPreferences sesion;
    /**
     * Sent as the "page" parameter of the full load; nothing in this class changes it, so each
     * full load asks for page 0.
     */
    public static int currentPagePrestamos = 0;
    /**
     * Sent as "size" and used as the completion test: a batch with fewer rows than this ends the
     * full load. With 999999, a response of 1200 loans gives 1200 < 999999, so a single successful
     * request finishes it.
     */
    public static final int BATCH_SIZE_PRESTAMOS = 999999;
    /**
     * Static, so it lasts as long as the app process and starts as false in a new process, which
     * makes the first run of each process do a full load. It is set to true only in the full-load
     * response, after every row was stored.
     */
    public static boolean allDataLoadedPrestamos = false;
    public static List<Prestamo> allPrestamos = new ArrayList<>();
    /**
     * Obtained once in the constructor and used by isNetworkAvailable for every check.
     */
    private final ConnectivityManager connectivityManager;
    /**
     * Static marker set when the full-load insert ends, whether it succeeds or not, or when an
     * update pass finishes all comparisons before returning. doWork's finally closes the database
     * only while it is true, and nothing here resets it.
     */
    public static boolean isTaskPrestamosCompleted = false;


    /**
     * WorkManager builds a new instance for each run, so the instance fields are per run while the
     * static ones carry across runs.
     */
    public PrestamosWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.sesion = context.getSharedPreferences("sesion", Context.MODE_PRIVATE);

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Result.success is returned as soon as the requests are queued, before any Volley response
     * arrives, so a later response failure does not change the result of this run.
     */
    @NonNull
    @Override
    public Result doWork() {
        // Declared outside the try so the finally block can see and close it.
        SQLiteDatabase db = null;
        try {
            // These early exits return before reprogramarWorker; Result.retry has WorkManager run
            // this request again after its backoff.
            if (!isNetworkAvailable(getApplicationContext())) {
                Log.d("PrestamosWorker", "No internet connection, retrying later.");
                return Result.retry();
            }
            if (!isWithinAllowedTime()) {
                Log.d("PrestamosWorker", "Current time is outside allowed range, retrying later.");
                return Result.retry();
            }

            DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
            db = dbHelper.getWritableDatabase();

            // The first pass of a process takes the full-load branch; once a full-load response
            // has set the flag, every later run takes the update branch.
            if (!allDataLoadedPrestamos ) {
                loadAllData(db);
                Log.d("PrestamosWorker", "ENTRO EN CARGAR TODOS LOS DATOS Prestamos........................");
            } else {
                checkForUpdates(getApplicationContext(), db);
                Log.d("ClientesWorker", "ENTRO EN ACTUALIZAR TODOS LOS DATOS Prestamos.......................");
            }
            // Reached only when neither branch threw, so a run that ends in Result.failure does
            // not reschedule itself.
            reprogramarWorker();
            return Result.success();

        } catch (Exception e) {
            Log.e("PrestamosWorker", "Error in doWork", e);

            // No reschedule happens on this path; another run occurs only if something calls
            // enqueueWork or a separately enqueued request is already waiting.
            return Result.failure();
        } finally {
            // While the flag is still false, the handle stays open for the pending response
            // lambda. Once it is set, the handle is closed here right after the requests are
            // queued, and the lambdas that write reopen a new one through their isOpen checks.
            if (isTaskPrestamosCompleted && db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Schedules the next pass ten minutes out under the unique name "PrestamosWorker" with
     * REPLACE, so at most one pending request carries that name. Unlike enqueueWork it sets no
     * network constraint; the next run checks connectivity itself and returns Result.retry when
     * offline.
     */
    private void reprogramarWorker() {
        OneTimeWorkRequest workRequestPrestamos = new OneTimeWorkRequest.Builder(PrestamosWorker.class)
                .setInitialDelay(10, TimeUnit.MINUTES)
                .build();

        WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork(
                "PrestamosWorker",
                ExistingWorkPolicy.REPLACE,
                workRequestPrestamos
        );
        Log.d("AvalesWorker", "Worker PrestamosWorker reprogramado para ejecutarse en 9 minuto.");
    }


    /**
     * Builds the request body from the session profile and posts it once. GESTOR and COBRADOR get
     * func "prestamosConSemanasSinPagar"; JURIDICO gets the same func plus estatus "4". Any other
     * value, including the empty default when no profile is stored, gets "index_app_lotes" with
     * estatus "0". Page and size are always included.
     */
    private void loadAllData(SQLiteDatabase db) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Context context = getApplicationContext();
        // Guards the lambdas below, which capture this context for the insert and for error
        // handling.
        if (context == null) {
            Log.e("PrestamosWorker", "Contexto es nulo. No se puede cargar la data.");
            return;
        }
        this.sesion = context.getSharedPreferences("sesion", Context.MODE_PRIVATE);

        JSONObject data = new JSONObject();
        try {
            // Agregar los parámetros necesarios para la solicitud
            data.put("page", currentPagePrestamos);
            data.put("size", BATCH_SIZE_PRESTAMOS);
            String nombrePerfil = this.sesion.getString("nombre_perfil", "");
            switch (nombrePerfil) {
                case "GESTOR":
                case "COBRADOR":
                    data.put("func", "prestamosConSemanasSinPagar");
                    break;
                case "JURIDICO":
                    data.put("func", "prestamosConSemanasSinPagar");
                    data.put("estatus", "4");
                    break;
                default:
                    data.put("func", "index_app_lotes");
                    data.put("estatus", "0");
                    break;
            }
            Log.d("PRESTAMOS", "Parámetros enviados WORKER Prestamos: " + data);
        } catch (JSONException e) {
            Log.e("PrestamosWorker", "Error construyendo JSON", e);
            return;
        }

        // Runs after doWork has returned. The response must hold a "data" array; otherwise the
        // JSONException below is logged and the flag stays false, so the next run repeats the full
        // load.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPrestamos, data, response -> {
            try {
                JSONArray prestamosArray = response.getJSONArray("data");
                List<Prestamo> prestamosBatch = new ArrayList<>();

                for (int i = 0; i < prestamosArray.length(); i++) {
                    // The whole array is parsed before anything is written, so an element that is
                    // not a JSON object stops the batch with no rows inserted.
                    JSONObject prestamoObject = prestamosArray.getJSONObject(i);
                    Gson gson = new Gson();
                    Prestamo prestamo = gson.fromJson(prestamoObject.toString(), Prestamo.class);
                    prestamosBatch.add(prestamo);
                }

                for (Prestamo prestamo : prestamosBatch) {
                    Log.d("PRESTAMOS", "📄 Préstamo a insertar: " +
                            "Tarjetón: " + prestamo.getNumero_tarjeton() +
                            ", Updated_at: " + prestamo.getUpdated_at() +
                            ", Id Prestamo: " + prestamo.getId()+
                            ", Nombre_completo: " + prestamo.getNombre_completo());
                }
                // Insertar en la base de datos; a failed insert leaves the flag for the next run
                if (!insertPrestamoIntoSQLiteAllData(context, prestamosBatch, db)) {
                    return;
                }

                // An empty "data" array also finishes the load, since 0 < 999999; a failed insert
                // returns earlier and never reaches this test.
                if (prestamosBatch.size() < BATCH_SIZE_PRESTAMOS) {
                    allDataLoadedPrestamos = true;
                }

            } catch (JSONException e) {
                Log.e("PrestamosWorker", "Error procesando respuesta JSON", e);
            }
        }, error -> {
            // Manejo del error en el hilo principal
            mainHandler.post(() -> {
                handleNetworkError(context);
            });
        });

        // Volley's DefaultRetryPolicy adds timeout × multiplier to the timeout on each retry. The
        // first attempt therefore waits 30000 ms and the single retry 30000 + 30000 × 1.0 = 60000
        // ms before the error lambda fires.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000, // Timeout en milisegundos
                1,     // Número máximo de reintentos
                1.0f   // Factor de retraso
        ));

        // Queued on the request queue VolleySingleton keeps for the application context; nothing
        // here waits for the result.
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Writes the whole downloaded list as upserts keyed by id and reports whether every row was
     * written. Null grupo_poblacion, monto_prestado and pago_semanal are stored as the fixed
     * string "NULLOO" instead of SQL NULL; other fields go in as Gson produced them.
     */
    private boolean insertPrestamoIntoSQLiteAllData(Context context, List<Prestamo> prestamosList, SQLiteDatabase db) {
        // Abrir la base de datos si no está abierta
        if (!db.isOpen()) {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();
        }

        // An exception on any row ends the loop, so the remaining rows in the list are not
        // written, and false is returned. The finally still marks the task as completed.
        try {
            for (Prestamo prestamo : prestamosList) {
                ContentValues values = new ContentValues();
                values.put("id", prestamo.getId());
                values.put("cliente_id", prestamo.getCliente_id());
                values.put("direccion_cliente", prestamo.getDireccion_cliente());
                values.put("telefono_cliente", prestamo.getTelefono_cliente());
                values.put("ruta_id", prestamo.getRuta_id());
                values.put("poblacion_id", prestamo.getPoblacion_id());
                values.put("colocadora_id", prestamo.getColocadora_id());
                values.put("aval_id", prestamo.getAval_id());
                values.put("grupo_poblacion", prestamo.getGrupo_poblacion() != null ? prestamo.getGrupo_poblacion() : "NULLOO");
                values.put("monto_prestado", prestamo.getMonto_prestado() != null ? prestamo.getMonto_prestado() : "NULLOO");
                values.put("pago_semanal", prestamo.getPago_semanal() != null ? prestamo.getPago_semanal() : "NULLOO");
                values.put("fecha_prestamo", prestamo.getFecha_prestamo());
                values.put("modalidad_semanas", prestamo.getModalidad_semanas());
                values.put("numero_tarjeton", prestamo.getNumero_tarjeton());
                values.put("status", prestamo.getStatus());
                values.put("created_at", prestamo.getCreated_at());
                values.put("updated_at", prestamo.getUpdated_at());

                String query = "SELECT id FROM prestamos WHERE id = ?";
                Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(prestamo.getId())});
                cursor.close();

                // With CONFLICT_IGNORE, insertWithOnConflict returns -1 instead of throwing when
                // the row is not inserted, for instance when it clashes with a constraint. The
                // same values are then written over the row whose id matches, so a repeated full
                // load refreshes rows rather than failing.
                long result = db.insertWithOnConflict("prestamos", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                if (result == -1) {
                    db.update("prestamos", values, "id = ?", new String[]{prestamo.getId()});
                }else {
                    Log.d("SQLite", "✅ Préstamo insertado en BD: " +
                            "Tarjetón: " + prestamo.getNumero_tarjeton() +
                            ", Id: " + prestamo.getId() +
                            ", Nombre: " + prestamo.getNombre_completo());
                }
            }
        } catch (Exception e) {
            Log.e("SQLite", "Error durante la inserción en lote", e);
            return false;
        } finally {
            // Runs on success and on failure, so from now on doWork's finally blocks close their
            // handle.
            isTaskPrestamosCompleted = true;
            // Nothing else in this run uses the handle once the full load is stored.
            db.close();
        }
        return true;
    }



    /**
     * Called from the main-looper task after the full-load request failed. With connectivity, the
     * work is enqueued again at once under the unique name; without it, a delayed request that
     * waits for a connection is added.
     */
    private void handleNetworkError(Context context) {
        if (isNetworkAvailable(context)) {
            enqueueWork(context);
        } else {
            cancelAndRescheduleWork(context);
        }
    }

    /**
     * Uses plain enqueue rather than the unique name, so this request is added alongside any
     * pending unique "PrestamosWorker" request instead of replacing it. It starts after ten
     * minutes and only once a connection exists.
     */
    private void cancelAndRescheduleWork(Context context) {

        // Usando OneTimeWorkRequest para reprogramar el trabajo
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest retryWorkRequest = new OneTimeWorkRequest.Builder(PrestamosWorker.class)
                .setConstraints(constraints)
                .setInitialDelay(10, TimeUnit.MINUTES)
                .build();

        WorkManager.getInstance(context).enqueue(retryWorkRequest);
        Log.d("PrestamosWorker", "Reprogramado trabajo debido a error.");
    }

    /**
     * Uses the device's default time zone. HOUR_OF_DAY runs 0–23 and both bounds are inclusive, so
     * 07:00 through 22:59 pass; at 23:15 the hour is 23 and doWork returns Result.retry.
     */
    private boolean isWithinAllowedTime() {
        // Obtener la hora actual
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Definir los rangos de tiempo permitidos
        return (hour >= 7 && hour <= 22);
    }

    /**
     * Checks the active network through the field set in the constructor. No active network, a
     * network that is not connected, or any exception from the check all count as offline.
     */
    private boolean isNetworkAvailable(Context context) {
        try {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            Log.e("PrestamosWorker", "Error checking network availability", e);
            return false;
        }
    }

    /**
     * Static entry point for starting the sync from elsewhere; the request runs as soon as a
     * connection exists, with no initial delay. REPLACE cancels any pending request under the same
     * unique name, including one scheduled ten minutes out by reprogramarWorker.
     */
    public static void enqueueWork(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(PrestamosWorker.class)
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance(context.getApplicationContext()).enqueueUniqueWork(
                "PrestamosWorker", // Nombre único para la tarea
                ExistingWorkPolicy.REPLACE, // Reemplazar si ya existe
                oneTimeWorkRequest
        );
        Log.d("PrestamosWorker", "Se ha encolado un OneTimeWorkRequest para PrestamosWorker.");
    }


    /**
     * Update pass. It first queues one "create" request per local row with status 8, then posts
     * the profile-based query and reconciles the returned list in updatePrestamoInSQLite. Nothing
     * here orders the create requests against the query, so their responses may arrive in any
     * order.
     */
    private void checkForUpdates(Context context, SQLiteDatabase db) {
        if (context == null) {
            Log.e("PrestamosWorker", "Context is null, cannot proceed with checkForUpdates.");
            return;
        }
        // Read synchronously on the worker thread through the handle doWork opened, before any
        // request is queued.
        List<Map<String, String>> prestamosPendientes = obtenerPrestamosPendientes(context, db);
        // Enviar todos los préstamos pendientes al servidor
        if (!prestamosPendientes.isEmpty()) {
            Log.d("PrestamosWorker", "Encontrados " + prestamosPendientes.size() + " préstamos pendientes para enviar al servidor.");
            for (Map<String, String> aval : prestamosPendientes) {
                insertDatosLocalAlServidor(context, aval, db);
            }
        } else {
            Log.d("PrestamosWorker", "No hay préstamos pendientes de enviar al servidor.");
        }
        Gson gson = new Gson();
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        // Taken now, before the request is sent; the response lambda compares against these
        // objects, so a local change made after this point is not seen by that comparison.
        List<Prestamo> localPrestamos = dbHelper.getLast40PrestamosFromSQLite();
        JSONObject data = new JSONObject();
        try {
            String nombrePerfil = this.sesion.getString("nombre_perfil", "");
            // Same profile mapping as the full load, except that the default branch asks for
            // "indexApp_Upd" and no page or size is sent.
            switch (nombrePerfil) {
                case "GESTOR":
                case "COBRADOR":
                    data.put("func", "prestamosConSemanasSinPagar");
                    break;
                case "JURIDICO":
                    data.put("func", "prestamosConSemanasSinPagar");
                    data.put("estatus", "4");
                    break;
                default:
                    data.put("func", "indexApp_Upd");
                    data.put("estatus", "0");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPrestamos,
                data,
                response -> {
                    try {
                        // Obtener el array 'data' de la respuesta
                        JSONArray dataArray = response.getJSONArray("data");

                        // Lista para almacenar los prestamos obtenidos del servidor
                        List<Prestamo> serverData = new ArrayList<>();

                        // Deserializar los datos al objeto Prestamo
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject = dataArray.getJSONObject(i);
                            Prestamo prestamo = gson.fromJson(jsonObject.toString(), Prestamo.class);
                            serverData.add(prestamo);
                        }

                        // Comparar datos locales con los obtenidos del servidor
                        updatePrestamoInSQLite(context, serverData, localPrestamos, db);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    // Failures only log here; the next pass comes from the reprogramarWorker call
                    // doWork already made.
                    Log.e("PrestamosWorker", "Error en la solicitud de actualización de datos de prestamos: " + error.toString());
                }
        );

        // Agregar la solicitud a la cola de Volley
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000, // Timeout en milisegundos
                1,     // Número máximo de reintentos
                1.0f   // Factor de retraso
        ));
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Reconciles server rows against the local snapshot. Rows are matched by numero_tarjeton, but
     * writes target the id column. Each server row gets one of four outcomes: insert when no local
     * row has that numero_tarjeton, overwrite local when the server timestamp is later, upload
     * when the local one is later, or nothing when neither is later.
     */
    private void updatePrestamoInSQLite(Context context,List<Prestamo> serverData, List<Prestamo> localPrestamos, SQLiteDatabase db) {
        // The handle may have been closed by doWork's finally before this response arrived, so a
        // fresh one is opened and passed on to the write helpers.
        if (!db.isOpen()) {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();
        }
        for (Prestamo prestamo : serverData) {
        }
        // Local numero_tarjeton values go into a set for the membership test; duplicates collapse,
        // and the scan below takes the first local row with that number.
        Set<String> localPrestamoIds = new HashSet<>();
        for (Prestamo prestamoLocal : localPrestamos) {
            localPrestamoIds.add(prestamoLocal.getNumero_tarjeton());
        }

        // Contador para verificar cuántas comparaciones se han completado
        AtomicInteger remainingComparisons = new AtomicInteger(serverData.size());

        for (Prestamo prestamoServidor : serverData) {
            // Verificar si el préstamo ya existe en la base de datos local
            if (localPrestamoIds.contains(prestamoServidor.getNumero_tarjeton())) {
                Prestamo prestamoLocal = null;
                for (Prestamo ln : localPrestamos) {

                    if (ln.getNumero_tarjeton().equals(prestamoServidor.getNumero_tarjeton())) {
                        prestamoLocal = ln;
                        break;
                    }
                }
                if (prestamoLocal != null) {
                    String updatedAtLocal = prestamoLocal.getUpdated_at(); // Obtener 'updated_at' del prestamo local
                    String updatedAtServer = prestamoServidor.getUpdated_at(); // Obtener 'updated_at' del prestamo del servidor

                    // A local row with no timestamp is stamped with the current device time as
                    // "yyyy-MM-dd HH:mm:ss", both in SQLite and on the snapshot object, so the
                    // comparison below has a value to parse.
                    if (updatedAtLocal == null || updatedAtLocal.isEmpty() ) {
                        String currentDateTime;

                        // Seleccionar el formato según el nivel de API
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            LocalDateTime now = LocalDateTime.now();
                            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", new Locale("es", "MX"));
                            currentDateTime = now.format(formatter);
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("es", "MX"));
                            currentDateTime = sdf.format(new Date());
                        }

                        ContentValues values = new ContentValues();
                        values.put("updated_at", currentDateTime);

                        // Matched by the local row's id, so the stamp lands on the row the
                        // snapshot came from.
                        int updatedRows = db.update("prestamos", values, "id = ?", new String[]{prestamoLocal.getId()});
                        if (updatedRows > 0) {
                            Log.d("SQLite", "Updated 'updated_at' for prestamos ID: " + prestamoLocal.getId());
                        } else {
                            Log.e("SQLite", "Failed to update 'updated_at' for prestamos ID: " + prestamoLocal.getId());
                        }

                        // Keeps the local variable in step with the stamp, so the comparison below
                        // uses the new value.
                        updatedAtLocal = currentDateTime;
                        prestamoLocal.setUpdated_at(currentDateTime);
                    }

                    // isNewer is strict. If both rows carry the same day, the server shows
                    // 10:15:00 and local 09:40:00, the server row overwrites local; swapped, the
                    // local row is uploaded. Equal or unparseable times update nothing.
                    if (updatedAtLocal.isEmpty() || isNewer(updatedAtServer, updatedAtLocal)) {
                        updateValuesInDatabase(db, prestamoServidor, remainingComparisons);
                    } else if (isNewer(updatedAtLocal, updatedAtServer)) {
                        enviarDatosLocalAlServidor(context, prestamoLocal, db, remainingComparisons);
                    } else {
                        remainingComparisons.decrementAndGet(); // No se necesita actualización
                    }
                }
            } else {
                // Si no se encuentra, insertar prestamo en la base de datos
                insertPrestamoIntoSQLite(context, Collections.singletonList(prestamoServidor), db, remainingComparisons);
            }
        }

        // Si ya se procesaron todas las comparaciones, se completa la verificación de datos completos
        if (remainingComparisons.get() == 0) {
            isTaskPrestamosCompleted = true;
        }
    }

    /**
     * Upsert used by the update pass, with the same field mapping and "NULLOO" substitution as
     * insertPrestamoIntoSQLiteAllData. It neither reopens nor closes the handle, since
     * updatePrestamoInSQLite passes one it has just checked.
     */
    private void insertPrestamoIntoSQLite(Context context, List<Prestamo> prestamosList, SQLiteDatabase db, AtomicInteger remainingComparisons) {
        try {
            for (Prestamo prestamo : prestamosList) {
                ContentValues values = new ContentValues();
                values.put("id", prestamo.getId());
                values.put("cliente_id", prestamo.getCliente_id());
                values.put("direccion_cliente", prestamo.getDireccion_cliente());
                values.put("telefono_cliente", prestamo.getTelefono_cliente());
                values.put("ruta_id", prestamo.getRuta_id());
                values.put("poblacion_id", prestamo.getPoblacion_id());
                values.put("colocadora_id", prestamo.getColocadora_id());
                values.put("aval_id", prestamo.getAval_id());
                values.put("grupo_poblacion", prestamo.getGrupo_poblacion() != null ? prestamo.getGrupo_poblacion() : "NULLOO");
                values.put("monto_prestado", prestamo.getMonto_prestado() != null ? prestamo.getMonto_prestado() : "NULLOO");
                values.put("pago_semanal", prestamo.getPago_semanal() != null ? prestamo.getPago_semanal() : "NULLOO");
                values.put("fecha_prestamo", prestamo.getFecha_prestamo());
                values.put("modalidad_semanas", prestamo.getModalidad_semanas());
                values.put("numero_tarjeton", prestamo.getNumero_tarjeton());
                values.put("status", prestamo.getStatus());
                values.put("created_at", prestamo.getCreated_at());
                values.put("updated_at", prestamo.getUpdated_at());

                long newRowId = db.insertWithOnConflict("prestamos", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                // Counted as done as soon as the insert call returns, whether or not the fallback
                // update below is needed.
                remainingComparisons.decrementAndGet();
                if (newRowId == -1) {
                    db.update("prestamos", values, "id = ?", new String[]{prestamo.getId()});
                }
            }
        } catch (Exception e) {
            remainingComparisons.decrementAndGet(); // Disminuir contador incluso si hay un error
            Log.e("SQLite", "Error durante la inserción en lote", e);
        }
    }
    /**
     * Pushes a newer local row to the server with func "updateFromLocal". Only id, aval_id and
     * updated_at are sent, and the response body is logged but not checked. Both callbacks
     * decrement the shared counter, the error one inside a main-looper task.
     */
    private void enviarDatosLocalAlServidor(Context context, Prestamo prestamoLocal, SQLiteDatabase db, AtomicInteger remainingComparisons) {
        Log.d("PrestamoWorker", "Sending local data to the server PRESTAMOS...");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // An early return here leaves the counter undecremented for this row.
        if (context == null) {
            Log.e("PrestamosWorker", "Context is null. Cannot send data to server.");
            return;
        }

        JSONObject data = new JSONObject();
        try {
            data.put("func", "updateFromLocal");
            data.put("id", prestamoLocal.getId());
            data.put("aval_id", prestamoLocal.getAval_id());
            data.put("updated_at", prestamoLocal.getUpdated_at());
            Log.d("PRESTSMOS", "Parametros PRESTAMOS enviados al servidor para actualizar: " + data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPrestamos,
                data,
                response -> {
                    remainingComparisons.decrementAndGet(); // Disminuir contador
                    Log.d("PrestamosWorker", "Datos locales enviados y respuesta recibida PRESTAMOS: " + response.toString());
                },
                error -> {
                    mainHandler.post(() -> {
                        String errorMessage = error.getMessage();
                        Log.e("PrestamosWorker", "ERROR occurred al enviar datos locales Prestamos: " + errorMessage, error);
                        remainingComparisons.decrementAndGet();
                        if (error.networkResponse != null) {
                            Log.e("PrestamosWorker", "ERROR Código de estado PRESTAMOS: " + error.networkResponse.statusCode);
                        }
                    });

                }
        );

        // Agregar la solicitud a la cola de Volley
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000, // Timeout en milisegundos
                1,     // Número máximo de reintentos
                1.0f   // Factor de retraso
        ));
        // Timeout here is 10000 ms, growing to 20000 ms for the one retry under the same Volley
        // rule as the full load.
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Collects rows with status 8 as maps holding the columns the create request needs; an empty
     * table gives an empty list. updatePrestamoIdInSQLite sets status 0 once the server returns an
     * id, so an uploaded row drops out of this query.
     */
    private List<Map<String, String>> obtenerPrestamosPendientes(Context context, SQLiteDatabase db) {
        List<Map<String, String>> prestamosPendientes = new ArrayList<>();
        String query = "SELECT * FROM prestamos WHERE status = 8";
        Cursor cursor = db.rawQuery(query, null);

        // moveToFirst returns false for an empty result, so the do-while body runs only when at
        // least one row exists.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Map<String, String> prestamo = new HashMap<>();
                prestamo.put("id", cursor.getString(cursor.getColumnIndex("id")));
                prestamo.put("cliente_id", cursor.getString(cursor.getColumnIndex("cliente_id")));
                prestamo.put("aval_id", cursor.getString(cursor.getColumnIndex("aval_id")));
                prestamo.put("monto_prestado", cursor.getString(cursor.getColumnIndex("monto_prestado")));
                prestamo.put("pago_semanal", cursor.getString(cursor.getColumnIndex("pago_semanal")));
                prestamo.put("fecha_prestamo", cursor.getString(cursor.getColumnIndex("fecha_prestamo")));
                prestamo.put("modalidad_semanas", cursor.getString(cursor.getColumnIndex("modalidad_semanas")));
                prestamo.put("numero_tarjeton", cursor.getString(cursor.getColumnIndex("numero_tarjeton")));
                prestamo.put("grupo_poblacion", cursor.getString(cursor.getColumnIndex("grupo_poblacion")));
                prestamo.put("status", cursor.getString(cursor.getColumnIndex("status")));
                prestamosPendientes.add(prestamo);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return prestamosPendientes;
    }

    /**
     * Uploads one pending row with func "create", renaming local columns to the server's parameter
     * names: grupo_poblacion to "grupo", modalidad_semanas to "modalidad" and numero_tarjeton to
     * "tarjeton". The local id is not sent; it stays in the map so the response can rewrite it.
     */
    private void insertDatosLocalAlServidor(Context context, Map<String, String> prestamoLocal, SQLiteDatabase db) {
        Log.d("PrestamoWorker", "Sending insertDatosLocalAlServidor local data to the server PRESTAMOS...");
        Handler mainHandler = new Handler(Looper.getMainLooper());

        if (context == null) {
            Log.e("PrestamosWorker", "Context is null. Cannot send data to server.");
            return;
        }

        JSONObject data = new JSONObject();
        try {
            data.put("func", "create");
            // org.json's put removes the key when the value is null, so a NULL column leaves that
            // parameter out of the body.
            data.put("cliente_id", prestamoLocal.get("cliente_id"));
            data.put("aval_id", prestamoLocal.get("aval_id"));
            data.put("grupo", prestamoLocal.get("grupo_poblacion"));
            data.put("monto_prestado", prestamoLocal.get("monto_prestado"));
            data.put("pago_semanal", prestamoLocal.get("pago_semanal"));
            data.put("fecha_prestamo", prestamoLocal.get("fecha_prestamo"));
            data.put("modalidad", prestamoLocal.get("modalidad_semanas"));
            data.put("tarjeton", prestamoLocal.get("numero_tarjeton"));
            Log.d("PrestamoWorker", "Parametros enviados al servidor: " + data);
        } catch (JSONException e) {
            Log.e("PrestamoWorker", "Error al crear JSON para el préstamo: " + e.getMessage(), e);
            return;
        }
        Log.d("PrestamoWorker", "Realizando la solicitud POST al servidor: " + API.urlPrestamos);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPrestamos,
                data,
                response -> {
                    Log.d("PrestamoWorker", "Datos locales enviados y respuesta recibida PRESTAMOS: " + response.toString());
                    try {
                        // The server's new id is read from data.prestamo_id. A missing object or
                        // key throws a JSONException, which is logged, and the row keeps status 8,
                        // so the next update pass sends it again.
                        JSONObject responseData = response.getJSONObject("data");
                        String idServidor = responseData.getString("prestamo_id");

                        Log.d("PrestamoWorker", "ID del préstamo recibido del servidor: " + idServidor);

                        if (idServidor != null && !idServidor.isEmpty()) {
                            String prestamoId = prestamoLocal.get("id");
                            Log.d("PrestamoWorker", "Actualizando el préstamo en SQLite con el ID: " + idServidor);
                            updatePrestamoIdInSQLite(context, prestamoId, idServidor, db);
                        } else {
                            Log.e("PrestamoWorker", "El servidor no ha devuelto un prestamo_id válido.");
                        }
                    } catch (JSONException e) {
                        Log.e("PrestamoWorker", "Error al procesar la respuesta del servidor: " + e.getMessage(), e);
                    }

                },
                error -> {
                    // On failure nothing changes locally, so the row stays pending with status 8
                    // and is sent again on the next update pass.
                    mainHandler.post(() -> {
                        String errorMessage = error.getMessage();
                        Log.e("PrestamoWorker", "ERROR al enviar datos locales Prestamos: " + errorMessage, error);
                        if (error.networkResponse != null) {
                            Log.e("PrestamoWorker", "Código de respuesta del error: " + error.networkResponse.statusCode);
                        }
                    });

                }
        );

        // Agregar la solicitud a la cola de Volley para procesar la solicitud
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000, // Timeout en milisegundos
                1,     // Número máximo de reintentos
                1.0f   // Factor de retraso
        ));
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Replaces a local id with the one the server assigned and sets the status to 0, then moves
     * any pagos rows from the old id to the new one. Both updates key on the old local id. Without
     * the second update, pagos rows would point at an id that no longer exists in prestamos.
     */
    private void updatePrestamoIdInSQLite(Context context, String prestamoIdLocal, String idServidor, SQLiteDatabase db) {
        if (!db.isOpen()) {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();
        }
        ContentValues values = new ContentValues();
        values.put("id", idServidor);
        values.put("status", 0);

        // Actualizar la tabla 'prestamos'
        int rowsUpdatedPrestamo = db.update("prestamos", values, "id = ?", new String[]{prestamoIdLocal});
        if (rowsUpdatedPrestamo > 0) {
            Log.d("SQLite", "Prestamo actualizado correctamente con el ID del servidor: " + idServidor);
        } else {
            Log.e("SQLite", "No se pudo actualizar el préstamo en SQLite.");
        }

        // Actualizar la tabla 'pagos' si tiene una relación directa con el préstamo
        ContentValues paymentValues = new ContentValues();
        paymentValues.put("prestamo_id", idServidor);

        // Zero updated rows is logged as an error even when the loan simply has no payments yet.
        int rowsUpdatedPagos = db.update("pagos", paymentValues, "prestamo_id = ?", new String[]{prestamoIdLocal});
        if (rowsUpdatedPagos > 0) {
            Log.d("SQLite", "Pagos actualizados correctamente con el nuevo prestamo_id: " + idServidor);
        } else {
            Log.e("SQLite", "No se pudo actualizar los pagos en SQLite.");
        }
    }

    /**
     * Overwrites the local row whose id equals the server's id with every server field. Unlike the
     * insert helpers, null fields are written as SQL NULL rather than "NULLOO". If no local row
     * has that id, zero rows change and the error branch logs it; the counter is decremented
     * either way.
     */
    private void updateValuesInDatabase(SQLiteDatabase db, Prestamo prestamo, AtomicInteger remainingComparisons) {

        ContentValues values = new ContentValues();

        values.put("id", prestamo.getId());
        values.put("cliente_id", prestamo.getCliente_id());
        values.put("direccion_cliente", prestamo.getDireccion_cliente());
        values.put("telefono_cliente", prestamo.getTelefono_cliente());
        values.put("ruta_id", prestamo.getRuta_id());
        values.put("poblacion_id", prestamo.getPoblacion_id());
        values.put("colocadora_id", prestamo.getColocadora_id());
        values.put("aval_id", prestamo.getAval_id());
        values.put("grupo_poblacion", prestamo.getGrupo_poblacion());
        values.put("monto_prestado", prestamo.getMonto_prestado());
        values.put("pago_semanal", prestamo.getPago_semanal());
        values.put("fecha_prestamo", prestamo.getFecha_prestamo());
        values.put("modalidad_semanas", prestamo.getModalidad_semanas());
        values.put("numero_tarjeton", prestamo.getNumero_tarjeton());
        values.put("status", prestamo.getStatus());
        values.put("created_at", prestamo.getCreated_at());
        values.put("updated_at", prestamo.getUpdated_at());

        // WHERE clause to update by ID
        String whereClause = "id=?";
        // getId already yields a String here, so String.valueOf returns it unchanged, except that
        // null becomes the text "null".
        String[] whereArgs = new String[]{String.valueOf(prestamo.getId())};

        // UPDATE command on "prestamos" table
        int rowsUpdated = db.update("prestamos", values, whereClause, whereArgs);

        // Verify if the update was successful
        remainingComparisons.decrementAndGet(); // Disminuir contador después de actualizar
        if (rowsUpdated > 0) {
            Log.d("SQLite", "Registro actualizado correctamente prestamos: ID = " + prestamo.getId());
        } else {
            Log.e("SQLite", "Error al actualizar el registro. ID no encontrado o fallo en la base de datos.");
        }

    }

    /**
     * Returns true only when the first timestamp is strictly later than the second; callers pass
     * the two values in either order despite the parameter names. Both must parse as "yyyy-MM-dd
     * HH:mm:ss". Null, empty or unparseable input gives false, and so do equal times.
     */
    private boolean isNewer(String dateServer, String dateLocal) {
        if (dateServer == null || dateLocal == null || dateServer.isEmpty() || dateLocal.isEmpty()) {
            Log.e("isNewer", "Una de las fechas es nula o vacía: serverDate=" + dateServer + ", localDate=" + dateLocal);
            return false;
        }
        // A formatter created on each call is never shared between threads, which matters because
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("es", "MX"));
        try {
            // parse reads from the start of the string and ignores trailing text, so a value with
            // trailing milliseconds still parses, with the milliseconds dropped.
            Date dateS = sdf.parse(dateServer);
            Date dateL = sdf.parse(dateLocal);

            // Verificar si la fecha del servidor es más reciente que la local
            return dateS != null && dateL != null && dateS.after(dateL);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }


}
