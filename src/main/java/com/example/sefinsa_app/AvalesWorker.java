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
import com.example.sefinsa_app.models.Aval;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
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
 * Keeps the local "avales" table in step with the server. The first pass downloads everything, and
 * later passes compare timestamps and either pull server rows or push local ones. It reschedules
 * itself every 12 minutes.
 */
public class AvalesWorker extends Worker {
    /**
     * Static, so the page and the loaded flag survive across worker runs in the same process but
     * reset when the process restarts, which triggers a full load again.
     */
    public static int currentPageAvales = 0;
    public static final int BATCH_SIZE_AVALES = 999999;
    public static boolean allDataLoadedAvales = false;
    private final ConnectivityManager connectivityManager;
    private SharedPreferences sesion;
    private final boolean isWorkEnqueued = false;
    public static boolean isTaskAvalesCompleted = false;
    private static final Object dbLock = new Object();

    public AvalesWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        sesion = context.getSharedPreferences("sesion", Context.MODE_PRIVATE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // Result.retry has WorkManager run this request again after its backoff.
            if (!isNetworkAvailable(getApplicationContext())) {
                Log.d("AvalesWorker", "No internet connection, retrying later.");
                return Result.retry();
            }

            // Inicializar DatabaseHelper y abrir la base de datos una sola vez
            DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
            SQLiteDatabase db = dbHelper.getWritableDatabase(); // Abrir la base de datos aquí

            // Verificar si el contexto es nulo antes de cualquier otra operación
            Context context = getApplicationContext();
            if (context == null) {
                Log.e("AvalesWorker", "El contexto es nulo. Abortando ejecución.");
                return Result.failure(); // Abortar si el contexto es nulo
            }

            // Validar si la base de datos es nula antes de continuar
            if (db == null) {
                Log.e("AvalesWorker", "La base de datos es nula. Abortando ejecución.");
                return Result.failure(); // Abortar si la base de datos es nula
            }

            // Continuar con la lógica de carga o actualización si la base de datos es válida
            if (db != null && db.isOpen()) {
                Log.d("AvalesWorker", "Base de datos abierta correctamente desde worker AVALES.");

                // Si no se han cargado todos los datos, cargarlos
                if (!allDataLoadedAvales) {
                    // Both branches only queue a Volley request and return. doWork reports success
                    // and reschedules before any response arrives, and all SQLite writes happen
                    // later in the response callbacks through this db handle.
                    loadAllData(db); // Pasar db a los métodos
                } else {
                    // Proceso de actualización si los datos ya están cargados
                    checkForUpdates(getApplicationContext(), db);
                }

                // Reprogramar el worker
                reprogramarWorker();

                return Result.success(); // Indicar que el trabajo fue exitoso
            } else {
                Log.e("AvalesWorker", "Fallo al abrir la base de datos.");
                return Result.failure();
            }


        } catch (Exception e) {
            Log.e("AvalesWorker", "Error in doWork", e);
            return Result.failure();
        }
    }

    private void reprogramarWorker() {
        // REPLACE under the fixed name keeps a single pending run, and each successful run queues
        // the next one 12 minutes later. This request has no network constraint; the next run
        // checks connectivity itself.
        WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork(
                "AvalesWorker", // Usamos el mismo nombre del worker original
                ExistingWorkPolicy.REPLACE, // Reemplazar si ya hay uno en la cola
                new OneTimeWorkRequest.Builder(AvalesWorker.class)
                        .setInitialDelay(12, TimeUnit.MINUTES) // Configura el retraso de 12 minutos
                        .build()
        );
        Log.d("AvalesWorker", "Worker AvalesWorker reprogramado para ejecutarse en 2 minuto.");
    }

    /**
     * REPLACE cancels any pending run under "AvalesWorker", including the 12-minute delayed one,
     * and starts a fresh one as soon as a network connection is present.
     */
    public static void enqueueWork(Context context) {
        if (context == null) {
            Log.e("AvalesWorker", "No se puede iniciar WorkManager con un contexto nulo.");
            return; // Evitar iniciar el worker con contexto nulo
        }

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(AvalesWorker.class)
                .setConstraints(constraints)
                .build();

        WorkManager workManager = WorkManager.getInstance(context.getApplicationContext());
        workManager.enqueueUniqueWork("AvalesWorker", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
        Log.d("AvalesWorker", "Se ha encolado un OneTimeWorkRequest para AvalesWorker.");
    }

    private void loadAllData(SQLiteDatabase db) {
        Context context = getApplicationContext();
        if (context == null) {
            Log.e("AVALES", "El contexto es nulo. No se puede cargar la data.");
            return;
        }

        sesion = context.getSharedPreferences("sesion", Context.MODE_PRIVATE);

        JSONObject data = new JSONObject();
        try {
            // Paging starts at 0; the very large page size means one page normally carries every
            // row.
            data.put("page", currentPageAvales);
            data.put("size", BATCH_SIZE_AVALES);
            data.put("func", "indexApp_lotes");
            Log.d("Avales", "Parametros enviados WORKER AVALES indexApp_lotes: " + data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API.urlAvales, data,
                response -> {
                    try {
                        // A response without "data" throws here. Nothing is inserted and the page
                        // and flag stay unchanged, so the next run asks for the same page.
                        JSONArray dataArray = response.getJSONArray("data");
                        Log.d("AVALES", "Cantidad de datos recibidos: " + dataArray.length());
                        List<Aval> batchAvales = new ArrayList<>();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            Gson gson = new Gson();
                            Aval aval = gson.fromJson(dataObject.toString(), Aval.class);
                            batchAvales.add(aval);
                        }

                        // Insertar los avales en lote directamente; a batch that rolled back
                        // leaves the page and flag unchanged.
                        if (!insertAvalesIntoSQLiteAllData(context, batchAvales, db)) {
                            return;
                        }

                        // A page smaller than 999999 rows ends the full load and later runs switch
                        // to checkForUpdates; only a page of exactly 999999 rows advances the
                        // page. For example, 500 rows sets allDataLoadedAvales to true with
                        // currentPageAvales still 0.
                        if (batchAvales.size() < BATCH_SIZE_AVALES) {
                            allDataLoadedAvales = true;
                        } else {
                            currentPageAvales++;
                        }
                    } catch (JSONException e) {
                        Log.e("AVALES", "Error al procesar la respuesta JSON: " + e.getMessage());
                    }
                },
                error -> {
                    Log.e("AVALES", "Error de red: " + error.toString());
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        String responseBody = new String(error.networkResponse.data);
                        Log.e("AVALES", "Respuesta de error del servidor: " + responseBody);
                    }
                    // Manejo de error de red
                    handleNetworkError(context);
                });

        // Configurar la política de reintentos con DefaultRetryPolicy
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000, // Tiempo de espera de 30 segundos
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, // Número de reintentos
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT // Multiplicador de reintento
        ));

        // Agregar la solicitud a la cola de Volley
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    // Método para manejar errores de red
    private void handleNetworkError(Context context) {
        // Verificar si hay conexión a Internet
        if (isNetworkAvailable(context)) {
            // Conexión disponible, reanudar el trabajo
            Log.d("AvalesWorker", "Network available, resuming work.");
            // The next run under the unique name waits 12 minutes. allDataLoadedAvales is still
            // false, so that run requests the same page again.
            reprogramarWorker();
        } else {
            // Sin conexión a Internet, cancelar el trabajo y programar reintentos
            Log.d("AvalesWorker", "No network available, stopping work.");
            cancelAndRescheduleWork(context);
        }
    }

    // Método para cancelar el trabajo y programar un reintento
    private void cancelAndRescheduleWork(Context context) {
        // Cancelar el trabajo existente
        WorkManager.getInstance(context).cancelUniqueWork("AvalesWorker");
        // Programar el reintento
        scheduleRetry(context);
    }

    // Método para programar el reintento del trabajo
    private void scheduleRetry(Context context) {
        // Configurar restricciones para el trabajo, como conexión a la red
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Crear un nuevo OneTimeWorkRequest con las restricciones
        OneTimeWorkRequest retryWorkRequest = new OneTimeWorkRequest.Builder(AvalesWorker.class)
                .setConstraints(constraints)
                .setInitialDelay(12, TimeUnit.MINUTES) // Retardo inicial si se cancela
                .build();

        // Encolar el reintento
        WorkManager.getInstance(context).enqueue(retryWorkRequest);
        Log.d("AvalesWorker", "Reprogramado trabajo debido a error.");
    }

    private boolean insertAvalesIntoSQLiteAllData(Context context, List<Aval> avalesList, SQLiteDatabase db) {
        // Verificar si la base de datos está abierta
        if (!db.isOpen()) {
            // Si la base de datos está cerrada, reabrirla
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();
        }

        // Comienza la transacción
        db.beginTransaction();

        try {
            // Itera sobre la lista y realiza las inserciones en lote
            for (Aval aval : avalesList) {
                Cursor cursor = db.query("avales", new String[]{"id"}, "id = ?", new String[]{aval.getId()}, null, null, null);

                // An id that already exists locally is skipped, so the full load never overwrites
                // local rows.
                if (cursor != null && cursor.moveToFirst()) {
                    // El aval ya existe en la base de datos local
                    cursor.close();
                    continue;
                }
                if (cursor != null) {
                    cursor.close();
                }

                // Preparar los valores a insertar
                ContentValues valores = new ContentValues();
                valores.put("id", aval.getId());
                valores.put("nombre_completo", aval.getNombre_completo());
                valores.put("direccion", aval.getDireccion());
                valores.put("telefono", aval.getTelefono());
                valores.put("garantias", aval.getGarantias());
                valores.put("carpeta_comprobantes", aval.getCarpeta_comprobantes());
                valores.put("carpeta_garantias", aval.getCarpeta_garantias());
                valores.put("otras_referencias", aval.getOtras_referencias());
                valores.put("created_at", aval.getCreated_at());
                valores.put("updated_at", aval.getUpdated_at());
                valores.put("update_comprobantes", aval.getUpdate_comprobantes_Enaval());
                valores.put("update_garantias", aval.getUpdate_garantias_Enaval());
                // A missing id is stored as the text "NULL", not as SQL NULL. Insert, update and
                // replace all follow this rule.
                valores.put("ruta_id", aval.getRuta_id() != null ? aval.getRuta_id() : "NULL");
                valores.put("poblacion_id", aval.getPoblacion_id() != null ? aval.getPoblacion_id() : "NULL");
                valores.put("colocadora_id", aval.getColocadora_id() != null ? aval.getColocadora_id() : "NULL");

                // Usar db.insert en lugar de insertWithOnConflict
                db.insert("avales", null, valores);
            }

            // Si todo sale bien, marca la transacción como exitosa
            db.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e("SQLite", "Error durante la inserción en lote: " + e.getMessage());
            return false;
        } finally {
            // Verificar si la base de datos está abierta antes de intentar cerrar
            if (db != null && db.isOpen()) {
                Log.e("AvalesWorker", "Cerrando la conexión a la base de datos insertAvalesIntoSQLiteAllData...");
                // endTransaction commits only if setTransactionSuccessful was reached. An
                // exception on any aval rolls back the whole batch. The connection is closed here,
                // and isTaskAvalesCompleted is set only when db was still open.
                db.endTransaction(); // Asegurarse de terminar la transacción antes de cerrar
                db.close();
                isTaskAvalesCompleted = true;
            }
        }
        return true;
    }

    private void checkForUpdates(Context context, SQLiteDatabase db) {
        Log.d("AvalesWorker", "Checking for updates Avales...");
        Handler handler = new Handler(Looper.getMainLooper());
        Gson gson = new Gson();
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        // Only these local avales take part in the date comparison. A server aval whose id is not
        // among them goes to the insert path, which replaces any existing row with that id
        // regardless of its updated_at.
        List<Aval> avalesLocalesSQLite = dbHelper.getLast30AvalesFromSQLite();

        JSONObject data = new JSONObject();
        try {
            data.put("func", "indexApp_Upd");
            // Falls back to an empty route id when the session has no "rutas" value.
            data.put("ruta_id", sesion.getString("rutas",""));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        if (context != null) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API.urlAvales, data,
                    response -> {
                        try {
                            JSONArray dataArray = response.getJSONArray("data");
                            List<Aval> avalesServer = new ArrayList<>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                Aval aval = gson.fromJson(dataObject.toString(), Aval.class);
                                avalesServer.add(aval);
                            }
                            updateAvalInSQLite(context, avalesServer, avalesLocalesSQLite, db);

                        } catch (JSONException e) {
                            Log.e("AVALES", "Error al procesar la respuesta JSON: " + e.getMessage());
                            db.close();
                        }
                    },
                    error -> handler.post(() -> {
                        db.close();
                        if (context != null) {
                            Log.e("AvalesWorker", "Error occurred: " + error.getMessage(), error);
                        } else {
                            Log.e("AvalesWorker", "Context is null, cannot handle network error.");
                        }
                    }));
            // 10 s timeout and one retry with multiplier 1.0, so the second attempt waits 20 s.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
        } else {
            Log.d("AvalesWorker", "No context available, skipping network requests.");
        }
    }

    private void updateAvalInSQLite(Context context, List<Aval> listData, List<Aval> listLocalData, SQLiteDatabase db){
        // Verificar si la base de datos está abierta
        if (!db.isOpen()) {
            // Si la base de datos está cerrada, reabrirla
            Log.d("AvalesWorker", "Base de datos cerrada, reabriendo...");
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();
        }

        // Convertir la lista local en un conjunto de IDs para facilitar comprobaciones
        Set<String> localAvalIds = new HashSet<>();
        for (Aval localAval : listLocalData) {
            localAvalIds.add(localAval.getId());
        }

        Log.d("AvalesWorker", "Iniciando actualización de avales...");

        // Utilizamos AtomicInteger para contar las tareas asincrónicas
        AtomicInteger remainingComparisons = new AtomicInteger(listData.size());

        // Iterar sobre los datos del servidor
        for (Aval aval : listData) {
            Log.d("AvalesWorker", "Procesando aval ID: " + aval.getId());

            // The id set gives a fast membership test; the matching object is then found by a
            // linear scan.
            if (localAvalIds.contains(aval.getId())) {
                Log.d("AvalesWorker", "El aval ya existe en la base de datos local. Verificando actualización...");

                // Obtener el aval local correspondiente
                Aval localAval = null;
                for (Aval lAval : listLocalData) {
                    if (lAval.getId().equals(aval.getId())) {
                        localAval = lAval;
                        break;
                    }
                }

                if (localAval != null) {
                    // Obtener la fecha de última actualización local
                    String localUpdatedAt = localAval.getUpdated_at();

                    // Si updated_at es nulo o vacío, asignar una nueva hora
                    if (localUpdatedAt == null || localUpdatedAt.isEmpty()) {
                        Log.d("AvalesWorker", "El campo 'updated_at' es nulo o vacío. Asignando nueva hora...");
                        // Asignar la fecha y hora actual
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Usar DateTimeFormatter para obtener la fecha y hora actuales
                            LocalDateTime currentDateTime = LocalDateTime.now();
                            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", new Locale("es", "MX"));
                            localUpdatedAt = currentDateTime.format(formatter);
                        } else {
                            // Usar SimpleDateFormat para obtener la fecha y hora actuales
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("es", "MX"));
                            localUpdatedAt = sdf.format(new Date());
                        }
                        // Actualizar el campo 'updated_at' en SQLite
                        ContentValues values = new ContentValues();
                        values.put("updated_at", localUpdatedAt);

                        // Ejecutar la actualización en la base de datos
                        int rowsUpdated = db.update("avales", values, "id = ?", new String[]{localAval.getId()});
                        if (rowsUpdated > 0) {
                            Log.d("SQLite", "Se actualizó 'updated_at' para el Aval ID: " + localAval.getId());
                        } else {
                            Log.e("SQLite", "Error al actualizar 'updated_at' para el Aval ID: " + localAval.getId());
                        }
                    }

                    // Comparar las fechas: si la fecha del servidor es más nueva, actualizar el aval local
                    if (!localUpdatedAt.isEmpty() && !isNewer(aval.getUpdated_at(), localUpdatedAt)) {
                        //Pasar data del aval local al servidor
                        if (isNewer(localUpdatedAt, aval.getUpdated_at())) {
                            // Si la fecha local es más nueva, enviar los datos al servidor
                            Log.d("AvalesWorker", "El aval local es más nuevo. Enviando datos al servidor...");
                            enviarDatosLocalAlServidor(context, localAval, db, remainingComparisons);
                        } else {
                            Log.d("AvalesWorker", "Los avales son iguales. No se requiere actualización.");
                            remainingComparisons.decrementAndGet();
                        }
                    } else {
                        // El aval en el servidor es más nuevo, actualizar el local en SQLite
                        Log.d("AvalesWorker", "El aval en el servidor es más nuevo. Actualizando en SQLite...");
                        Log.d("AvalesWorker", "Direccion a actualizar: " + aval.getDireccion());
                        updateValuesInDatabase(db, aval, remainingComparisons);
                    }
                }
            } else {
                // Si el aval no existe localmente, insertarlo
                Log.d("AvalesWorker", "El aval no existe en la base de datos local. Insertando...");
                insertAvalesIntoSQLite(context, Collections.singletonList(aval), db, remainingComparisons);
            }
        }

        // Verificar si todas las comparaciones han terminado
        if (remainingComparisons.get() == 0) {
            Log.d("AvalesWorker", "Todas las comparaciones finalizadas. Cerrando base de datos.");
            db.close(); // Cerrar base de datos después de todas las comparaciones
            isTaskAvalesCompleted = true;
        }
    }

    private void enviarDatosLocalAlServidor(Context context, Aval avalLocal, SQLiteDatabase db, AtomicInteger remainingComparisons){
        // Decremented before the request is built, so the count tracks that the aval was handled,
        // not that the server answered.
        remainingComparisons.decrementAndGet();
        Handler handler = new Handler(Looper.getMainLooper());

        if (context == null) {
            Log.e("AvalesWorker", "Context is null. Cannot send data to server.");
            return; // Salir si el contexto es nulo
        }

        JSONObject data = new JSONObject();
        try {
            // Crear el objeto JSON con solo los campos necesarios
            data.put("func", "updateFromLocal");
            data.put("id", avalLocal.getId());
            data.put("nombre", avalLocal.getNombre_completo());
            data.put("direccion", avalLocal.getDireccion());
            data.put("telefono", avalLocal.getTelefono());
            data.put("otras_referencias", avalLocal.getOtras_referencias());
            data.put("garantias", avalLocal.getGarantias());
            data.put("updated_at", avalLocal.getUpdated_at());
            data.put("ruta_id", avalLocal.getRuta_id());
            data.put("poblacion_id", avalLocal.getPoblacion_id());
            data.put("colocadora_id", avalLocal.getColocadora_id());

            Log.d("Avales", "Parametros enviados al servidor para actualizar AVALES: " + data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return; // Salir si hay un error con la creación de JSON
        }

        // Crear la solicitud JSON
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API.urlAvales, data,
                response -> {
                    // La respuesta exitosa no requiere procesamiento
                },
                error -> handler.post(() -> {
                    // Manejar el error de la solicitud
                    String errorMessage = error.getMessage();
                    Log.e("AvalesWorker", "Error occurred al enviar datos locales AVALES: " + errorMessage, error);

                    // Verificar si hay un error en la respuesta de red
                    if (error.networkResponse != null) {
                        int statusCode = error.networkResponse.statusCode;
                        Log.e("AvalesWorker", "Código de estado: " + statusCode);
                    }
                }));

        // Configurar el tiempo de espera para la solicitud
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));

        // Añadir la solicitud a la cola de Volley
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    private void insertAvalesIntoSQLite(Context context, List<Aval> avalesList, SQLiteDatabase db, AtomicInteger remainingComparisons) {
        Log.e("SQLite", "Entrando a la función insertAvalesIntoSQLite()............................");

        try {
            // Itera sobre la lista y realiza las inserciones en lote
            for (Aval aval : avalesList) {

                // Preparar los valores a insertar
                ContentValues valores = new ContentValues();
                valores.put("id", aval.getId());
                valores.put("nombre_completo", aval.getNombre_completo());
                valores.put("direccion", aval.getDireccion());
                valores.put("telefono", aval.getTelefono());
                valores.put("garantias", aval.getGarantias());
                valores.put("carpeta_comprobantes", aval.getCarpeta_comprobantes());
                valores.put("carpeta_garantias", aval.getCarpeta_garantias());
                valores.put("otras_referencias", aval.getOtras_referencias());
                valores.put("created_at", aval.getCreated_at());
                valores.put("updated_at", aval.getUpdated_at());
                valores.put("update_comprobantes", aval.getUpdate_comprobantes_Enaval());
                valores.put("update_garantias", aval.getUpdate_garantias_Enaval());
                valores.put("ruta_id", aval.getRuta_id() != null ? aval.getRuta_id() : "NULL");
                valores.put("poblacion_id", aval.getPoblacion_id() != null ? aval.getPoblacion_id() : "NULL");
                valores.put("colocadora_id", aval.getColocadora_id() != null ? aval.getColocadora_id() : "NULL");

                // Usar insertWithOnConflict, reemplazando el registro en caso de conflicto
                long result = db.insertWithOnConflict("avales", null, valores, SQLiteDatabase.CONFLICT_REPLACE);

                // Verifica si la inserción fue exitosa
                if (result == -1) {
                    remainingComparisons.decrementAndGet();
                    Log.e("SQLite", "Error al insertar el aval con ID: " + aval.getId());
                } else {
                    remainingComparisons.decrementAndGet();
                }
            }

        } catch (Exception e) {
            Log.e("SQLite", "Error durante la inserción en lote: " + e.getMessage());
        }
    }

    private void updateValuesInDatabase(SQLiteDatabase db, Aval aval, AtomicInteger remainingComparisons) {
        // Crear los valores a actualizar
        ContentValues values = new ContentValues();
        values.put("nombre_completo", aval.getNombre_completo());  // Actualizar nombre completo
        values.put("direccion", aval.getDireccion());              // Actualizar dirección
        values.put("telefono", aval.getTelefono());                // Actualizar teléfono
        values.put("garantias", aval.getGarantias());  // Actualizar garantías
        values.put("carpeta_comprobantes", aval.getCarpeta_comprobantes());
        values.put("carpeta_garantias", aval.getCarpeta_garantias());
        values.put("otras_referencias", aval.getOtras_referencias());
        values.put("created_at", aval.getCreated_at());            // Actualizar fecha de creación
        values.put("updated_at", aval.getUpdated_at());            // Actualizar fecha de última modificación
        values.put("update_comprobantes", aval.getUpdate_comprobantes_Enaval());  // Actualizar estado de actualización de comprobantes
        values.put("update_garantias", aval.getUpdate_garantias_Enaval());        // Actualizar estado de actualización de garantías
        values.put("ruta_id", aval.getRuta_id() != null ? aval.getRuta_id() : "NULL");                  // Actualizar ruta ID
        values.put("poblacion_id", aval.getPoblacion_id() != null ? aval.getPoblacion_id() : "NULL");            // Actualizar población ID
        values.put("colocadora_id", aval.getColocadora_id() != null ? aval.getColocadora_id() : "NULL");          // Actualizar colocadora ID (opcional)

        // Realizar la actualización en la base de datos usando el ID de aval
        int rowsUpdated = db.update("avales", values, "id=?", new String[]{String.valueOf(aval.getId())});

        if (rowsUpdated > 0) {
            remainingComparisons.decrementAndGet();
            // Si se actualizaron las filas correctamente
            Log.d("SQLite", "Registro actualizado correctamente: ID = " + aval.getId());
        } else {
            remainingComparisons.decrementAndGet();
            // Si no se encontró el ID o hubo un error
            Log.e("SQLite", "Error al actualizar el registro. ID no encontrado o fallo en la base de datos.");
        }
    }

    private boolean isNewer(String serverDate, String localDate) {
        // Verificar si alguna de las fechas es nula o vacía
        if (serverDate == null || localDate == null || serverDate.isEmpty() || localDate.isEmpty()) {
            Log.e("isNewer", "Una de las fechas es nula o vacía: serverDate=" + serverDate + ", localDate=" + localDate);
            return false;
        }

        // A new formatter on each call, because SimpleDateFormat keeps parse state and must not be
        // shared between threads. Both values must use exactly "yyyy-MM-dd HH:mm:ss".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("es", "MX"));
        try {
            Date serverDateTime = sdf.parse(serverDate);
            Date localDateTime = sdf.parse(localDate);
            // Comparar las fechas
            return serverDateTime != null && localDateTime != null && serverDateTime.after(localDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isNetworkAvailable(Context context) {
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("AvalesWorker", "Error checking network availability", e);
            return false;
        }
    }

    /**
     * Cancels only work under the unique name.
     */
    public static void cancelWork(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork("AvalesWorker");
        Log.d("AVALES", "Worker cancelado");
    }
}
