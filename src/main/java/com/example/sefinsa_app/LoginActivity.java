/*
 * Drives the login screen. On creation it cancels all WorkManager jobs and, on a worker thread,
 * downloads week configuration rows when the local store has none. Meanwhile the main thread fills
 * the year and version labels and asks for camera, storage, Bluetooth and location permissions.
 * Tapping the button validates both fields; login then posts the credentials, parses the employee
 * from the reply, wipes the local client, loan and payment tables when a different user id logs
 * in, stores the profile in the "sesion" preferences and replaces the task with DashboardActivity.
 * The network change receiver is registered only between onStart and onStop.
 */
package com.example.sefinsa_app;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.work.WorkManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.controllers.ConfiguracionSemanasController;
import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.ConfiguracionSemana;
import com.example.sefinsa_app.models.Empleado;
import com.example.sefinsa_app.utilities.ErrorChecker;
import com.example.sefinsa_app.utilities.NetworkChangeListener;
import com.example.sefinsa_app.utilities.Validator;
import com.example.sefinsa_app.utilities.VolleyS;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    /**
     * Request code shared by the first permission request and every retry from the denial dialog,
     * so onRequestPermissionsResult handles all of them the same way.
     */
    private final int CODIGO_PERMISOS = 777;
    /**
     * Both login and getConfiguracionSemana reassign this queue and vs from the VolleyS singleton
     * before adding their own request.
     */
    private RequestQueue requestQueue;
    private VolleyS vs;
    private Button btnLogin;
    private TextInputLayout tlUsuario, tlContrasenia;
    /**
     * Session store: login reads the cached "id" from it before overwriting the profile keys with
     * the new employee.
     */
    private SharedPreferences sesion;
    private TextView tvAnio, tvVersion;

    /**
     * Registered in onStart and removed in onStop; the two calls must stay paired, because
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    NetworkChangeListener networkChangeListener = new NetworkChangeListener();

    /**
     * The controller and the list are rebuilt on each getConfiguracionSemana call; the controller
     * persists downloaded rows, while the list only collects rows parsed from the latest reply.
     */
    private ConfiguracionSemanasController configuracionSemanaController;
    private ArrayList<ConfiguracionSemana> configuracionSemanas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Configurar el lenguaje a inglés
        Locale.setDefault(Locale.US);

        setContentView(R.layout.activity_login);

        // Usar un Executor para cancelar los trabajos de WorkManager en un hilo secundario
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The block runs on one worker thread, so the WorkManager cancels, the file deletion and
        // the configuration query stay off the main thread; getConfiguracionSemana starts only
        // after the jobs are cancelled.
        executor.execute(() -> {
            // Cancelar todos los trabajos de WorkManager
            WorkManager workManager = WorkManager.getInstance(LoginActivity.this);
            workManager.cancelAllWork();
            // Eliminar todos los trabajos de la base de datos
            WorkManager.getInstance(this).cancelAllWork();
            // Removes the "workmanager.db" database file through the activity's database API on
            // every creation of this screen.
            deleteDatabase("workmanager.db");
            // Consultar configuración de semana en segundo plano
            getConfiguracionSemana();
        });
        // The thread ends once this one task is done.
        executor.shutdown();
        // The test-mode toast appears only when API.production is false.
        if (!API.production)
            Toast.makeText(LoginActivity.this, "Modo de pruebas", Toast.LENGTH_LONG).show();

        sesion = getSharedPreferences("sesion", Context.MODE_PRIVATE);

        btnLogin = findViewById(R.id.btnLogin);

        tlUsuario = findViewById(R.id.tlUsuario);
        tlContrasenia = findViewById(R.id.tlContrasenia);
        tvAnio = findViewById(R.id.tvAnio);
        tvVersion = findViewById(R.id.tvVersion);

        // Establece el año actual utilizando Calendar
        Calendar calendar = Calendar.getInstance();
        // Read from the device calendar once at creation; the label is not refreshed while the
        // screen stays open.
        int anioActual = calendar.get(Calendar.YEAR);
        tvAnio.setText(String.valueOf(anioActual));
        tvVersion.setText("v " + BuildConfig.VERSION_NAME);

        // Verifica si los permisos de cámara, almacenamiento, Bluetooth y ubicación ya están otorgados
        int permisoAlmacenamiento = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permisoAlmacenamientoLectura = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permisoCamara = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permisoBluetoothConnect = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
        int permisoBluetooth = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH);
        int permisoUbicacionPrecisaLectura = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permisoUbicacionAproximadaLectura = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Si no están otorgados los permisos, se solicitan
        if (permisoAlmacenamiento != PackageManager.PERMISSION_GRANTED ||
                permisoAlmacenamientoLectura != PackageManager.PERMISSION_GRANTED ||
                permisoCamara != PackageManager.PERMISSION_GRANTED ||
                permisoBluetoothConnect != PackageManager.PERMISSION_GRANTED ||
                permisoBluetooth != PackageManager.PERMISSION_GRANTED ||
                permisoUbicacionPrecisaLectura != PackageManager.PERMISSION_GRANTED ||
                permisoUbicacionAproximadaLectura != PackageManager.PERMISSION_GRANTED) {
            // The order of this array fixes the result indices read in onRequestPermissionsResult
            // and must match the array in showPermissionDeniedDialog; reordering it means updating
            // both places. The request goes out when any one of the seven checks is not granted,
            // and permissions already granted come back as granted.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, CODIGO_PERMISOS);
        }

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The worker thread only posts back to the UI thread, so validation and login
                // actually run on the main thread, where reading the text fields and showing
                // dialogs is allowed.
                executor.execute(() -> runOnUiThread(() -> {
                    // The && short-circuits: the password is validated only after the user field
                    // passes, so one tap sets at most one field error.
                    if (Validator.fieldValidation(tlUsuario, "Ingresa un usuario válido") &&
                            Validator.fieldValidation(tlContrasenia, "Ingresa una contraseña válida"))
                    {
                        // Both strings are sent exactly as typed; nothing is trimmed here.
                        login(tlUsuario.getEditText().getText().toString(), tlContrasenia.getEditText().getText().toString());
                    }
                }));
                executor.shutdown();
            }
        });


    }

    @Override
    public void onStart() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeListener, filter);
        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterReceiver(networkChangeListener);
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODIGO_PERMISOS:
                // An empty result array means the request was interrupted; the else branch sends
                // that case to the denial dialog too.
                if (grantResults.length > 0) {
                    // These positions follow the request array in onCreate: 0 camera, 1 write
                    // storage, 2 read storage, 5 fine location, 6 coarse location. The Bluetooth
                    // results at 3 and 4 are not checked, so denying only those never shows the
                    // dialog. The system always denies write storage from Android 11 and read
                    // storage from Android 13, so those results count only below them.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                            (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && grantResults[1] != PackageManager.PERMISSION_GRANTED) ||
                            (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && grantResults[2] != PackageManager.PERMISSION_GRANTED) ||
                            grantResults[5] != PackageManager.PERMISSION_GRANTED ||
                            grantResults[6] != PackageManager.PERMISSION_GRANTED) {
                        // Any checked denial opens the dialog, whose Aceptar button asks again
                        // with the same code, so the cycle repeats until the checked permissions
                        // are granted or the user picks Cancelar.
                        showPermissionDeniedDialog();
                    }
                    break;
                } else {
                    showPermissionDeniedDialog();
                }
        }
    }

    private void showPermissionDeniedDialog() {
        // The dialog is not built when the activity is already finishing, since it could not be
        // attached to a window that is going away.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Permisos necesarios");
            builder.setMessage("Los permisos son necesarios para el correcto funcionamiento de la aplicación. Por favor, otorgue los permisos requeridos.");
            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Volver a solicitar permisos
                    ActivityCompat.requestPermissions(LoginActivity.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, CODIGO_PERMISOS);
                }
            });
            // Cancelar only shows a toast and does not ask again, so the screen stays usable
            // without the permissions.
            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Mostrar mensaje
                    Toast.makeText(LoginActivity.this, "Los permisos son necesarios para utilizar la aplicación.", Toast.LENGTH_SHORT).show();
                }
            });
            // Back presses and outside taps do not dismiss it; only Aceptar or Cancelar close it.
            builder.setCancelable(false);
            builder.show();
        }
    }

    private void login(String user, String password) {
        // The progress dialog is not cancelable, which blocks further taps until one of the two
        // listeners cancels it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();

        vs = VolleyS.getInstance(getApplicationContext());
        requestQueue = vs.getRequestQueue();

        // The body carries usuario, password and func "login" and is posted to API.urlEmpleados.
        JSONObject data = new JSONObject();

        try {
            data.put("usuario", user);
            data.put("password", password);
            data.put("func", "login");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlEmpleados, data,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Closing the dialog first means every exit below, including the early
                            // returns and the JSONException path, leaves the screen usable again.
                            dialog.cancel();
                            Log.d("response", response.toString());
                            Gson gson = new Gson();
                            Empleado e = null;

                            // get throws JSONException when the reply has no "data" key, which
                            // ends in the "Error al procesar" toast.
                            Object dataRaw = response.get("data");
                            // The server may send the employee as an array or as one object; for
                            // an array only the first element is used, e.g.
                            // [{"id":"7"},{"id":"9"}] logs in as id 7.
                            if (dataRaw instanceof JSONArray) {
                                JSONArray dataArray = (JSONArray) dataRaw;
                                Log.d("dataType", "JSONArray");

                                // An empty array counts as no user found and returns without
                                // touching the session.
                                if (dataArray.length() > 0) {
                                    JSONObject dataObject = dataArray.getJSONObject(0);
                                    e = gson.fromJson(dataObject.toString(), Empleado.class);
                                } else {
                                    // Manejar caso de JSONArray vacío
                                    Toast.makeText(LoginActivity.this, "No se encontraron datos de usuario", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (dataRaw instanceof JSONObject) {
                                JSONObject dataObject = (JSONObject) dataRaw;
                                Log.d("dataType", "JSONObject");
                                e = gson.fromJson(dataObject.toString(), Empleado.class);
                            } else {
                                // Manejo de error si 'data' no es ni JSONArray ni JSONObject
                                Toast.makeText(LoginActivity.this, "Respuesta inesperada del servidor", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            if (e != null) {
                                // Verificar si el ID del usuario ha cambiado
                                String cachedUserId = sesion.getString("id", null);
                                if (cachedUserId != null && !cachedUserId.equals(e.id)) {
                                    clearLocalData();
                                }

                                // Every profile key is rewritten; a field missing from the reply
                                // arrives as null, and putString with null removes that key.
                                SharedPreferences.Editor editor = sesion.edit();
                                editor.putString("id", e.id);
                                editor.putString("nombre", e.nombre_completo);
                                editor.putString("usuario", e.usuario);
                                editor.putString("perfil_id", e.perfil_id);
                                editor.putString("tipo_perfil", e.tipo_perfil);
                                editor.putString("nombre_perfil", e.nombre_perfil);
                                editor.putString("rutas", e.rutas);
                                editor.putString("telefono", e.telefono);
                                // commit writes synchronously, so the session is on disk before
                                // DashboardActivity starts and reads it.
                                editor.commit();

                                Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                                // NEW_TASK with CLEAR_TASK empties the task, so Back from the
                                // dashboard cannot return here; finish() also ends this instance.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(LoginActivity.this, "Error al procesar la respuesta del servidor", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error path only closes the dialog and hands the message to
                        // ErrorChecker; the stored session stays as it was.
                        dialog.cancel();
                        Log.d("loginError", error.toString());
                        ErrorChecker.checker(error, LoginActivity.this);
                    }
                });
        // 30 s initial timeout with Volley's default single retry and backoff multiplier 1.0: the
        // retry waits 60 s, so an unresponsive server can hold the progress dialog for about 90 s.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }

    private void clearLocalData() {
        // The helper opens the database fresh and closes it after the three deletes; a null where
        // clause removes every row but keeps the tables.
        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Eliminar todos los registros de las tablas CLIENTES, PRESTAMOS y PAGOS
        db.delete("clientes", null, null);
        db.delete("prestamos", null, null);
        db.delete("pagos", null, null);

        db.close();

        Log.d("SQLite", "Datos locales eliminados correctamente de CLIENTES, PRESTAMOS Y PAGOS.");
    }

    /**
     * Called from the onCreate worker thread. It downloads week configuration only when the local
     * store is empty, so once rows exist, later launches skip the request.
     */
    public void getConfiguracionSemana() {

        // Punto de entrada
        Log.d("DEBUG", "Entro en getConfiguracionSemana()............");

        this.configuracionSemanaController = new ConfiguracionSemanasController(LoginActivity.this);
        this.configuracionSemanas = new ArrayList<>();

        // When rows already exist the else branch only logs; nothing is fetched or refreshed.
        if (configuracionSemanaController.obtener().size() == 0) {

            // Confirmación de que no hay configuraciones y la solicitud se procederá
            Log.d("DEBUG", "Entro en configuracionSemanaController().size() == 0............");

            vs = VolleyS.getInstance(LoginActivity.this);
            requestQueue = vs.getRequestQueue();

            JSONObject data = new JSONObject();

            try {
                // Only the function name is sent, to API.urlPrestamos.
                data.put("func", "indexApp_UpdConfiguraciones");
            } catch (JSONException e) {
                Log.d("DEBUG", "Error al crear el JSON: " + e.getMessage());
                e.printStackTrace();
            }

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPrestamos, data,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // getJSONArray throws when "data" is missing or not an array; if
                                // parsing fails partway through the loop, rows saved before the
                                // failure stay in the store.
                                JSONArray data = response.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject obj = data.getJSONObject(i);
                                    Gson gson = new Gson();
                                    ConfiguracionSemana cs = gson.fromJson(obj.toString(), ConfiguracionSemana.class);
                                    configuracionSemanas.add(cs);
                                    // Each row is persisted by the controller as soon as it is
                                    // parsed, in reply order.
                                    configuracionSemanaController.nueva(cs);
                                }
                            } catch (JSONException e) {
                                Log.d("DEBUG", "Error en el procesamiento de la respuesta: " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("DEBUG", "Entro en request ERROR getConfiguracionSemana!!!!!............");

                            // networkResponse is null when no HTTP reply arrived, such as on a
                            // timeout or with no connection; only then are the status code and
                            // body skipped.
                            if (error.networkResponse != null) {
                                int statusCode = error.networkResponse.statusCode;
                                Log.d("DEBUG", "HTTP Status Code: " + statusCode);

                                // Obtener el cuerpo de la respuesta
                                String responseBody = new String(error.networkResponse.data);
                                Log.d("DEBUG", "Response Body: " + responseBody);
                            } else {
                                Log.d("DEBUG", "No hay respuesta del servidor.");
                            }
                            ErrorChecker.checker(error, LoginActivity.this);
                        }
                    });

            request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        } else {
            Log.d("DEBUG", "No hay configuraciones disponibles en configuracionSemanaController.");
        }
    }
}
