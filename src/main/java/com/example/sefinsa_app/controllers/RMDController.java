/*
 * Stores records of the rmds table, each tied to a row of prestamos, in a local SQLite database
 * and exchanges them with a remote server. The constructor creates the four tables it uses, sets
 * up the shared Volley queue and starts a location lookup. Records are written locally by postRMD
 * and intertarRMDServidor and read back by the index, detail, print and filter queries. Uploading
 * is a chain: the RMD is posted, then each article, then each photo through Retrofit, then each
 * photo's returned URL, with counters deciding when success is reported. Downloading runs through
 * getRMDSinSincronizar, which sends the local ids as exclusions and then fetches the articles of
 * each record.
 */
package com.example.sefinsa_app.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.example.sefinsa_app.R;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Articulo;
import com.example.sefinsa_app.models.RMD;
import com.example.sefinsa_app.utilities.VolleyS;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class RMDController {
    /**
     * Fused location client, reassigned by every getCurrentLocation and addCoordsToBitmap call. It
     * is static so the static watermark helpers can reach it without an instance.
     */
    private static FusedLocationProviderClient client;
    private static final Logger log = LoggerFactory.getLogger(RMDController.class);
    /**
     * wdb and rdb both come from the same DatabaseHelper. Several methods below run UPDATE
     * statements through rdb, so both handles reach the same tables.
     */
    private final SQLiteDatabase wdb;
    private final SQLiteDatabase rdb;
    private final Context context;
    private final Activity activity;
    private final DatabaseHelper databaseHelper;
    /**
     * Static and replaced by every constructor call. The static methods postArticulos,
     * postRutasFotos and postArticulosDesinconizados add to it, so at least one RMDController must
     * have been built before they run, or rq is still null.
     */
    private  static RequestQueue rq = null;
    private final VolleyS vs;
    /**
     * Coordinates as text, written only by the callbacks in getCurrentLocation. A watermark drawn
     * before a newer fix arrives shows whatever values were stored last.
     */
    static String lat ="";
    static String lgt ="";
    /**
     * Endpoint used only by getCountRMDsServidor and prepararRMDS. The other requests name
     * API.urlPrestamos directly, so changing this field does not redirect them.
     */
    public String ruta = API.urlPrestamos;


    /**
     * Opens both database handles, then requests a location fix and the Volley queue, and finally
     * creates the tables. The tables must exist before any query method in this class is called,
     * so the controller has to be constructed before use.
     */
    public RMDController(Context context, Activity activity) {
        this.context = context;
        this.activity =activity;
        this.databaseHelper = new DatabaseHelper(context);
        wdb = databaseHelper.getWritableDatabase();
        rdb = databaseHelper.getReadableDatabase();
        // getCurrentLocation reads a system service from the activity, so the lookup is skipped
        // when the controller is built without one. lat and lgt then stay at whatever an earlier
        // instance stored.
        if(activity != null){
            getCurrentLocation(activity);
        }
        vs = new VolleyS(context);
        rq = vs.getRequestQueue();

        // id carries no AUTOINCREMENT, so every insert must supply the folio. sync defaults to 0,
        // which is how getRMDsDesincronizados finds rows that still need uploading. fecha is plain
        // text, so the date filters match it by exact string.
        String createRMDSTable = "CREATE TABLE IF NOT EXISTS rmds(" +
                "id INT PRIMARY KEY, " +
                "prestamo_id INT, " +
                "valor_garantia DECIMAL(10, 2), " +
                "pagara DECIMAL(10, 2), " +
                "fecha VARCHAR(10), " +
                "recibe_mercancia VARCHAR(200), " +
                "firma_cliente VARCHAR(2000000), " +
                "firma_asesor VARCHAR(2000000), " +
                "fecha_pago VARCHAR(10), " +
                "sync INTEGER DEFAULT 0" +
                ")";

        // rmd_id is the primary key, so inserting a folio that is already reserved makes execSQL
        // throw a constraint exception.
        String createRMDUsuariosTable = "CREATE TABLE IF NOT EXISTS rmds_usuarios(" +
                "rmd_id INT PRIMARY KEY, " +
                "usuario_id INT)";

        // AUTOINCREMENT makes each new article row take an id larger than any id used before.
        // postRMD relies on this to read back the id of the row it just inserted.
        String createRMDArticulosTable = "CREATE TABLE IF NOT EXISTS rmd_articulos(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "rmd_id INT, " +
                "articulo VARCHAR(100), " +
                "marca VARCHAR(100), " +
                "color VARCHAR(100), " +
                "detalles_condiciones VARCHAR(1000)" +
                ")";

        // Each row links one stored image URI string to one article id of rmd_articulos.
        String createArticulosFotosTable = "CREATE TABLE IF NOT EXISTS fotos_articulo(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "articulo_id int, " +
                "ruta varchar(200000))";


        // CREATE TABLE IF NOT EXISTS leaves an existing table untouched, so a column added to
        // these definitions does not reach databases that already hold the table.
        wdb.execSQL(createRMDSTable);
        wdb.execSQL(createRMDUsuariosTable);
        wdb.execSQL(createRMDArticulosTable);
        wdb.execSQL(createArticulosFotosTable);
    }

    /**
     * Inner joins from the loan to its client, and from the client to its route and poblacion. A
     * loan whose client lacks either of these produces no row, and the method then returns null
     * just as it does for an unknown prestamoId. Only the first matching row is used.
     */
    public RMD getDatosBaseRMD(String prestamoId) {
        String query = "SELECT prestamos.numero_tarjeton, clientes.nombre_completo, clientes.telefono, rutas.nombre_ruta, poblaciones.nombre_poblacion " +
                "FROM prestamos " +
                "JOIN clientes ON clientes.id = prestamos.cliente_id " +
                "JOIN rutas ON rutas.id = clientes.ruta_id " +
                "JOIN poblaciones ON poblaciones.id = clientes.poblacion_id " +
                "WHERE prestamos.id = ?";



        Cursor cursor = rdb.rawQuery(query, new String[]{prestamoId});

        if(cursor.moveToFirst()){
            String numeroCuenta = cursor.getString(cursor.getColumnIndexOrThrow("numero_tarjeton"));
            String nombre = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
            String telefono = cursor.getString(cursor.getColumnIndexOrThrow("telefono"));
            String ruta = cursor.getString(cursor.getColumnIndexOrThrow("nombre_ruta"));
            String poblacion = cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion"));
            return new RMD(prestamoId, numeroCuenta, nombre, telefono, ruta, poblacion);
        }
        return null;
    }
    /**
     * COUNT(*) without GROUP BY always yields exactly one row, so the value comes from column 0 of
     * the first row. It is returned as text, for example 4 becomes "4".
     */
    public String getRMDSCount(String empleado_id){
        String query= "SELECT COUNT(*) FROM rmds_usuarios WHERE usuario_id = ?";



        Cursor cursor = rdb.rawQuery(query, new String[]{empleado_id});

        if(cursor.moveToFirst()){
            int count = cursor.getInt(0);
            return String.valueOf(count);
        }
        return "0";
    }

    /**
     * Records that the given folio is reserved for the user. A duplicate rmd_id throws out of
     * execSQL before the callback runs, because nothing here catches it. On success only onSucess
     * is called.
     */
    public void prepararRMDSBDLocal(String id, String usuarioId, prerararRMDSBDLocalCallback callback){
        String query = "INSERT INTO rmds_usuarios (rmd_id, usuario_id) VALUES (?, ?)";
        wdb.execSQL(query, new String[]{id, usuarioId});
        callback.onSucess();

    }

    /**
     * MIN without GROUP BY returns one row even when the user has no reservations. In that case
     * column 0 is NULL and getString returns null, so callers get null both for no reservations
     * and for an empty cursor.
     */
    public String getPrimerRMDId(String usuario_id){
        String query = "SELECT MIN(rmd_id) FROM rmds_usuarios WHERE usuario_id = ?";



        Cursor cursor = rdb.rawQuery(query, new String[]{usuario_id});

        if(cursor.moveToFirst()){
            return cursor.getString(0);
        }
        return null;
    }

    /**
     * prepararRMDSBDLocal calls only onSucess. prepararRMDS forwards all three methods to its own
     * callback.
     */
    public interface prerararRMDSBDLocalCallback {
        void onSuccess(String response);
        void onError(String error);

        void onSucess();
    }

    /**
     * prepararRMDS calls onSucess once per reserved folio it stores, so a reply with five ids
     * triggers it five times.
     */
    public interface prerararRMDSCallback {
        void onSuccess(String response);
        void onError(String error);

        void onSucess();
    }

    /**
     * Saves a new RMD with its articles and photo URIs, then releases the folio's reservation. The
     * statements run one by one with no enclosing transaction, so rows written before an exception
     * remain. The exception's message is passed to onError.
     */
    public void postRMD(RMD rmd, String prestamoId, prerararRMDSCallback callback){
        try {
            String folio = rmd.getId();
            ArrayList<Articulo> articulos = rmd.getArticulos();
            String valorGarantia = rmd.getValorGarantia();
            String pagara = rmd.getPagara();
            String fecha = rmd.getFecha();
            String firmaCliente = rmd.getFirmaCliente();
            String firmaAsesor = rmd.getFirmaAsesor();
            String recibeMercancia = rmd.getRecibeMercancia();
            // The fecha_pago column is filled from getFechaIns.
            String fechaPago = rmd.getFechaIns();


            String queryRMD = "INSERT INTO rmds (id, prestamo_id, valor_garantia, pagara, fecha, firma_cliente, firma_asesor, recibe_mercancia, fecha_pago) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
            // sync is not set, so it takes its default of 0 and the row is picked up later by
            // getRMDsDesincronizados.
            wdb.execSQL(queryRMD, new String[]{folio, prestamoId, valorGarantia, pagara, fecha, firmaCliente, firmaAsesor, recibeMercancia, fechaPago});

            for (Articulo articulo : articulos){
                String marca = articulo.getMarca();
                String color = articulo.getColor();
                String detallesCondiciones = articulo.getDetalleCondiciones();
                String nombreArticulo = articulo.getArticulo();

                String queryArticulo = "INSERT INTO rmd_articulos (rmd_id, articulo, marca, color, detalles_condiciones) " +
                        "VALUES (?, ?, ?, ?, ?)";
                wdb.execSQL(queryArticulo, new String[]{folio, nombreArticulo, marca, color, detallesCondiciones});

                // Reads the largest article id right after the insert to find the row just
                // written. For example, with articles 1 to 7 already stored, the insert receives 8
                // and this query returns 8, which then keys the photo rows.
                String queryLtsArticulo = "SELECT id FROM rmd_articulos ORDER BY id DESC LIMIT 1";
                Cursor cursor = rdb.rawQuery(queryLtsArticulo, null);
                if (cursor.moveToFirst()) {
                    String articuloId = cursor.getString(0);
                    String queryFotosArticulo = "INSERT INTO fotos_articulo (articulo_id, ruta) VALUES (?, ?)";

                    // getUrisImagenes must not return null here. An empty list stores no photo
                    // rows.
                    if(!articulo.getUrisImagenes().isEmpty()){
                        for(Uri foto : articulo.getUrisImagenes()){
                            wdb.execSQL(queryFotosArticulo, new String[]{articuloId, foto.toString()});
                        }
                    }

                }
            }

            // Removes the reservation so getPrimerRMDId moves on. For example, with folios 15, 16
            // and 17 reserved, saving 15 deletes it and the next MIN returns 16.
            String queryDeleteUserRMD = "DELETE FROM rmds_usuarios WHERE rmd_id = ?";
            wdb.execSQL(queryDeleteUserRMD, new String[]{folio});

            callback.onSuccess("RMD agregado correctamente");
        } catch (Exception e){
            callback.onError(e.getMessage());
        }

    }

    /**
     * Used by intertarRMDServidor, which calls only onSuccess.
     */
    public interface SincronizarDelServidorCallback {
        void onSuccess();
        void onError(String error);
    }

    /**
     * Stores a record that came from the server, with sync set to 1 so it is never uploaded again.
     * Articles are stored without photo rows. A folio that already exists locally makes the first
     * execSQL throw, and that exception is not caught here.
     */
    public void intertarRMDServidor(RMD rmd, SincronizarDelServidorCallback callback){
        String id = rmd.getId();
        String prestamoId = rmd.getPrestamo_id();
        String valorGarantia = rmd.getValorGarantia();
        String pagara = rmd.getPagara();
        String fecha = rmd.getFecha();
        String firmaCliente = rmd.getFirmaCliente();
        String firmaAsesor = rmd.getFirmaAsesor();
        String recibeMercancia = rmd.getRecibeMercancia();
        String fechaPago = rmd.getFechaIns();
        ArrayList<Articulo> articulos = rmd.getArticulos();

        String query = "INSERT INTO rmds (id, prestamo_id, valor_garantia, pagara, fecha, firma_cliente, firma_asesor, recibe_mercancia, fecha_pago) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        wdb.execSQL(query, new String[]{id, prestamoId, valorGarantia, pagara, fecha, firmaCliente, firmaAsesor, recibeMercancia, fechaPago});

        // The insert leaves sync at its default of 0, so this separate update is what keeps the
        // row out of getRMDsDesincronizados.
        String querySync = "UPDATE rmds SET sync = 1 WHERE id = ?";
        wdb.execSQL(querySync, new String[]{id});

        if(articulos  != null && !articulos.isEmpty()){
            for (Articulo articulo : articulos){
                String marca = articulo.getMarca();
                String color = articulo.getColor();
                String nombreArticulo = articulo.getArticulo();
                String detallesCondiciones = articulo.getDetalleCondiciones();
                Log.d("askldlas", nombreArticulo);

                String queryArticulo = "INSERT INTO rmd_articulos (rmd_id, articulo, marca, color, detalles_condiciones) " +
                        "VALUES (?, ?, ?, ?, ?)";

                wdb.execSQL(queryArticulo, new String[]{id,nombreArticulo, marca, color, detallesCondiciones});
            }
            callback.onSuccess();
        }else{
            callback.onSuccess();
        }





    }

    /**
     * A bitmap is shrunk only when one side reaches 1000 px. It is divided by 8 using integer
     * division and resampled without filtering. For example, 4000x3000 becomes 500x375 and
     * 1200x800 becomes 150x100, while 999x999 is returned as the same object.
     */
    public static Bitmap escalarBitmap(Bitmap bitmap) {
        // Obtener el tamaño original
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Solo se reducen imágenes de 1000 px o más en algún lado
        if (width < 1000 && height < 1000){
            return bitmap;
        }else{
            int proporcion = 8;
            int newWidth = width / proporcion;
            int newHeight = height / proporcion;
            Log.d("bitmapsizenuevo", newWidth+" "+newHeight);


            // Crear y devolver un nuevo Bitmap escalado
            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
        }



    }

    /**
     * Lists every RMD whose loan, client and poblacion all join, newest folio first. Unlike the
     * filter methods, it returns null rather than an empty list when nothing matches, so callers
     * must check for null.
     */
    public ArrayList<RMD> indexRMD() {
        String query = "SELECT prestamos.numero_tarjeton, clientes.nombre_completo, poblaciones.nombre_poblacion, rmds.id, rmds.fecha " +
                "FROM prestamos " +
                "JOIN clientes ON prestamos.cliente_id = clientes.id " +
                "JOIN poblaciones ON clientes.poblacion_id = poblaciones.id " +
                "JOIN rmds ON rmds.prestamo_id = prestamos.id " +
                "ORDER BY rmds.id DESC";

        Cursor cursor = rdb.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            ArrayList<RMD> rmds = new ArrayList<>();
            do{
                String numeroCuenta = cursor.getString(cursor.getColumnIndexOrThrow("numero_tarjeton"));
                String nombre = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
                String poblacion = cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion"));
                // The select list contains a single column named id, from rmds, so this lookup is
                // unambiguous.
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String fecha = cursor.getString(cursor.getColumnIndexOrThrow("fecha"));
                rmds.add(new RMD(id, numeroCuenta, nombre, poblacion, fecha));
            } while(cursor.moveToNext());
            return rmds;
        }
        return null;
    }

    /**
     * Here the route is reached through poblaciones.ruta_id. getDatosBaseRMD and
     * getRMDParaImpresion reach it through clientes.ruta_id, so the route shown can differ if
     * those two ids disagree. Returns null when the folio is not found or a join drops it.
     */
    public RMD getRMD(String id){
        String query = "SELECT prestamos.numero_tarjeton, clientes.nombre_completo, poblaciones.nombre_poblacion, rutas.nombre_ruta, rmds.valor_garantia, rmds.pagara," +
                " rmds.fecha, rmds.recibe_mercancia, rmds.firma_cliente, rmds.firma_asesor, rmds.fecha_pago " +
                "FROM prestamos " +
                "JOIN rmds ON rmds.prestamo_id = prestamos.id " +
                "JOIN clientes ON clientes.id = prestamos.cliente_id " +
                "JOIN poblaciones ON clientes.poblacion_id = poblaciones.id " +
                "JOIN rutas ON poblaciones.ruta_id = rutas.id " +
                "WHERE rmds.id = ?";



        Cursor cursor = rdb.rawQuery(query, new String[]{id});

        if(cursor.moveToFirst()){
            String numeroCuenta = cursor.getString(cursor.getColumnIndexOrThrow("numero_tarjeton"));
            String nombre = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
            String poblacion = cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion"));
            String ruta = cursor.getString(cursor.getColumnIndexOrThrow("nombre_ruta"));


            String valorGarantia = cursor.getString(cursor.getColumnIndexOrThrow("valor_garantia"));
            String pagara = cursor.getString(cursor.getColumnIndexOrThrow("pagara"));
            String fecha = cursor.getString(cursor.getColumnIndexOrThrow("fecha"));
            String recibeMercancia = cursor.getString(cursor.getColumnIndexOrThrow("recibe_mercancia"));
            String firmaCliente = cursor.getString(cursor.getColumnIndexOrThrow("firma_cliente"));
            String firmaAsesor = cursor.getString(cursor.getColumnIndexOrThrow("firma_asesor"));
            String fechaPago = cursor.getString(cursor.getColumnIndexOrThrow("fecha_pago"));


            // RMD has several positional constructors with different argument orders, so each call
            // must match the overload it targets.
            return new RMD(id, numeroCuenta, nombre, poblacion, ruta, valorGarantia, pagara, fecha, recibeMercancia, firmaCliente, firmaAsesor, fechaPago);

        }
        return null;
    }

    /**
     * Returns the articles of one RMD without their photos, or null when it has none.
     */
    public ArrayList<Articulo> getArticulos(String id){
        String query = "SELECT * FROM rmd_articulos WHERE rmd_id = ?";

        Cursor cursor = rdb.rawQuery(query, new String[]{id});

        if(cursor.moveToFirst()){
            ArrayList<Articulo> articulos = new ArrayList<>();
            do{
                String articulo = cursor.getString(cursor.getColumnIndexOrThrow("articulo"));
                String marca = cursor.getString(cursor.getColumnIndexOrThrow("marca"));
                String color = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                String detallesCondiciones = cursor.getString(cursor.getColumnIndexOrThrow("detalles_condiciones"));

                Articulo articuloObj = new Articulo(articulo, marca, color, detallesCondiciones);
                articulos.add(articuloObj);
            } while(cursor.moveToNext());
            return articulos;
        }
        return null;
    }


    /**
     * Builds the full record for printing, including the client's phone number and its articles.
     * The article list is empty rather than null when there are none. The method returns null only
     * when the RMD itself is not found.
     */
    public RMD getRMDParaImpresion(String folio){
        String query = "SELECT rmds.id, rmds.fecha, prestamos.numero_tarjeton, clientes.nombre_completo, clientes.telefono, rutas.nombre_ruta, poblaciones.nombre_poblacion, " +
                "rmds.valor_garantia, rmds.pagara, rmds.fecha_pago, rmds.firma_cliente, rmds.firma_asesor, rmds.recibe_mercancia " +
                "FROM prestamos " +
                "JOIN rmds ON prestamos.id = rmds.prestamo_id " +
                "JOIN clientes ON clientes.id = prestamos.cliente_id " +
                "JOIN rutas ON rutas.id = clientes.ruta_id " +
                "JOIN poblaciones on poblaciones.id = clientes.poblacion_id " +
                "WHERE rmds.id = ?";

        Cursor cursor = rdb.rawQuery(query, new String[]{folio});

        String queryArticulos = "SELECT * FROM rmd_articulos WHERE rmd_articulos.rmd_id = ?";

        // The article query runs before the existence check, so it is issued even for a folio that
        // turns out to be unknown.
        Cursor cursorArticulos = rdb.rawQuery(queryArticulos, new String[]{folio});

        if(cursor.moveToFirst()){
            String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            String fecha = cursor.getString(cursor.getColumnIndexOrThrow("fecha"));
            String numeroCuenta = cursor.getString(cursor.getColumnIndexOrThrow("numero_tarjeton"));
            String nombre = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
            String telefono = cursor.getString(cursor.getColumnIndexOrThrow("telefono"));
            String ruta = cursor.getString(cursor.getColumnIndexOrThrow("nombre_ruta"));
            String poblacion = cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion"));
            String valorGarantia = cursor.getString(cursor.getColumnIndexOrThrow("valor_garantia"));
            String pagara = cursor.getString(cursor.getColumnIndexOrThrow("pagara"));
            String fechaPago = cursor.getString(cursor.getColumnIndexOrThrow("fecha_pago"));
            String firmaCliente = cursor.getString(cursor.getColumnIndexOrThrow("firma_cliente"));
            String firmaAsesor = cursor.getString(cursor.getColumnIndexOrThrow("firma_asesor"));
            String recibeMercancia = cursor.getString(cursor.getColumnIndexOrThrow("recibe_mercancia"));
            ArrayList<Articulo> articulos = new ArrayList<>();
            if(cursorArticulos.moveToFirst()){
                do{
                    String articulo = cursorArticulos.getString(cursorArticulos.getColumnIndexOrThrow("articulo"));
                    String marca = cursorArticulos.getString(cursorArticulos.getColumnIndexOrThrow("marca"));
                    String color = cursorArticulos.getString(cursorArticulos.getColumnIndexOrThrow("color"));
                    String detallesCondiciones = cursorArticulos.getString(cursorArticulos.getColumnIndexOrThrow("detalles_condiciones"));

                    Articulo articuloObj = new Articulo(articulo, marca, color, detallesCondiciones);
                    articulos.add(articuloObj);
                } while(cursorArticulos.moveToNext());
            }
            return new RMD(id, numeroCuenta, nombre, ruta, poblacion, fecha, articulos, valorGarantia, pagara, fechaPago, firmaCliente, firmaAsesor, recibeMercancia, telefono);
        }
        return null;
    }

    /**
     * Collects every row with sync = 0, with its articles and each article's stored photo URIs,
     * for upload. This takes one query per RMD and one per article. The result is an empty list
     * when everything is already synced.
     */
    public ArrayList<RMD> getRMDsDesincronizados(){
        String query = "SELECT * FROM rmds WHERE sync = 0";

        Cursor cursor = rdb.rawQuery(query, null);
        ArrayList<RMD> rmds = new ArrayList<>();
        if(cursor.moveToFirst()){
            do{
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String prestamo_id = cursor.getString(cursor.getColumnIndexOrThrow("prestamo_id"));
                String valor_garantia = cursor.getString(cursor.getColumnIndexOrThrow("valor_garantia"));
                String pagara = cursor.getString(cursor.getColumnIndexOrThrow("pagara"));
                String fecha = cursor.getString(cursor.getColumnIndexOrThrow("fecha"));
                String fecha_pago = cursor.getString(cursor.getColumnIndexOrThrow("fecha_pago"));
                String firma_cliente = cursor.getString(cursor.getColumnIndexOrThrow("firma_cliente"));
                String firma_asesor = cursor.getString(cursor.getColumnIndexOrThrow("firma_asesor"));
                String recibe_mercancia = cursor.getString(cursor.getColumnIndexOrThrow("recibe_mercancia"));

                String queryArticulos = "SELECT * FROM rmd_articulos WHERE rmd_id = ?";

                Cursor cursorArticulos = rdb.rawQuery(queryArticulos, new String[]{id});
                ArrayList<Articulo> articulos = new ArrayList<>();
                if(cursorArticulos.moveToFirst()){
                    do{
                        String idArticulo = cursorArticulos.getString(cursorArticulos.getColumnIndexOrThrow("id"));
                        String articulo = cursorArticulos.getString(cursorArticulos.getColumnIndexOrThrow("articulo"));
                        String marca = cursorArticulos.getString(cursorArticulos.getColumnIndexOrThrow("marca"));
                        String color = cursorArticulos.getString(cursorArticulos.getColumnIndexOrThrow("color"));
                        String detalles_condiciones = cursorArticulos.getString(cursorArticulos.getColumnIndexOrThrow("detalles_condiciones"));
                        ArrayList<Uri> rutas = new ArrayList<>();

                        String queryRutas = "SELECT * FROM fotos_articulo WHERE articulo_id = ?";
                        Cursor cursorRutas = rdb.rawQuery(queryRutas, new String[]{idArticulo});
                        if(cursorRutas.moveToFirst()){
                            do{
                                String ruta = cursorRutas.getString(cursorRutas.getColumnIndexOrThrow("ruta"));
                                rutas.add(Uri.parse( ruta));

                            }while (cursorRutas.moveToNext());
                        }
                        cursorRutas.close();


                        // No bitmaps are passed, so each article is built with null for them. The
                        // upload path that reads these objects, postArticulosDesinconizados, uses
                        // only getUrisImagenes.
                        Articulo articuloObj = new Articulo(articulo, marca, color, detalles_condiciones, null, rutas);
                        articulos.add(articuloObj);
                    }while(cursorArticulos.moveToNext());
                }
                cursorArticulos.close();
                RMD rmd = new RMD(id, prestamo_id, valor_garantia, pagara, fecha, fecha_pago, firma_cliente, firma_asesor, recibe_mercancia, articulos);
                rmds.add(rmd);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return rmds;
    }

    /**
     * Total count of local RMDs of every user and sync state. It returns an int, unlike the
     * String-returning overload above.
     */
    public int getRMDSCount(){
        String query = "SELECT COUNT(*) FROM rmds";
        Cursor cursor = rdb.rawQuery(query, null);
        if(cursor.moveToFirst()){
            int count = cursor.getInt(0);
            return count;
        }
        return 0;
    }

    /**
     * Joins all local folios with commas and strips the trailing comma. For example, ids 3, 5 and
     * 9 give "3,5,9," and then "3,5,9". With no rows the method returns an empty string. Row order
     * is whatever SQLite returns, since there is no ORDER BY.
     */
    public String getAllRMDSIds(){
        String query = "SELECT id FROM rmds";
        Cursor cursor = rdb.rawQuery(query, null);
        if(cursor.moveToFirst()){
            String ids = "";
            do{
                ids += cursor.getString(0) + ",";
            }while(cursor.moveToNext());
            return ids.substring(0, ids.length() -1);
        }
        return "";
    }

    /**
     * Exact text comparison, so fechaFiltro must be in the same format as the stored fecha.
     * Returns an empty list when nothing matches.
     */
    public ArrayList<RMD> filtroFecha(String fechaFiltro){
        String query = "SELECT prestamos.numero_tarjeton, clientes.nombre_completo, poblaciones.nombre_poblacion, rmds.id, rmds.fecha " +
                "FROM prestamos " +
                "JOIN clientes ON prestamos.cliente_id = clientes.id " +
                "JOIN poblaciones ON clientes.poblacion_id = poblaciones.id " +
                "JOIN rmds ON rmds.prestamo_id = prestamos.id " +
                "WHERE rmds.fecha = ? " +
                "ORDER BY rmds.id DESC";

        Cursor cursor = rdb.rawQuery(query, new String[]{fechaFiltro});

        ArrayList<RMD> rmds = new ArrayList<>();
        if(cursor.moveToFirst()){
            do{
                String numeroCuenta = cursor.getString(cursor.getColumnIndexOrThrow("numero_tarjeton"));
                String nombre = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
                String poblacion = cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion"));
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String fecha = cursor.getString(cursor.getColumnIndexOrThrow("fecha"));
                rmds.add(new RMD(id, numeroCuenta, nombre, poblacion, fecha));
            } while(cursor.moveToNext());

        }
        return rmds;
    }

    /**
     * Filters on the client's ruta_id, so rutaFiltro must be a route id rather than a route name.
     */
    public ArrayList<RMD> filtroRutaFecha(String fechaFiltro, String rutaFiltro){
        String query = "SELECT prestamos.numero_tarjeton, clientes.nombre_completo, poblaciones.nombre_poblacion, rmds.id, rmds.fecha " +
                "FROM prestamos " +
                "JOIN clientes ON prestamos.cliente_id = clientes.id " +
                "JOIN poblaciones ON clientes.poblacion_id = poblaciones.id " +
                "JOIN rmds ON rmds.prestamo_id = prestamos.id " +
                "WHERE rmds.fecha = ? AND clientes.ruta_id = ?" +
                "ORDER BY rmds.id DESC";

        Cursor cursor = rdb.rawQuery(query, new String[]{fechaFiltro, rutaFiltro});

        ArrayList<RMD> rmds = new ArrayList<>();
        if(cursor.moveToFirst()){
            do{
                String numeroCuenta = cursor.getString(cursor.getColumnIndexOrThrow("numero_tarjeton"));
                String nombre = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
                String poblacion = cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion"));
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String fecha = cursor.getString(cursor.getColumnIndexOrThrow("fecha"));
                rmds.add(new RMD(id, numeroCuenta, nombre, poblacion, fecha));
            } while(cursor.moveToNext());

        }
        return rmds;
    }

    /**
     * Filters on the client's poblacion_id, so poblacionFiltro must be an id rather than a name.
     */
    public ArrayList<RMD> filtroPoblacionFecha(String fechaFiltro, String poblacionFiltro){
        String query = "SELECT prestamos.numero_tarjeton, clientes.nombre_completo, poblaciones.nombre_poblacion, rmds.id, rmds.fecha " +
                "FROM prestamos " +
                "JOIN clientes ON prestamos.cliente_id = clientes.id " +
                "JOIN poblaciones ON clientes.poblacion_id = poblaciones.id " +
                "JOIN rmds ON rmds.prestamo_id = prestamos.id " +
                "WHERE rmds.fecha = ? AND clientes.poblacion_id = ?" +
                "ORDER BY rmds.id DESC";

        Cursor cursor = rdb.rawQuery(query, new String[]{fechaFiltro, poblacionFiltro});

        ArrayList<RMD> rmds = new ArrayList<>();
        if(cursor.moveToFirst()){
            do{
                String numeroCuenta = cursor.getString(cursor.getColumnIndexOrThrow("numero_tarjeton"));
                String nombre = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
                String poblacion = cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion"));
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String fecha = cursor.getString(cursor.getColumnIndexOrThrow("fecha"));
                rmds.add(new RMD(id, numeroCuenta, nombre, poblacion, fecha));
            } while(cursor.moveToNext());

        }
        return rmds;
    }

    /**
     * The name is wrapped in % on both sides, so this is a substring match. SQLite LIKE ignores
     * case for ASCII letters, and any % or _ typed by the user acts as a wildcard.
     */
    public ArrayList<RMD> filtroNombre(String nombreFiltro){
        String query = "SELECT prestamos.numero_tarjeton, clientes.nombre_completo, poblaciones.nombre_poblacion, rmds.id, rmds.fecha " +
                "FROM prestamos " +
                "JOIN clientes ON prestamos.cliente_id = clientes.id " +
                "JOIN poblaciones ON clientes.poblacion_id = poblaciones.id " +
                "JOIN rmds ON rmds.prestamo_id = prestamos.id " +
                "WHERE clientes.nombre_completo LIKE ? " +
                "ORDER BY rmds.id DESC";

        Cursor cursor = rdb.rawQuery(query, new String[]{"%" + nombreFiltro + "%"});

        ArrayList<RMD> rmds = new ArrayList<>();
        if(cursor.moveToFirst()){
            do{
                String numeroCuenta = cursor.getString(cursor.getColumnIndexOrThrow("numero_tarjeton"));
                String nombre = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
                String poblacion = cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion"));
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String fecha = cursor.getString(cursor.getColumnIndexOrThrow("fecha"));
                RMD rmd =new RMD(id, numeroCuenta, nombre, poblacion, fecha);
                rmds.add(rmd);
            } while(cursor.moveToNext());

        }
        return rmds;
    }

    /**
     * LIKE treats the numeric folio as text. For example, "5" matches 5, 15, 50 and 105.
     */
    public ArrayList<RMD> filtroFolio(String folioFiltro){
        String query = "SELECT prestamos.numero_tarjeton, clientes.nombre_completo, poblaciones.nombre_poblacion, rmds.id, rmds.fecha " +
                "FROM prestamos " +
                "JOIN clientes ON prestamos.cliente_id = clientes.id " +
                "JOIN poblaciones ON clientes.poblacion_id = poblaciones.id " +
                "JOIN rmds ON rmds.prestamo_id = prestamos.id " +
                "WHERE rmds.id LIKE ? " +
                "ORDER BY rmds.id DESC";

        Cursor cursor = rdb.rawQuery(query, new String[]{"%" + folioFiltro + "%"});

        ArrayList<RMD> rmds = new ArrayList<>();
        if(cursor.moveToFirst()){
            do{
                String numeroCuenta = cursor.getString(cursor.getColumnIndexOrThrow("numero_tarjeton"));
                String nombre = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
                String poblacion = cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion"));
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String fecha = cursor.getString(cursor.getColumnIndexOrThrow("fecha"));
                RMD rmd =new RMD(id, numeroCuenta, nombre, poblacion, fecha);
                rmds.add(rmd);
            } while(cursor.moveToNext());

        }
        return rmds;
    }

    //SYNC
    public void getCountRMDsServidor(GetCountRMDsServidorCallback callback){
        // Asks the server for its RMD count and reads the integer under "data". If the reply
        // cannot be read as an int, the stack trace is printed and neither callback runs.
        JSONObject data = new JSONObject();
        // A one-element array, because the anonymous listener can only capture effectively final
        // variables.
        int[] count = new int[]{0};
        try {
            data.put("func", "getRMDCount");
        }catch (Exception ignored){

        }

        // The reply arrives asynchronously on Volley's delivery path, so the method returns before
        // the count is known.
        JsonObjectRequest req = new JsonObjectRequest(
                Request.Method.POST,
                this.ruta,
                data,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            count[0] = response.getInt("data");
                            callback.onSuccess(count[0]);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(error.getMessage());
                    }
                }
        );

        rq.add(req);



    }

    /**
     * Callback of getCountRMDsServidor. onError receives VolleyError.getMessage(), which may be
     * null.
     */
    public interface GetCountRMDsServidorCallback {
        void onSuccess(int count);
        void onError(String error);
    }

    public interface CountRMDServidorCallback {
        void onSuccess(int count);
    }

    /**
     * Asks the server to reserve cantidad folios for the user. Each returned rmd_id and usuario_id
     * pair is stored locally through prepararRMDSBDLocal. On a network error no callback runs.
     */
    public void prepararRMDS(String cantidad, String usuarioId, prerararRMDSCallback callback){
        JSONObject data = new JSONObject();

        try {
            data.put("func", "prepararRMDS");
            data.put("cantidad", cantidad);
            data.put("usuario_id", usuarioId);
        }catch (Exception ignored){

        }

        JsonObjectRequest req = new JsonObjectRequest(
                Request.Method.POST,
                this.ruta,
                data,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Each element is expected to hold rmd_id and usuario_id. The local insert
                        // runs once per element, in array order.
                        JSONArray data =  response.optJSONArray("data");

                        for (int i = 0; i < data.length(); i++){
                            String  rmd_id = data.optJSONObject(i).optString("rmd_id");
                            String  usuario_id = data.optJSONObject(i).optString("usuario_id");

                            prepararRMDSBDLocal(rmd_id, usuario_id, new prerararRMDSBDLocalCallback() {
                                @Override
                                public void onSuccess(String response) {
                                    callback.onSuccess(response);
                                }

                                @Override
                                public void onError(String error) {
                                    callback.onError(error);
                                }

                                @Override
                                public void onSucess() {
                                    callback.onSucess();
                                }
                            });
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );

        rq.add(req);




    }

    //--------------------------------------------fotos---------------------------------

    public static File bitmapToFile(Context context, Bitmap bitmap, String fileName){
        // Writes the bitmap as a JPEG at quality 100 into the app cache directory, replacing any
        // file with the same name. Returns null when writing fails.
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream fos = new FileOutputStream(file)){
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e){
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Scales the bitmap, writes it to a cache file and posts it as a multipart upload with the
     * rmd_id part. The URL from the reply is then recorded for the article through postRutasFotos.
     * Unlike subirFotoRetrofitDesdeUri, this draws no watermark and reports no outcome to the
     * caller.
     */
    public static void subirFotoRetrofit(Context context, String rmdId, Bitmap bitmap, String articuloId) {
        Bitmap bitmapEscalado = escalarBitmap(bitmap);
        File file = bitmapToFile(context, bitmapEscalado, "foto_" + System.currentTimeMillis() + ".jpg");
        if (file == null) {
            Log.e("RetrofitUpload", "Error al crear archivo desde bitmap");
            return;
        }

        // Builds a new Retrofit client on each call. The relative path in ApiService is resolved
        // against API.url, and Retrofit requires a base URL that ends in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API.url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiService apiService = retrofit.create(ApiService.class);

        RequestBody rmdIdBody = RequestBody.create(MediaType.parse("text/plain"), rmdId);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The form field is named file, and the cache file name is sent as the uploaded file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Call<ResponseBody> call = apiService.subirFoto(rmdIdBody, body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // An HTTP error status has no body to read.
                if (!response.isSuccessful()) {
                    Log.e("RetrofitUpload", "Error en la subida: " + response.message());
                    return;
                }
                String responseString;
                try {
                    // Any failure to read or parse the reply is rethrown unchecked from the
                    // callback rather than logged.
                    responseString = response.body().string();

                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                Log.d("retrofitResp", responseString);
                JSONObject jsonObject;
                try {

                    jsonObject = new JSONObject(responseString);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The reply must have the shape {"data":{"url":...}}. A missing key throws out of
                // the callback here.
                JSONObject dataObject = null;
                try {
                    dataObject = jsonObject.getJSONObject("data");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                String imageUrl = null;
                try {
                    imageUrl = dataObject.getString("url");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                Log.d("retrofitResp", "Image URL: " + imageUrl);
                postRutasFotos(articuloId, imageUrl);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RetrofitUpload", "Error en llamada Retrofit", t);
            }
        });
    }


    /**
     * Retrofit interface for the photo upload. rmd_id travels as a text part and the image as the
     * file part.
     */
    public interface ApiService {
        @Multipart
        @POST("Prestamos/FotosRMD.php")
        Call<ResponseBody> subirFoto(
                @Part("rmd_id") RequestBody rmdId,
                @Part MultipartBody.Part file
        );
    }


    /**
     * Posts the RMD's fields and, once the server replies, marks the row synced. It then posts
     * each article together with its in-memory bitmaps. Any JSON reply counts as success without
     * its content being checked. A network error leaves sync at 0.
     */
    public void subirRMDServidor(RMD rmd, String prestamoId){
        String id = rmd.getId();
        String prestamo_id = prestamoId;
        String valor_garantia = rmd.getValorGarantia();
        String pagara = rmd.getPagara();
        String fecha = rmd.getFecha();
        String fecha_pago = rmd.getFechaIns();
        String firma_cliente = rmd.getFirmaCliente();
        String firma_asesor = rmd.getFirmaAsesor();
        String recibe_mercancia = rmd.getRecibeMercancia();
        ArrayList<Articulo> articulos = rmd.getArticulos();

        JSONObject data = new JSONObject();

        try {
            data.put("func", "postRMD");
            data.put("id", id);
            data.put("prestamo_id", prestamo_id);
            data.put("valor_garantia", valor_garantia);
            data.put("pagara", pagara);
            data.put("fecha", fecha);
            data.put("recibe_mercancia", recibe_mercancia);
            data.put("firma_cliente", firma_cliente);
            data.put("firma_asesor", firma_asesor);
            data.put("fecha_pago", fecha_pago);
        }catch (Exception ignored){

        }

        JsonObjectRequest req = new JsonObjectRequest(
                Request.Method.POST,
                API.urlPrestamos,
                data,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String query = "UPDATE rmds SET sync = 1 WHERE id = ?";
                        // The update runs through rdb and happens as soon as the RMD is accepted,
                        // before any article or photo has been sent.
                        rdb.execSQL(query, new String[]{id});

                        for (Articulo articulo : articulos){
                            postArticulos(articulo, id, context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );

        rq.add(req);
    }

    /**
     * Posts one article. The server's reply under "data" is taken as the new article id, and each
     * bitmap from getImagenes is then uploaded under that id. getImagenes must not return null.
     */
    public static void postArticulos(Articulo articulos, String rmdId, Context context){
        String rmd_id = rmdId;
        String articulo = articulos.getArticulo();
        String marca = articulos.getMarca();
        String color = articulos.getColor();
        String detalles_condiciones = articulos.getDetalleCondiciones();
        ArrayList<Bitmap> imagenes = articulos.getImagenes();

        JSONObject data = new JSONObject();
        try {
            data.put("func", "postArticulo");
            data.put("rmd_id", rmd_id);
            data.put("articulo", articulo);
            data.put("marca", marca);
            data.put("color", color);
            data.put("detalles_condiciones", detalles_condiciones);

        } catch (Exception ignored){

        }
        JsonObjectRequest req = new JsonObjectRequest(
                Request.Method.POST,
                API.urlPrestamos,
                data,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String articulo_id = response.optString("data");
                        Log.d("responsePostArticulos", articulo_id);
                        for (Bitmap imagen: imagenes){
                            subirFotoRetrofit(context, rmd_id, imagen, articulo_id);
                        }

                    }
                } ,
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );

        rq.add(req);
    }

    /**
     * Records an uploaded photo's URL against the server-side article id. Both the reply and any
     * error are ignored.
     */
    public static void postRutasFotos(String articulo_id,String ruta){
        JSONObject data = new JSONObject();

        try {
            data.put("func", "postRutasFotos");
            data.put("articulo_id", articulo_id);
            data.put("ruta", ruta);
        }catch (Exception ignored){

        }

        JsonObjectRequest req = new JsonObjectRequest(
                Request.Method.POST,
                API.urlPrestamos,
                data,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );

        rq.add(req);
    }

    /**
     * The first argument is sent under the key articulo_id and the second under articulo. The
     * returned paths are shown in a dialog, or a toast reports that there are none.
     */
    public void getRutasFotosFromServer(String rmdId, String articulo){
        JSONObject data = new JSONObject();

        try {
            data.put("func", "getRutasFotos");
            data.put("articulo_id", rmdId);
            data.put("articulo", articulo);
        } catch (Exception ignored){

        }

        JsonObjectRequest req = new JsonObjectRequest(
                Request.Method.POST,
                API.urlPrestamos,
                data,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        JSONArray data = response.optJSONArray("data");
                        ArrayList<String> rutas = new ArrayList<>();

                        for(int i = 0; i < data.length(); i++){
                            String ruta = data.optJSONObject(i).optString("ruta");

                            rutas.add(ruta);
                        }
                        Log.d("rutasalskdlkasl", rutas.toString());

                        //AQUI SE TIENEN QUE MOSTRAR LAS IMAGENES

                        if(rutas.isEmpty()){
                            Toast.makeText(context, "El artículo no tiene imágenes", Toast.LENGTH_SHORT).show();
                        }else{
                            // AlertDialog needs an Activity-based context, so the context given to
                            // the constructor must be one when this runs.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Imágenes del artículo");

                            LayoutInflater layoutInflater =  LayoutInflater.from(context);
                            View dialogLayout = layoutInflater.inflate(R.layout.ver_imagenes_articulos, null);
                            builder.setView(dialogLayout);

                            ImageView imgVw1 = dialogLayout.findViewById(R.id.imgVw1);
                            ImageView imgVw2 = dialogLayout.findViewById(R.id.imgVw2);

                            // The layout has two image views. One path fills imgVw1, and two paths
                            // fill both.
                            if(rutas.size() == 1){
                                String ruta1 = rutas.get(0);
                                Glide.with(context).load(ruta1).into(imgVw1);
                            } else if(rutas.size() == 2){
                                String ruta1 = rutas.get(0);
                                String ruta2 = rutas.get(1);

                                Glide.with(context).load(ruta1).into(imgVw1);
                                Glide.with(context).load(ruta2).into(imgVw2);
                            }
                            builder.setPositiveButton("Cerrar", null);



                            AlertDialog dialog = builder.create();

                            dialog.show();
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );

        rq.add(req);

    }

    /**
     * Uploads one local RMD. When the server answers, the row is marked synced and each article is
     * posted with its photos. onSuccess fires once every article has reported success (at once
     * when there are none); a failure of the RMD, an article or a photo goes to onError.
     */
    public void subirRMDsDesincronizadosServidor(RMD rmd, SubirRMDsDesincronizadosServidorCallback callback){
        String id = rmd.getId();
        String prestamo_id = rmd.getPrestamo_id();
        String valor_garantia = rmd.getValorGarantia();
        String pagara = rmd.getPagara();
        String fecha = rmd.getFecha();
        String fecha_pago = rmd.getFechaIns();
        String firma_cliente = rmd.getFirmaCliente();
        String firma_asesor = rmd.getFirmaAsesor();
        String recibe_mercancia = rmd.getRecibeMercancia();
        // android.util.Log throws a NullPointerException for a null message, so every one of these
        // fields must be non-null before the request is built.
        Log.d("ddid", id);
        Log.d("ddprestamo_id", prestamo_id);
        Log.d("ddvalor_garantia", valor_garantia);
        Log.d("ddpagara", pagara);
        Log.d("ddfecha", fecha);
        Log.d("ddfecha_pago", fecha_pago);
        Log.d("ddfirma_cliente", firma_cliente);
        Log.d("ddfirma_asesor", firma_asesor);
        Log.d("ddrecibe_mercancia", recibe_mercancia);

        ArrayList<Articulo> articulos = rmd.getArticulos();

        JSONObject data = new JSONObject();

        try {
            data.put("func", "postRMD");
            data.put("id", id);
            data.put("prestamo_id", prestamo_id);
            data.put("valor_garantia", valor_garantia);
            data.put("pagara", pagara);
            data.put("fecha", fecha);
            data.put("recibe_mercancia", recibe_mercancia);
            data.put("firma_cliente", firma_cliente);
            data.put("firma_asesor", firma_asesor);
            data.put("fecha_pago", fecha_pago);
        }catch (Exception ignored){

        }

        JsonObjectRequest req = new JsonObjectRequest(
                Request.Method.POST,
                API.urlPrestamos,
                data,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String query = "UPDATE rmds SET sync = 1 WHERE id = ?";
                        // The row is marked synced as soon as the RMD is accepted. A later article
                        // or photo failure therefore does not make getRMDsDesincronizados pick it
                        // up again.
                        rdb.execSQL(query, new String[]{id});
                        // Volley delivers responses on the main thread by default, so the article
                        // callbacks increment this counter one at a time.
                        int[] c = new int[]{0};

                        // With no articles the RMD is done once it is accepted.
                        if (articulos.isEmpty()) {
                            callback.onSuccess();
                        }
                        for (Articulo articulo : articulos){
                            postArticulosDesinconizados(articulo, id, context, activity, new PostArticulosDesinconizadosCallback() {
                                @Override
                                public void onSuccess() {
                                    c[0]++;
                                    Log.d("asdsdasd", c[0]+ "/" + articulos.size());
                                    // For example, with three articles the third success makes
                                    // c[0] equal 3 and onSuccess fires once. Any article error is
                                    // passed straight to onError.
                                    if(c[0] == articulos.size()){
                                        callback.onSuccess();
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    callback.onError(error);
                                }
                            });
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("ERRORRMDSV",String.valueOf(error));
                        callback.onError(String.valueOf(error));
                    }
                }
        );

        rq.add(req);
    }

    /**
     * Posts one article, then uploads only those of its photo URIs that can still be opened.
     * Success is reported when every upload has succeeded, or at once when there are no photos or
     * none can be opened.
     */
    public static void postArticulosDesinconizados(Articulo articulos, String rmdId, Context context, Activity activity, PostArticulosDesinconizadosCallback callback){
        String rmd_id = rmdId;
        String articulo = articulos.getArticulo();
        String marca = articulos.getMarca();
        String color = articulos.getColor();
        String detalles_condiciones = articulos.getDetalleCondiciones();
        ArrayList<Uri> imagenes = articulos.getUrisImagenes();

        JSONObject data = new JSONObject();
        try {
            data.put("func", "postArticulo");
            data.put("rmd_id", rmd_id);
            data.put("articulo", articulo);
            data.put("marca", marca);
            data.put("color", color);
            data.put("detalles_condiciones", detalles_condiciones);

        } catch (Exception ignored){

        }
        JsonObjectRequest req = new JsonObjectRequest(
                Request.Method.POST,
                API.urlPrestamos,
                data,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String articulo_id = response.optString("data");
                        Log.d("responsePostArticulos", articulo_id);
                        // Counts finished uploads for this article only. It is shared by the
                        // upload callbacks created in the loop below.
                        int[] c = {0};

                        // intentamos subir las imagenes
                        if(imagenes != null && !imagenes.isEmpty()){
                            // An array so the anonymous callbacks can read the count after the
                            // loop has finished raising it.
                            int[] totalImagenesValidas = {0};

                            for(Uri imagen : imagenes) {
                                // validar el uri y el archivo esxista
                                if(!uriExiste(context, imagen)){
                                    Log.w("URI", "La imagen no existe o no se puede acceder: " + imagen.toString());
                                    continue; //saltar a la siguiente imagen si esta no existe
                                }
                                totalImagenesValidas[0]++;
                                // The uploads answer after this loop ends, so each callback
                                // compares against the final count.
                                try{
                                    subirFotoRetrofitDesdeUri(context,rmd_id, imagen, articulo_id, activity, new SubirFotoRetrofitDesdeUriCallback(){

                                        @Override
                                        public void onSuccess() {
                                            c[0]++;
                                            if(c[0] == totalImagenesValidas[0]){
                                                callback.onSuccess();
                                            }
                                        }

                                        @Override
                                        public void onError(String error) {
                                            callback.onError(error);
                                        }
                                    });

                                } catch(IOException e){
                                    Log.e("SubirFoto", "IOException al subir imagen: " + imagen.toString(), e);
                                }
                            }
                            // For example, with three URIs of which one is missing, the total is 2
                            // and the second upload success triggers onSuccess. With all three
                            // missing, the toast is shown and success is reported at once.
                            if (totalImagenesValidas[0] == 0) {
                                Toast.makeText(context, "No se pudo subir ninguna imagen (archivos no encontrados)", Toast.LENGTH_LONG).show();
                                callback.onSuccess();
                            }
                        }else {
                            callback.onSuccess();
                        }


                    }
                } ,
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(String.valueOf(error));
                    }
                }
        );

        rq.add(req);
    }
    //MÁS FUNCIONES
    private static boolean uriExiste(Context context, Uri uri){
        // Tests whether a URI is readable by opening and closing a stream. A null stream, a
        // missing file or an error while closing all give false. Other exception types are not
        // caught here.
        try{
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if(inputStream != null){
                inputStream.close();
                return  true;
            }
        } catch (FileNotFoundException e) {
            Log.e("uriExiste", "Archivo no encontrado: " + uri.toString());
        }catch (IOException e){
            Log.e("uriExiste", "Error al cerrar InputStream: " + uri.toString());
        }
        return false;
    }

    /**
     * Decodes the image, stamps the date and coordinates on it, scales it, writes it to the cache
     * and uploads it. The recorded URL is then posted. The callback receives the HTTP message on a
     * failed status and the throwable's text on a transport failure.
     */
    public static void subirFotoRetrofitDesdeUri(Context context, String rmdId, Uri uri, String articuloId, Activity activity, SubirFotoRetrofitDesdeUriCallback callback) throws IOException {
        // Obtener stream desde el Uri
        InputStream inputStream = context.getContentResolver().openInputStream(uri);

        // Decodificar el Bitmap desde el stream
        Bitmap original = BitmapFactory.decodeStream(inputStream);
        // The stream is closed right after decoding, because the decoded bitmap no longer needs
        // it.
        if (inputStream != null) {
            inputStream.close();
        }

        // Aseguramos que el bitmap es mutable
        Bitmap mutableBitmap = original.copy(Bitmap.Config.ARGB_8888, true);

        // Agregar fecha, hora y coordenadas
        Bitmap conMarcaAgua = agregarFechaYUbicacionAImagen(mutableBitmap, activity);

        // Escalar antes de subir
        Bitmap bitmapEscalado = escalarBitmap(conMarcaAgua);

        // Convertir a archivo
        File file = bitmapToFile(context, bitmapEscalado, "foto_" + System.currentTimeMillis() + ".jpg");

        // A failed file write returns without calling the callback, so a caller that counts
        // replies gets none for this image.
        if (file == null) {
            Log.e("RetrofitUpload", "Error al crear archivo desde bitmap");
            return;
        }

        // Configurar Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API.url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Same upload endpoint and multipart layout as subirFotoRetrofit.
        ApiService apiService = retrofit.create(ApiService.class);

        RequestBody rmdIdBody = RequestBody.create(MediaType.parse("text/plain"), rmdId);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Llamada Retrofit
        Call<ResponseBody> call = apiService.subirFoto(rmdIdBody, body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // An HTTP error status has no body to read.
                if (!response.isSuccessful()) {
                    callback.onError(response.message());
                    return;
                }
                String responseString;
                try {
                    responseString = response.body().string();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

                Log.d("retrofitResp", responseString);

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseString);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                JSONObject dataObject = null;
                try {
                    dataObject = jsonObject.getJSONObject("data");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                String imageUrl = null;
                try {
                    imageUrl = dataObject.getString("url");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // Success is reported before postRutasFotos is sent, so it does not wait for the
                // URL to be recorded.
                callback.onSuccess();
                Log.d("retrofitResp", "Image URL: " + imageUrl);
                postRutasFotos(articuloId, imageUrl);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RetrofitUpload", "Error en llamada Retrofit", t);
                callback.onError(String.valueOf(t));
            }
        });
    }


    /**
     * Fetches from the server the RMDs whose ids are not stored locally, sending the local ids as
     * a comma-separated list. A second request then runs for each RMD to get its articles. The
     * list is delivered once, after every article request has answered.
     */
    public void getRMDSinSincronizar(GetRMDsSinSincronizarCallback callback) {
        String excluidos = getAllRMDSIds(); // IDs locales

        ArrayList<RMD> rmds = new ArrayList<>();
        JSONObject data = new JSONObject();

        try {
            data.put("func", "getRMDSParaSinconizar");
            data.put("excluidos", excluidos);
        } catch (Exception ignored) {}

        JsonObjectRequest req = new JsonObjectRequest(
                Request.Method.POST,
                API.urlPrestamos,
                data,
                response -> {
                    JSONArray data1 = response.optJSONArray("data");

                    // With no array or an empty one, an empty list is delivered at once, because
                    // no article request would ever finish the count.
                    if (data1 == null) {
                        callback.onSuccess(rmds);
                        return;
                    }

                    int total = data1.length();
                    if (total == 0) {
                        callback.onSuccess(rmds);
                        return;
                    }

                    // Counts replies and failures alike. For example, with three RMDs where one
                    // article request fails, the third reply delivers a list of two, because the
                    // failed RMD is never added.
                    AtomicInteger respuestasRecibidas = new AtomicInteger(0);

                    for (int i = 0; i < total; i++) {
                        JSONObject rmdJson = data1.optJSONObject(i);

                        String id = rmdJson.optString("id");
                        String prestamo_id = rmdJson.optString("prestamo_id");
                        String valor_garantia = rmdJson.optString("valor_garantia");
                        String pagara = rmdJson.optString("pagara");
                        String fecha = rmdJson.optString("fecha");
                        String fecha_pago = rmdJson.optString("fecha_pago");
                        String recibe_mercancia = rmdJson.optString("recibe_mercancia");
                        String firma_cliente = rmdJson.optString("firma_cliente");
                        String firma_asesor = rmdJson.optString("firma_asesor");

                        JSONObject data2 = new JSONObject();
                        try {
                            data2.put("func", "getArticulosRMDParaSincronizar");
                            data2.put("rmd_id", id);
                        } catch (Exception ignored) {}

                        JsonObjectRequest req2 = new JsonObjectRequest(
                                Request.Method.POST,
                                API.urlPrestamos,
                                data2,
                                response2 -> {
                                    JSONArray dataA2 = response2.optJSONArray("data");
                                    ArrayList<Articulo> articulos = new ArrayList<>();

                                    if (dataA2 != null) {
                                        for (int j = 0; j < dataA2.length(); j++) {
                                            JSONObject artJson = dataA2.optJSONObject(j);
                                            String articulo = artJson.optString("articulo");
                                            String marca = artJson.optString("marca");
                                            String color = artJson.optString("color");
                                            String detalles_condiciones = artJson.optString("detalles_condiciones");
                                            articulos.add(new Articulo(articulo, marca, color, detalles_condiciones));
                                        }
                                    }

                                    // Entries are added in the order the replies arrive, not in
                                    // server order.
                                    synchronized (rmds) {
                                        rmds.add(new RMD(id, prestamo_id, valor_garantia, pagara, fecha, fecha_pago, firma_cliente, firma_asesor, recibe_mercancia, articulos));
                                    }

                                    if (respuestasRecibidas.incrementAndGet() == total) {
                                        callback.onSuccess(rmds); // se entrega solo al final
                                    }
                                },
                                error2 -> {
                                    Log.e("ErrorArticulos", error2.toString());
                                    if (respuestasRecibidas.incrementAndGet() == total) {
                                        callback.onSuccess(rmds);
                                    }
                                }
                        );

                        rq.add(req2);
                    }
                },
                error -> callback.onError(error.toString())
        );

        rq.add(req);
    }




    /**
     * Callback of getRMDSinSincronizar. onSuccess receives only the RMDs whose article request
     * succeeded.
     */
    public interface GetRMDsSinSincronizarCallback {
        void onSuccess(ArrayList<RMD> rmds);
        void onError(String error);
    }

    /**
     * Callback of subirRMDsDesincronizadosServidor.
     */
    public interface SubirRMDsDesincronizadosServidorCallback {
        void onSuccess();
        void onError(String error);
    }

    /**
     * Applies server-side edits to four columns of local RMDs, matched by id. An id that is not
     * stored locally matches no row and is skipped. The sync flag is left as it is.
     */
    public void getRMDsEditados() throws JSONException {
        JSONObject data = new JSONObject();

        data.put("func", "getRMDEditados");

        JsonObjectRequest req = new JsonObjectRequest(
                Request.Method.POST,
                API.urlPrestamos,
                data,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONArray data = response.optJSONArray("data");

                        for (int i = 0; i < data.length(); i++){
                            JSONObject rmdJson = data.optJSONObject(i);

                            String id = rmdJson.optString("id");
                            String valor_garantia = rmdJson.optString("valor_garantia");
                            String pagara = rmdJson.optString("pagara");
                            String fecha_pago = rmdJson.optString("fecha_pago");
                            String recibe_mercancia = rmdJson.optString("recibe_mercancia");

                            String query = "UPDATE rmds SET valor_garantia = ?, pagara = ?, fecha_pago = ?, recibe_mercancia = ? WHERE id = ?";

                            rdb.execSQL(query, new String[]{valor_garantia, pagara, fecha_pago, recibe_mercancia, id});
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );

        rq.add(req);

    }
    /**
     * Draws directly on the given mutable bitmap and returns the same object. The date strip is
     * drawn first and the coordinate box second, so the box covers the right end of the strip.
     */
    private static Bitmap agregarFechaYUbicacionAImagen(Bitmap bitmap, Activity activity) {
        // Agregar fecha y hora
        addDateTimeToBitmap(bitmap, activity);

        // Agregar coordenadas GPS
        addCoordsToBitmap(bitmap, activity);

        return bitmap;
    }

    /**
     * getCurrentLocation answers asynchronously, so the text uses the coordinates stored by an
     * earlier fix rather than by this call. The background Paint keeps its default opaque black.
     * For example, on a 3000x2000 image with text 900 px wide, the text starts at x 2090 with its
     * baseline at y 1990, and the box spans 2080 to 3000 across and 1885 to 2000 down.
     */
    private static void addCoordsToBitmap(Bitmap bitmap, Activity activity){
        client = LocationServices.getFusedLocationProviderClient(activity);
        getCurrentLocation(activity);
        String text = lat + ", " + lgt;

        Canvas canvas = new Canvas(bitmap);
        Paint backgroundPaint = new Paint();
        // Configurar el Paint para el texto
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE); // Color del texto
        textPaint.setTextSize(100); // Tamaño del texto
        textPaint.setAntiAlias(true);

        // Calcular la posición a la derecha
        float textWidth = textPaint.measureText(text);
        float textHeight = textPaint.getTextSize();
        float padding = 10; // Espaciado inferior
        float x = bitmap.getWidth() - textWidth - padding;
        float y = bitmap.getHeight() - padding; // Colocar en la parte inferior

        // Dibujar el rectángulo negro para el fondo de las coordenadas
        canvas.drawRect(x - padding, y - textHeight - padding / 2, bitmap.getWidth(), bitmap.getHeight(), backgroundPaint);

        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * Needs the GPS or network provider to be enabled, otherwise nothing happens. It also needs
     * location permission. The last known location is used when there is one; otherwise a single
     * high-accuracy update is requested. Both paths store their result in lat and lgt.
     */
    private static void getCurrentLocation(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        client = LocationServices.getFusedLocationProviderClient(activity);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {


            client.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(Task<Location> task) {
                    Location location = task.getResult();

                    if (location != null) {
                        lat = String.valueOf(location.getLatitude());
                        lgt = String.valueOf(location.getLongitude());
                    } else {
                        // setNumUpdates(1) ends the request after the first fix. The intervals are
                        // in milliseconds.
                        LocationRequest locationRequest = new LocationRequest()
                                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                .setInterval(10000)
                                .setFastestInterval(1000)
                                .setNumUpdates(1);

                        LocationCallback locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                Location location = locationResult.getLastLocation();
                                lat = String.valueOf(location.getLatitude());
                                lgt = String.valueOf(location.getLongitude());
                            }
                        };
                        // Updates are delivered on the calling thread's Looper, which must exist.
                        // The constructor and the watermark path call this from whichever thread
                        // created them.
                        client.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }
                }
            });
        }
    }
    /**
     * Formats the current time in Spanish (Mexico): full weekday name, day, full month name, year,
     * then 24-hour time, all in upper case.
     */
    private static String getCurrentDateTime() {
        // Obtener la fecha y hora actual
        Date currentTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd MMMM yyyy - HH:mm:ss", new Locale("es", "MX"));
        String dateTime = sdf.format(currentTime);
        return dateTime.toUpperCase(); // Convertir a mayúsculas
    }

    /**
     * Fills a 110 px strip at the bottom of the image and writes the date with its baseline 15 px
     * above the bottom edge. For example, on a 3000 px tall image the strip spans rows 2890 to
     * 3000 and the baseline sits at 2985.
     */
    private static void addDateTimeToBitmap(Bitmap bitmap,Activity activity) {
        String dateTime = getCurrentDateTime();
        Canvas canvas = new Canvas(bitmap);

        // Configurar el Paint para el fondo negro semitransparente
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#80000000")); // Negro semitransparente

        // Dibujar el rectángulo de fondo en la parte inferior de la imagen
        canvas.drawRect(0, bitmap.getHeight() - 110, bitmap.getWidth(), bitmap.getHeight(), backgroundPaint);

        // Configurar el Paint para el texto
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE); // Color del texto
        textPaint.setTextSize(100); // Tamaño del texto
        textPaint.setAntiAlias(true);

        // Posición del texto en la imagen
        float x = 10; // Espaciado izquierdo
        float y = bitmap.getHeight() - 15; // Espaciado inferior dentro del rectángulo

        canvas.drawText(dateTime, x, y, textPaint);
    }
    /**
     * Callback of postArticulosDesinconizados. onError can run once for each failed upload of the
     * same article.
     */
    public interface PostArticulosDesinconizadosCallback{
         void onSuccess();
         void onError(String error);
    }

    /**
     * Callback of subirFotoRetrofitDesdeUri.
     */
    public interface SubirFotoRetrofitDesdeUriCallback{
        void onError(String error);
        void onSuccess();
    }

}
