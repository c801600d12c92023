/*
 * Replays uploads that were queued while the device was offline, once a broadcast reports a
 * connection. onReceive tells the listener the connection state and, when connected, drains the
 * ColaSolicitudes singleton one request at a time: photo uploads for an aval or a cliente, and
 * registrations of a new aval or cliente, each sent as a multipart Retrofit call. A 2xx response,
 * plus a "success" status for registrations, removes the head and starts the next request; any
 * other outcome keeps the head and sends it again. After a registration succeeds, the SQLite row
 * saved under a local id is re-keyed to the server's id, related loans are repointed, and the
 * fragments' static in-memory lists are refreshed. The isProcessing flag allows one call in
 * flight, and the static appContext captured in onReceive serves the later database and Volley
 * work.
 */
package com.example.sefinsa_app;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Aval;
import com.example.sefinsa_app.models.Cliente;
import com.example.sefinsa_app.ui.avales.AvalesFragment;
import com.example.sefinsa_app.ui.clientes.ClientesFragment;
import com.example.sefinsa_app.utilities.ErrorChecker;
import com.example.sefinsa_app.utilities.ResponseMe;
import com.example.sefinsa_app.utilities.RetrofitInterface;
import com.example.sefinsa_app.utilities.VolleyS;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Has no own registration logic; it is created with a listener and registered for connectivity
 * broadcasts by code outside this class.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final NetworkChangeListener listener;
    /**
     * Guards the queue so only one upload is in flight for this receiver instance; every callback
     * path sets it back to false before calling procesarColaSolicitudes again.
     */
    private boolean isProcessing = false;
    /**
     * Static so that callbacks that run after onReceive returns, and the SQLite and Volley
     * helpers, can still reach a Context; it is set on each broadcast before any queue work
     * begins.
     */
    private static Context appContext;

    /**
     * Called on every broadcast, connected or not, before any queued request is sent.
     */
    public interface NetworkChangeListener {
        void onNetworkChanged(boolean isConnected);
    }

    public NetworkChangeReceiver(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context outlives the broadcast, while the receiver's own context is only
        // meant for the duration of onReceive.
        appContext = context.getApplicationContext();

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection; isConnectedOrConnecting is also true while a
        // link is still being set up, so sending may begin before traffic can flow.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        listener.onNetworkChanged(isConnected);

        // Nothing is sent on a disconnect broadcast; queued items wait for the next connected
        // broadcast.
        if (isConnected) {
            procesarColaSolicitudes();
        }
    }

    /**
     * Sends queued uploads one at a time, always the head of the queue. The Retrofit callbacks,
     * and a file upload that has no files, remove the head. Each of them clears isProcessing and
     * calls this method again, which moves on to the next request or retries the same one.
     */
    private void procesarColaSolicitudes() {
        // The same singleton is read again inside every callback, so the head seen here is the one
        // the callback later removes.
        ColaSolicitudes colaSolicitudes = ColaSolicitudes.getInstance();

        // Resetting the flag here lets a later broadcast start processing again once new requests
        // are queued.
        if (colaSolicitudes.estaVacia()) {
            isProcessing = false;
            return;
        }

        // A call is already in flight; its callback will resume processing, so a second broadcast
        // does not send a duplicate.
        if (isProcessing) {
            return;
        }
        isProcessing = true;

        // The head is only read here, not removed; removal happens in the success callbacks or in
        // the empty-files branch of the photo uploads.
        SolicitudSubida solicitud = colaSolicitudes.obtenerPrimeraSolicitud();
        // A null head with a non-empty queue clears the flag and runs the checks again from the
        // top.
        if (solicitud == null) {
            isProcessing = false;
            procesarColaSolicitudes();
            return;
        }

        // The type string is matched exactly and case-sensitively; for example "cliente" goes to
        // the photo upload while "InsertCliente" goes to the registration.
        switch (solicitud.getTipo()) {
            case "aval":
                subirFotosAv(solicitud.getArchivos(), solicitud.getFunc(), solicitud.getId(),
                        solicitud.getCantidadGarantias(), solicitud.getCantidadArchivo());
                break;
            case "cliente":
                subirFotosCl(solicitud.getArchivos(), solicitud.getFunc(), solicitud.getId(),
                        solicitud.getCantidadGarantias(), solicitud.getCantidadArchivo());
                break;
            case "InsertAval":
                registrarAvalNuevo(solicitud, colaSolicitudes, solicitud.getArchivos(), solicitud.getNombreQ(),
                        solicitud.getDireccionQ(), solicitud.getTelefonoQ(), solicitud.getOtrasReferenciasQ(),
                        solicitud.getGarantiasQ(), solicitud.getRutaIdQ(), solicitud.getPoblacionIdQ(), solicitud.getColocadoraIdQ(),
                        solicitud.getCantidadGarantias(), solicitud.getCantidadArchivo(),solicitud.getClienteIDQ());
                break;
            case "InsertCliente":
                registrarClienteNuevo(solicitud, colaSolicitudes, solicitud.getArchivos(), solicitud.getNombreQ(),
                        solicitud.getDireccionQ(), solicitud.getTelefonoQ(), solicitud.getOtrasReferenciasQ(),
                        solicitud.getGarantiasQ(), solicitud.getRutaIdQ(), solicitud.getPoblacionIdQ(), solicitud.getColocadoraIdQ(),
                        solicitud.getCantidadGarantias(), solicitud.getCantidadArchivo(),solicitud.getAval_idQ());
                break;
            default:
                procesarColaSolicitudes();
                break;
        }
    }

    // Registra un aval nuevo en el servidor
    private void registrarAvalNuevo(SolicitudSubida solicitud, ColaSolicitudes colaSolicitudes,List<MultipartBody.Part> archivosGeneral, String nombreQ, String direccionQ, String telefonoQ, String otrasReferenciasQ, String garantiasQ, String rutaIdQ, String poblacionIdQ, String colocadoraIdQ, String cantidadArchivosGarantiasCliente, String cantidadArchivosCliente,String clienteIDQ) {

        // A new Retrofit client is built for each call, pointed at API.url, with Gson turning the
        // JSON reply into ResponseMe.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API.url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);

        // Every text field travels as its own multipart part; the func value tells the server
        // which action to run.
        RequestBody func = RequestBody.create(MediaType.parse("multipart/form-data"), "createAPP");
        RequestBody nombre_aval = RequestBody.create(MediaType.parse("multipart/form-data"), nombreQ);
        RequestBody direccion_aval = RequestBody.create(MediaType.parse("multipart/form-data"), direccionQ);
        RequestBody telefono_aval = RequestBody.create(MediaType.parse("multipart/form-data"), telefonoQ);
        RequestBody rutaId = RequestBody.create(MediaType.parse("multipart/form-data"), rutaIdQ);
        RequestBody poblacionId = RequestBody.create(MediaType.parse("multipart/form-data"), poblacionIdQ);
        RequestBody colocadoraId = RequestBody.create(MediaType.parse("multipart/form-data"), colocadoraIdQ);
        RequestBody or_aval = RequestBody.create(MediaType.parse("multipart/form-data"), otrasReferenciasQ);
        RequestBody garantias_aval = RequestBody.create(MediaType.parse("multipart/form-data"), garantiasQ);
        RequestBody cantidad_archivos_aval = RequestBody.create(MediaType.parse("multipart/form-data"), cantidadArchivosCliente);
        RequestBody cantidad_archivos_garantias_aval = RequestBody.create(MediaType.parse("multipart/form-data"), cantidadArchivosGarantiasCliente);
        // Queued registrations carry no location, so both coordinates are sent as "0".
        RequestBody latitud = RequestBody.create(MediaType.parse("multipart/form-data"),"0");
        RequestBody longitud = RequestBody.create(MediaType.parse("multipart/form-data"),"0");

        // The parts must be passed in the order that RetrofitInterface.registrarAval declares,
        // since they are matched by position to its parameters.
        Call<ResponseMe> call = retrofitInterface.registrarAval(
                archivosGeneral, func, nombre_aval, direccion_aval, telefono_aval, rutaId, poblacionId, colocadoraId, or_aval, garantias_aval, cantidad_archivos_garantias_aval, cantidad_archivos_aval, latitud, longitud);


        call.enqueue(new Callback<ResponseMe>() {
            @Override
            public void onResponse(Call<ResponseMe> call, Response<ResponseMe> response) {
                // Outcomes: a 2xx with a body whose status is "success" removes the head; a 2xx
                // with a null body or any other status, a non-2xx, or onFailure all keep the head
                // and send it again.
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        // Obtener el nuevo ID del aval
                        String avalId = response.body().getClienteId();

                        // Acceder a la cola de solicitudes
                        ColaSolicitudes cola = ColaSolicitudes.getInstance();

                        // Obtener la solicitud actual
                        SolicitudSubida solicitudActual = cola.obtenerPrimeraSolicitud();
                        // The head is read again from the singleton rather than taken from the
                        // solicitud argument; only a non-null head is removed.
                        if (solicitudActual != null) {
                            // Eliminar la solicitud de la cola
                            cola.obtenerIndexSolicitudyBorrar();
                            isProcessing = false;
                            // The next queued request is started before the local SQLite rewrite
                            // below runs in this same callback.
                            procesarColaSolicitudes();
                        }

                        // The local aval is found by its exact full name; when several rows share
                        // that name, the first row the query returns is used.
                        String idAntiguo = obtenerIdAntiguoDeSQLiteAval(nombreQ); // Obtener el ID antiguo desde SQLite

                        // With no local row of that name, nothing is re-keyed and no loans or
                        // clients are linked to the new aval.
                        if (idAntiguo != null) {
                            // Actualizar el registro en SQLite con el nuevo aval ID
                            actualizarRegistroSQLiteAval(avalId, nombreQ,idAntiguo,clienteIDQ);
                        }
                    } else {
                        // Si la respuesta no es exitosa
                        isProcessing = false;
                        procesarColaSolicitudes();
                    }
                } else {
                    // Manejar el caso de respuesta no exitosa: the head stays for another attempt
                    isProcessing = false;
                    procesarColaSolicitudes();
                }
            }

            @Override
            public void onFailure(Call<ResponseMe> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getLocalizedMessage());
                Log.d("SQLite", "ENTRO EN ERROR INSERT SUBIDA........................" + t.getLocalizedMessage());
                // A transport error keeps the head in the queue and sends it again at once.
                isProcessing = false;
                procesarColaSolicitudes();
            }
        });
    }


    /**
     * Works like registrarAvalNuevo but sends the "createNuevoClienteSinAval" action plus an aval
     * id part, and on success re-keys the local client instead of an aval.
     */
    private void registrarClienteNuevo(SolicitudSubida solicitud, ColaSolicitudes colaSolicitudes, List<MultipartBody.Part> archivosGeneral, String nombreQ, String direccionQ, String telefonoQ, String otrasReferenciasQ, String garantiasQ, String rutaIdQ, String poblacionIdQ, String colocadoraIdQ, String cantidadArchivosGarantiasCliente, String cantidadArchivosCliente, String avalIdQ) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API.url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);

        RequestBody func = RequestBody.create(MediaType.parse("multipart/form-data"), "createNuevoClienteSinAval");
        RequestBody nombre_cliente = RequestBody.create(MediaType.parse("multipart/form-data"), nombreQ);
        RequestBody direccion_cliente = RequestBody.create(MediaType.parse("multipart/form-data"), direccionQ);
        RequestBody telefono_cliente = RequestBody.create(MediaType.parse("multipart/form-data"), telefonoQ);
        RequestBody or_cliente = RequestBody.create(MediaType.parse("multipart/form-data"), otrasReferenciasQ);
        RequestBody garantias_cliente = RequestBody.create(MediaType.parse("multipart/form-data"), garantiasQ);
        RequestBody rutaId = RequestBody.create(MediaType.parse("multipart/form-data"), rutaIdQ);
        RequestBody poblacionId = RequestBody.create(MediaType.parse("multipart/form-data"), poblacionIdQ);
        RequestBody colocadoraId = RequestBody.create(MediaType.parse("multipart/form-data"), colocadoraIdQ);
        RequestBody cantidad_archivos_garantias_cliente = RequestBody.create(MediaType.parse("multipart/form-data"), cantidadArchivosGarantiasCliente);
        RequestBody cantidad_archivos_cliente = RequestBody.create(MediaType.parse("multipart/form-data"), cantidadArchivosCliente);
        RequestBody lat = RequestBody.create(MediaType.parse("multipart/form-data"), "0");
        RequestBody lon = RequestBody.create(MediaType.parse("multipart/form-data"), "0");
        // avalIdQ must not be null because isEmpty is called on it; the part always ends up
        // carrying avalIdQ's text, empty when no aval is linked.
        String aval_finalId = "";
        if (!avalIdQ.isEmpty()) {
            aval_finalId = avalIdQ;
        }
        RequestBody aval_final = RequestBody.create(MediaType.parse("multipart/form-data"),aval_finalId);

        // Parts are matched by position to RetrofitInterface.registrarClienteSolo, so this order
        // must follow that signature.
        Call<ResponseMe> call = retrofitInterface.registrarClienteSolo(
                archivosGeneral, func, nombre_cliente, direccion_cliente, telefono_cliente,
                or_cliente, garantias_cliente, rutaId, poblacionId, colocadoraId,
                cantidad_archivos_garantias_cliente, cantidad_archivos_cliente, lat, lon, aval_final);

        call.enqueue(new Callback<ResponseMe>() {
            @Override
            public void onResponse(Call<ResponseMe> call, Response<ResponseMe> response) {
                if (response.isSuccessful()) {
                    // The server's status must equal "success" exactly; any other value keeps the
                    // head for another attempt.
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        // Obtener el nuevo ID del cliente
                        String clienteId = response.body().getClienteId();

                        // Acceder a la cola de solicitudes
                        ColaSolicitudes cola = ColaSolicitudes.getInstance();
                        // The head is re-read from the singleton and removed only if present,
                        // after which the next request starts.
                        SolicitudSubida solicitudActual = cola.obtenerPrimeraSolicitud();
                        if (solicitudActual != null) {
                            cola.obtenerIndexSolicitudyBorrar();
                            isProcessing = false;
                            procesarColaSolicitudes();
                        }

                        // Looked up by exact full name, ordered by id, so the lowest id with that
                        // name is re-keyed.
                        String idAntiguo = obtenerIdAntiguoDeSQLite(nombreQ); // Obtener el ID antiguo desde SQLite
                        if (idAntiguo != null) {
                            actualizarRegistroSQLite(clienteId, nombreQ,idAntiguo);
                        }
                    } else {
                        // A 2xx without a success status keeps the head, so the same registration
                        // is sent again.
                        isProcessing = false;
                        procesarColaSolicitudes();
                    }
                } else {
                    // An HTTP error status keeps the head in the queue.
                    isProcessing = false;
                    procesarColaSolicitudes();
                }
            }

            @Override
            public void onFailure(Call<ResponseMe> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getLocalizedMessage());
                Log.d("SQLite", "ENTRO EN ERROR INSERT SUBIDA........................" + t.getLocalizedMessage());
                // A transport error leaves the head in place and retries it straight away.
                isProcessing = false;
                procesarColaSolicitudes();
            }
        });
    }


    /**
     * Returns the lowest id among the clients whose full name matches exactly (a client made on
     * the device has a negative id), or null. Each call opens and closes its own database handle.
     */
    private String obtenerIdAntiguoDeSQLite(String nombre) {
        String idAntiguo = null;
        DatabaseHelper dbHelper = new DatabaseHelper(appContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Ascending order picks the lowest id; for example rows -2 and 15 both named "Ana" give
        // "-2".
        Cursor cursor = db.rawQuery("SELECT id FROM clientes WHERE nombre_completo = ? ORDER BY id", new String[]{nombre});
        if (cursor.moveToFirst()) {
            // The id is read as text so it can be passed straight into the later update's where
            // arguments.
            idAntiguo = cursor.getString(0);
        }
        cursor.close();
        // The handle is closed before returning; callers open a new one for their own writes.
        db.close();
        return idAntiguo;
    }

    /**
     * Same lookup as for clients but over the avales table and with no ORDER BY, so which of
     * several same-named rows comes first is up to SQLite; null when none match.
     */
    private String obtenerIdAntiguoDeSQLiteAval(String nombre) {
        String idAntiguo = null;
        DatabaseHelper dbHelper = new DatabaseHelper(appContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT id FROM avales WHERE nombre_completo = ?", new String[]{nombre});
        if (cursor.moveToFirst()) {
            idAntiguo = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return idAntiguo;
    }

    /**
     * Moves the local aval from idAntiguo to nuevoId, patches AvalesFragment.avales, and, when a
     * client id is given, points that client and its status-0 loans at the new aval locally and on
     * the server. Any exception is logged and the database is still closed in finally.
     */
    private void actualizarRegistroSQLiteAval(String nuevoId, String nombre, String idAntiguo, String clienteIDQ) {
        // Crear una instancia del helper de la base de datos
        DatabaseHelper dbHelper = new DatabaseHelper(appContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            // Actualizar el registro del aval en SQLite
            ContentValues valores = new ContentValues();
            valores.put("id", nuevoId); // Cambiar el ID temporal por el nuevo ID del aval
            // The timestamp is written in local time; Locale.US keeps the digits ASCII in any
            // device language.
            valores.put("updated_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));

            // Ejecutar la actualización del aval
            int resultado = db.update("avales", valores, "id=?", new String[]{idAntiguo});
            if (resultado == -1) {
                Log.d("SQLite", "Error al actualizar el aval en SQLite.");
            } else {
                Log.d("SQLite", "Aval actualizado con éxito en SQLite con nuevo ID: " + nuevoId);

                // Actualizar el ID en la lista de avales, si es necesario
                if (AvalesFragment.avales == null || AvalesFragment.avales.isEmpty()) {
                    Log.d("SQLite", "La lista de avales es null o está vacía.");
                } else {
                    Log.d("SQLite", "La lista de avales tiene " + AvalesFragment.avales.size() + " elementos.");
                    for (Aval aval : AvalesFragment.avales) {
                        Log.d("SQLite", "ID actual en la lista: " + aval.getId());
                        // Only the first aval in the list with the old id is changed; each listed
                        // aval needs a non-null id for this comparison.
                        if (aval.getId().equals(idAntiguo)) {
                            aval.setId(nuevoId); // Actualizar el ID del aval
                            Log.d("SQLite", "ID del aval actualizado a: " + nuevoId);
                            break;
                        }
                    }
                    // The adapter refresh is posted to the main looper so it runs on the UI
                    // thread; AvalesFragment.avalesAdapter must be set by then.
                    new Handler(Looper.getMainLooper()).post(() -> AvalesFragment.avalesAdapter.notifyDataSetChanged());
                }
            }

            // Actualizar el aval_id en la tabla prestamos
            if (clienteIDQ != null && !clienteIDQ.isEmpty()) {
                ContentValues valoresPrestamo = new ContentValues();
                valoresPrestamo.put("aval_id", nuevoId); // Asignar el nuevo ID del aval a los préstamos

                // Only that client's loans with status 0 get the new aval; for client "57" with
                // one loan at status 0 and one at status 1, only the first changes.
                int resultadoPrestamos = db.update("prestamos", valoresPrestamo, "cliente_id=? AND status=0", new String[]{clienteIDQ});
                if (resultadoPrestamos > 0) {
                    Log.d("SQLite", "Se actualizaron " + resultadoPrestamos + " préstamos con el nuevo ID del aval: " + nuevoId);
                } else {
                    Log.d("SQLite", "No se encontraron préstamos con el ID del aval antiguo: " + idAntiguo);
                }

                // Actualizar el aval_id en la tabla clientes
                ContentValues valoresCliente = new ContentValues();
                valoresCliente.put("aval_id", nuevoId); // Asignar el nuevo ID del aval al cliente

                // The client row is matched by clienteIDQ exactly as stored locally.
                int resultadoCliente = db.update("clientes", valoresCliente, "id=?", new String[]{clienteIDQ});
                if (resultadoCliente > 0) {
                    Log.d("SQLite", "El aval_id se actualizó con éxito en la tabla clientes.");
                } else {
                    Log.d("SQLite", "No se encontró un cliente con el id: " + clienteIDQ);
                }

                // The server is told of the same change through Volley, outside the upload queue,
                // so a failure here is not retried by the queue.
                CambiarAval(  clienteIDQ, nuevoId);

            } else {
                Log.d("SQLite", "clienteIDQ es nulo o vacío. No se actualizó ni en prestamos ni en clientes.");
            }

        } catch (Exception e) {
            Log.e("SQLite", "Error al actualizar el aval y los préstamos en SQLite: " + e.getMessage(), e);
        } finally {
            db.close(); // Asegúrate de cerrar la base de datos al finalizar
        }
    }
    /**
     * Posts the func name with the client and aval ids so the server links the aval to that
     * client's loans; only the outcome is logged or reported.
     */
    private void CambiarAval(String cliente_id, String aval_id){

        Log.d("DEBUG","Cambiando el aval_id EN PRESTAMO.................................. "+aval_id);

        VolleyS vs = VolleyS.getInstance(appContext);
        RequestQueue requestQueue = vs.getRequestQueue();

        JSONObject data = new JSONObject();

        try {
            data.put("func", "CambiarAvalPrestamoClienteAaval");
            data.put("cliente_id",cliente_id) ;
            data.put("aval_id", aval_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("DEBUG","El aval_id DESPUES de guardar es: "+aval_id);
        Log.d("DEBUG","El cliente_id DESPUES de guardar es: "+cliente_id);



        // The JSON body goes to API.urlPrestamos rather than API.url, which the Retrofit calls
        // use.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPrestamos, data,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {


                        Log.d("DEBUG","El aval_id A SIDO CAMBIANDO CON EXITO EN PRESTAMO.................................. ");


                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                        // Errors are handed to ErrorChecker together with the application context.
                        ErrorChecker.checker(error,appContext);
            }
        });


        // Each attempt waits up to 30000 ms, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Caching is off so every call reaches the server.
        request.setShouldCache(false);

        // The request joins the shared queue of the VolleyS singleton, which sends it on its own
        // threads.
        requestQueue.add(request);

    }



    /**
     * Gives the local client row with the old id the server id, moves that client's loans from
     * the old id to the new one, and refreshes the in-memory list.
     */
    private void actualizarRegistroSQLite(String clienteId, String nombre,String idAntiguo) {

        Log.d("SQLite","ENTRO EN SUBIDA actualizarRegistroSQLite()...................");
        Log.d("SQLite","ENTRO EN SUBIDA actualizarRegistroSQLite() idAntiguo:..................."+idAntiguo);
        // Crear una instancia del helper de la base de datos
        DatabaseHelper dbHelper = new DatabaseHelper(appContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Actualizar el registro del cliente en SQLite
        ContentValues valores = new ContentValues();
        // nombre_completo is written again with the same name it was found by, so only the id and
        // timestamp really change.
        valores.put("id", clienteId); // Cambiar el ID del cliente
        valores.put("nombre_completo", nombre);
        valores.put("updated_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));

        // Actualizar el cliente por su id antiguo
        int resultadoCliente = db.update("clientes", valores, "id=?", new String[]{idAntiguo});
        if (resultadoCliente != -1) {
            Log.d("SQLite", "Cliente actualizado con éxito NETWORKreceiver en SQLite con ID: " + clienteId);

            // Ahora vamos a actualizar los préstamos relacionados
            ContentValues valoresPrestamo = new ContentValues();
            valoresPrestamo.put("cliente_id", clienteId); // Cambiar el cliente_id en prestamos con el último ID

            // Actualizar los préstamos donde el cliente_id es el ID antiguo
            int resultadoPrestamo = db.update("prestamos", valoresPrestamo, "cliente_id=?", new String[]{idAntiguo});
            if (resultadoPrestamo > 0) {
                Log.d("SQLite", "Se actualizaron " + resultadoPrestamo + " préstamos con el nuevo cliente ID: " + clienteId);
            } else {
                Log.d("SQLite", "No se encontraron préstamos para actualizar con el cliente ID antiguo.");
            }

            // Actualizar la lista de clientes en memoria si es necesario
            for (Cliente cliente : ClientesFragment.clientes) {
                if (cliente.getId().equals(idAntiguo)) {
                    cliente.setId(clienteId); // Actualizar el ID del cliente
                    break;
                }
            }

            // Notificar el adaptador sobre el cambio
            new Handler(Looper.getMainLooper()).post(() -> ClientesFragment.clientesAdapter.notifyDataSetChanged());
        } else {
            Log.d("SQLite", "Error al actualizar el cliente en SQLite NETWORKreceiver.");
        }

        // Closed only on the normal path; an exception earlier in this method skips this line.
        db.close(); // Asegúrate de cerrar la base de datos al finalizar
    }


    /**
     * Uploads the queued photos for an aval that already has an id; the func name comes from the
     * queued request, and the form parts are built before the empty check below.
     */
    public void subirFotosAv(List<MultipartBody.Part> archivosGeneral, String funcName, String avalId, String cantidadArchivosGarantiasAval, String cantidadArchivosAval) {
        Log.d("ArchivosJson", "Entro en funcion Solicitud subir fotos en subirFotosAv().................. ");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API.url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RequestBody func = RequestBody.create(MediaType.parse("multipart/form-data"), funcName);
        RequestBody aval_id = RequestBody.create(MediaType.parse("multipart/form-data"), avalId);
        RequestBody cantidad_archivos_garantias_aval = RequestBody.create(MediaType.parse("multipart/form-data"), cantidadArchivosGarantiasAval);
        RequestBody cantidad_archivos_aval = RequestBody.create(MediaType.parse("multipart/form-data"), cantidadArchivosAval);

        // A request with no files has nothing to send: it leaves the queue and the next one starts.
        if (archivosGeneral == null || archivosGeneral.isEmpty()) {
            ColaSolicitudes.getInstance().obtenerIndexSolicitudyBorrar();
            isProcessing = false;
            procesarColaSolicitudes();
            return;
        }

        // The service interface is created only when there are files to send.
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        // Files go as parts next to the aval id and the two file counts, in the order subirFotosA
        // declares.
        Call<ResponseMe> call = retrofitInterface.subirFotosA(archivosGeneral, func, aval_id, cantidad_archivos_garantias_aval, cantidad_archivos_aval);

        call.enqueue(new Callback<ResponseMe>() {
            @Override
            public void onResponse(Call<ResponseMe> call, Response<ResponseMe> response) {
                // Any 2xx removes the head; unlike the registrations, the body's status is not
                // checked.
                if (response.isSuccessful()) {
                    // Acceder a la cola de solicitudes
                    ColaSolicitudes cola = ColaSolicitudes.getInstance();

                    // Obtener la solicitud actual que se está procesando
                    SolicitudSubida solicitudActual = cola.obtenerPrimeraSolicitud();
                    if (solicitudActual != null) {
                        // Eliminar la primera solicitud de la cola
                        cola.obtenerIndexSolicitudyBorrar();
                        isProcessing = false;
                        procesarColaSolicitudes();
                        Log.d("SQLite", "Solicitud eliminada de la cola tras subida exitosa");
                    }
                } else {
                    // A non-2xx keeps the head, and it is sent again at once.
                    isProcessing = false;
                    procesarColaSolicitudes();
                    Log.d("ErrorResponse", "Error en la subida: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseMe> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getLocalizedMessage());
                // A transport error keeps the head and retries it straight away.
                isProcessing = false;
                procesarColaSolicitudes();
            }
        });
    }

    /**
     * Same flow as subirFotosAv but for a client id, using the subirFotosCA endpoint.
     */
    public void subirFotosCl(List<MultipartBody.Part> archivosGeneral, String funcName, String clienteId, String cantidadArchivosGarantiasCliente, String cantidadArchivosCliente) {
        Log.d("ArchivosJson", "Entro en funcion Solicitud subir fotos en subirFotosCl().................. " + clienteId);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API.url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RequestBody func = RequestBody.create(MediaType.parse("multipart/form-data"), funcName);
        RequestBody cliente_id = RequestBody.create(MediaType.parse("multipart/form-data"), clienteId);
        RequestBody cantidad_archivos_garantias_cliente = RequestBody.create(MediaType.parse("multipart/form-data"), cantidadArchivosGarantiasCliente);
        RequestBody cantidad_archivos_cliente = RequestBody.create(MediaType.parse("multipart/form-data"), cantidadArchivosCliente);

        // A request with no files has nothing to send: it leaves the queue and the next one starts.
        if (archivosGeneral == null || archivosGeneral.isEmpty()) {
            ColaSolicitudes.getInstance().obtenerIndexSolicitudyBorrar();
            isProcessing = false;
            procesarColaSolicitudes();
            return;
        }

        // The service interface is created only once there are files to send.
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        Call<ResponseMe> call = retrofitInterface.subirFotosCA(archivosGeneral, func, cliente_id, cantidad_archivos_garantias_cliente, cantidad_archivos_cliente);

        call.enqueue(new Callback<ResponseMe>() {
            @Override
            public void onResponse(Call<ResponseMe> call, Response<ResponseMe> response) {
                // Any 2xx counts as done and the head is removed; the body's status is not
                // checked.
                if (response.isSuccessful()) {
                    Log.d("response", "subirFotos al recuperar conexion SUCCESS.............." + response.body().getMessage());
                    // Acceder a la cola de solicitudes
                    ColaSolicitudes cola = ColaSolicitudes.getInstance();

                    // Obtener la solicitud actual que se está procesando
                    SolicitudSubida solicitudActual = cola.obtenerPrimeraSolicitud();
                    if (solicitudActual != null) {
                        // Eliminar la primera solicitud de la cola
                        cola.obtenerIndexSolicitudyBorrar();
                        isProcessing = false;
                        procesarColaSolicitudes();
                        Log.d("SQLite", "Solicitud eliminada de la cola tras subida exitosa");
                    }
                } else {
                    Log.d("ErrorResponse", "Error en la subida: " + response.message());
                    // A non-2xx keeps the head so the same photos are sent again.
                    isProcessing = false;
                    procesarColaSolicitudes();
                }
            }

            @Override
            public void onFailure(Call<ResponseMe> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getLocalizedMessage());
                // A transport error leaves the head in place and processing restarts with the same
                // request.
                isProcessing = false;
                procesarColaSolicitudes();
            }
        });
    }

}
