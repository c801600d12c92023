/*
 * Keeps folio records in a local SQLite table and moves them between that table and a remote
 * endpoint using Volley POST requests, each of which names its operation in a "func" field. store
 * saves device-made rows with sync 0. getUnsyncedFolios reads them back, and syncFolio pushes them
 * one at a time, setting sync to 1 once the server answers "success". getFolioDataAndSave inserts
 * or overwrites server rows with sync 1. A second table, usuarios_folios, holds folio ids the
 * server handed to a user through prepararFolios: getFirstAvailableFolioId offers the lowest, and
 * store or storeSync removes an id once a folio with it is saved. The search methods are read-only
 * filters over the same columns and build Folio objects from cursor rows by column position.
 */
package com.example.sefinsa_app.controllers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Folio;
import com.example.sefinsa_app.models.UsuarioFolio;
import com.example.sefinsa_app.utilities.VolleyS;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance opens its own DatabaseHelper. Many methods close the database handle after use,
 * and the next call gets a new one from the same helper.
 */
public class FolioController {
    /**
     * Source of the database handles used in this class, except in getFolioCount, which builds its
     * own helper.
     */
    private final DatabaseHelper databaseHelper;
    /**
     * Used to build the Volley queues, the Toasts and the helper in getFolioCount. It is held for
     * the controller's whole lifetime.
     */
    private final Context context;
    /**
     * Creating a controller makes sure the three tables exist. IF NOT EXISTS makes repeated
     * construction harmless and leaves tables already on the device untouched, so changing a
     * column list here does not change an existing table.
     */
    public FolioController(Context contexto){
        this.databaseHelper = new DatabaseHelper(contexto);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        this.context = contexto;
        // Column order fixes the cursor indexes the readers use: 0 id, 1 fecha, 2 hora, 3
        // cliente_id, 4 ruta_id, 5 poblacion_id, 6 monto, 7 monto_letra, 8 concepto, 9
        // firma_usuario, 10 firma_cliente, 11 sync. id is INTEGER PRIMARY KEY, so it is the rowid
        // and must hold an integer. SQLite does not enforce VARCHAR lengths; the VARCHAR type only
        // gives those columns text affinity. recreate repeats this statement and the two must be
        // kept identical.
        String createTableQuery = "CREATE TABLE IF NOT EXISTS folios ("
                + "id INTEGER PRIMARY KEY,"
                + "fecha VARCHAR(10),"
                + "hora TIME,"
                + "cliente_id VARCHAR(100),"
                + "ruta_id INTEGER,"
                + "poblacion_id INTEGER,"
                + "monto VARCHAR(50),"
                + "monto_letra VARCHAR(200),"
                + "concepto VARCHAR(1000),"
                + "firma_usuario VARCHAR(200000),"
                + "firma_cliente VARCHAR(200000),"
                + "sync VARCHAR(1));";
        db.execSQL(createTableQuery);

        // There is no key or unique constraint, so the same usuario_id and folio_id pair can be
        // inserted more than once, and a delete by folio_id removes every copy.
        String createUsuariosFoliosTable = "CREATE TABLE IF NOT EXISTS usuarios_folios ("
                + "usuario_id INTEGER,"
                + "folio_id INTEGER);";
        db.execSQL(createUsuariosFoliosTable);

        String createFoliosCanceladosTable = "CREATE TABLE IF NOT EXISTS folios_cancelados ("
                + "folio_id INTEGER,"
                + "fecha VARCHAR(50))";
        db.execSQL(createFoliosCanceladosTable);
    }

    /**
     * Asks the server for a list of folio ids and deletes each one from the local folios table;
     * usuarios_folios is left alone. callback.onSuccess runs once when the list is empty and once
     * per id otherwise, so three ids give three calls. No retry policy is set here, so Volley's
     * default timeout and retry apply.
     */
    public void getFoliosCanceladosServidor(FolioEliminarCallback callback){
        // Takes its queue from a new VolleyS instance, while the other requests in this class go
        // through VolleyS.getInstance.
        VolleyS vs = new VolleyS(context);
        RequestQueue rq = vs.getRequestQueue();
        JSONObject data = new JSONObject();
        try {
            data.put("func", "getFoliosCancelados");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, API.urlPagos, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A response with no data array throws here and reaches onError. An entry with
                    // no folio_id throws inside the loop after the earlier ids have already been
                    // deleted.
                    JSONArray data = response.getJSONArray("data");
                    Log.d("Folios Cancelados", String.valueOf(data));
                    if(data.length() == 0){
                        callback.onSuccess();
                    }
                    // Each id gets its own handle and delete with no surrounding transaction, so
                    // deletes made before a failure stay in place. An id with no local row deletes
                    // nothing.
                    for (int i = 0; i < data.length(); i++) {
                        String folioId = data.getJSONObject(i).getString("folio_id");
                        SQLiteDatabase db = databaseHelper.getWritableDatabase();
                        String query = "DELETE FROM folios WHERE id = ?";
                        db.execSQL(query, new String[]{folioId});
                        Log.d("folioEliminado", folioId);
                        callback.onSuccess();
                    }
                } catch (JSONException e) {
                    // The caller is told of the parse failure.
                    callback.onError(String.valueOf(e));
                }
            }
        }, new Response.ErrorListener() {
            // On a network failure this listener does nothing, so the callback gets neither
            // onSuccess nor onError.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        rq.add(req);
    }
    /**
     * Saves a folio created on the device with sync 0 so that getUnsyncedFolios picks it up later.
     * Returns -1 when a row with that id already exists. Otherwise it returns the result of
     * insert: the rowid, which equals the id here (saving id "1520" returns 1520.0), or -1 if the
     * insert fails, for example when the id is not an integer. The long from insert is widened to
     * double.
     */
    public double store(Folio folio){
        // folioExists closes the database, which is why the writable handle below is fetched only
        // after this check.
        if(folioExists(folio.getId())){
            return -1;
        }
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", folio.getId());
        cv.put("fecha", folio.getFecha());
        cv.put("hora", folio.getHora());
        cv.put("cliente_id", folio.getCliente_id());
        cv.put("ruta_id", folio.getRuta_id());
        cv.put("poblacion_id", folio.getPoblacion_id());
        cv.put("monto", folio.getMonto());
        cv.put("monto_letra", folio.getMonto_letra());
        cv.put("concepto", folio.getConcepto());
        cv.put("firma_usuario", folio.getFirma_usuario());
        cv.put("firma_cliente", folio.getFirma_cliente());
        cv.put("sync", 0);
        // Removes this id's reservation from usuarios_folios before the insert, so
        // getFirstAvailableFolioId stops offering it.
        String query = "DELETE FROM usuarios_folios WHERE folio_id = ?";
        db.execSQL(query, new String[]{folio.getId()});
        Log.d("FadeMove", "store: "+folio.getId());
        return db.insert("folios", null, cv);
    }
    /**
     * Returns true when at least one row has this id, since the cursor only needs to reach a first
     * row. Closes the database handle it opened.
     */
    public boolean folioExists(String folioId) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "SELECT id FROM folios WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{folioId});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        db.close();
        return exists;
    }

    /**
     * Returns every folio in whatever order SQLite yields them, since there is no ORDER BY; an
     * empty table gives an empty list. Column 11 (sync) is not read, so the Folio objects carry no
     * sync state.
     */
    public ArrayList<Folio> index(){
        ArrayList<Folio> folios = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "SELECT * FROM folios";
        Cursor cursor = db.rawQuery(query, null);
        // moveToFirst is false for an empty result and skips the do-while; without this guard the
        // first getString would fail on an empty cursor.
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(id,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return folios;
    }
    /**
     * Returns the folio with this id, or null when there is none. The Folio's id is the argument
     * passed in, not the value read from column 0.
     */
    public Folio show(String id){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "SELECT * FROM folios WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{id});

        if (cursor.moveToFirst()) {
            String fecha = cursor.getString(1);
            String hora = cursor.getString(2);
            String cliente_id = cursor.getString(3);
            String ruta_id = cursor.getString(4);
            String poblacion_id = cursor.getString(5);
            String monto = cursor.getString(6);
            String monto_letra = cursor.getString(7);
            String concepto = cursor.getString(8);
            String firma_usuario = cursor.getString(9);
            String firma_cliente = cursor.getString(10);
            Folio folio = new Folio(id, fecha, hora, cliente_id, ruta_id, poblacion_id, monto, monto_letra, concepto, firma_usuario, firma_cliente);
            cursor.close();
            return folio;
        }
        cursor.close();
        return null;
    }
    /**
     * Matches the id as a substring, limited to the given rutas, highest id first. With id "15"
     * and rutas ["3","7"], the SQL ends in "IN (?,?)" and the arguments are ["%15%","3","7"],
     * which matches ids such as 15, 115 or 1503 on ruta 3 or 7. An empty rutas list gives "IN ()",
     * which SQLite treats as matching nothing.
     */
    public ArrayList<Folio> getLikeFolios(String id, ArrayList<String> rutas){
        ArrayList<Folio> folios = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // LIKE turns the integer id into text, so the pattern matches digits anywhere in it. A %
        // or _ inside id acts as a wildcard because it is not escaped.
        StringBuilder query = new StringBuilder("SELECT * FROM folios WHERE id LIKE ? AND ruta_id IN (");
        ArrayList<String> args = new ArrayList<>();
        args.add("%" + id + "%");
        // Adds one placeholder per ruta, with commas between them but none after the last. args
        // must keep the same order as the placeholders, with the LIKE pattern first.
        for (int i = 0; i < rutas.size(); i++) {
            query.append("?");
            args.add(String.valueOf(rutas.get(i)));
            if (i < rutas.size() - 1) {
                query.append(",");
            }
        }
        query.append(") ORDER BY id DESC");

        // rawQuery takes a String[], so the list is converted, and each entry binds to the ? at
        // the same position.
        Cursor cursor = db.rawQuery(String.valueOf(query), args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Uses the same placeholder scheme as getLikeFolios, but matches the substring against
     * cliente_id and requires fecha to equal date exactly as stored. Arguments go pattern, then
     * date, then the rutas, following the order of the ? marks.
     */
    public ArrayList<Folio> getLikeNombre(String id, String date, ArrayList<String> rutas){
        ArrayList<Folio> folios = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        StringBuilder query = new StringBuilder("SELECT * FROM folios WHERE cliente_id LIKE ? AND fecha = ? AND ruta_id IN (");
        ArrayList<String> args = new ArrayList<>();
        args.add("%" + id + "%");
        args.add(date);
        for (int i = 0; i < rutas.size(); i++) {
            query.append("?");
            args.add(String.valueOf(rutas.get(i)));
            if (i < rutas.size() - 1) {
                query.append(",");
            }
        }
        query.append(") ORDER BY id DESC");
        Cursor cursor = db.rawQuery(String.valueOf(query), args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Returns all folios whose cliente_id equals id exactly, highest id first. No match gives an
     * empty list.
     */
    public ArrayList<Folio> getFolioCliente(String id){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();

        String query = "SELECT * FROM folios WHERE cliente_id = ? ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, new String[]{id});
        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Folios of one exact fecha, limited to the given rutas, highest id first.
     */
    public ArrayList<Folio> getFolioFechaRutaId(String date, ArrayList<String> rutas){
        // Arguments are date first, then one per ruta, in placeholder order. An empty rutas list
        // gives IN () and so an empty result.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();

        StringBuilder query = new StringBuilder("SELECT * FROM folios WHERE fecha = ? AND ruta_id IN (");
        ArrayList<String> args = new ArrayList<>();
        args.add(date);
        for (int i = 0; i < rutas.size(); i++) {
            query.append("?");
            args.add(String.valueOf(rutas.get(i)));
            if (i < rutas.size() - 1) {
                query.append(",");
            }
        }
        query.append(") ORDER BY id DESC");
        // Logs only the SQL text; the bound values do not appear in it.
        Log.d("FadeMove", "getFolioFechaRutaId: "+query);
        Cursor cursor = db.rawQuery(query.toString(), args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Matches fecha and cliente_id exactly. The argument array is date then id, to follow the
     * order of the ? marks rather than the parameter order.
     */
    public ArrayList<Folio> getFolioClienteFecha(String id, String date){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();
        String query = "SELECT * FROM folios WHERE fecha = ? AND cliente_id = ? ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, new String[]{date,id});
        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Returns every folio on one ruta_id, highest id first.
     */
    public ArrayList<Folio> getFolioRuta(String id){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();
        String query = "SELECT * FROM folios WHERE ruta_id = ? ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, new String[]{id});
        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Returns the folios of one ruta_id on one exact fecha, highest id first.
     */
    public ArrayList<Folio> getFolioRutaFecha(String id, String date){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();
        String query = "SELECT * FROM folios WHERE ruta_id = ? AND fecha = ? ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, new String[]{id,date});
        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Runs the same SQL with the same argument order as getFolioRutaFecha, so both return the same
     * rows for the same inputs.
     */
    public ArrayList<Folio> getFolioFechaRuta(String id, String date){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();

        String query = "SELECT * FROM folios WHERE ruta_id = ? AND fecha = ? ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, new String[]{id, date});

        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Returns the folios of one poblacion_id, highest id first.
     */
    public ArrayList<Folio> getFolioPoblacion(String id){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();

        String query = "SELECT * FROM folios WHERE poblacion_id = ? ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, new String[]{id});
        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Returns the folios of one poblacion_id on one exact fecha, highest id first.
     */
    public ArrayList<Folio> getFolioPoblacionFecha(String id, String date){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();

        String query = "SELECT * FROM folios WHERE poblacion_id = ? AND fecha = ? ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, new String[]{id,date});
        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Filters on ruta_id, fecha and poblacion_id together. There is no ORDER BY, so rows come in
     * SQLite's own order, and a caller that needs highest-first must sort them itself.
     */
    public ArrayList<Folio> getFolioFechaRutaPoblacion(String id, String date, String pid){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();
        String query = "SELECT * FROM folios WHERE ruta_id = ? AND fecha = ? AND poblacion_id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{id,date,pid});

        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Matches cliente_id, ruta_id and poblacion_id exactly. There is no ORDER BY, so row order is
     * not defined.
     */
    public ArrayList<Folio> getFolioClienteRutaPoblacion(String cid, String rid, String pid){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();
        String query = "SELECT * FROM folios WHERE cliente_id = ? AND ruta_id = ? AND poblacion_id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{cid,rid,pid});
        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Adds an exact fecha to the three filters of getFolioClienteRutaPoblacion. Arguments follow
     * placeholder order: cid, rid, pid, date. There is no ORDER BY.
     */
    public ArrayList<Folio> getFolioClienteRutaPoblacionFecha(String cid, String rid, String pid, String date){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();
        String query = "SELECT * FROM folios WHERE cliente_id = ? AND ruta_id = ? AND poblacion_id = ? AND fecha = ?";
        Cursor cursor = db.rawQuery(query, new String[]{cid,rid,pid, date});
        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Returns the folios of one ruta_id and poblacion_id, highest id first.
     */
    public ArrayList<Folio> getFolioRutaPoblacion(String rid, String pid){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();
        String query = "SELECT * FROM folios WHERE ruta_id = ? AND poblacion_id = ? ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, new String[]{rid,pid});
        if (cursor.moveToFirst()) {
            do {
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }
    /**
     * Same as getFolioRutaPoblacion, with fecha also matched exactly.
     */
    public ArrayList<Folio> getFolioRutaPoblacionFecha(String rid, String pid, String date){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();
        String query = "SELECT * FROM folios WHERE ruta_id = ? AND poblacion_id = ? AND fecha = ? ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, new String[]{rid,pid,date});
        if (cursor.moveToFirst()) {
            do {
                // Obtener los datos de la fila actual del cursor
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }

    /**
     * Empties the folios table by dropping and recreating it, which throws away unsynced rows
     * (sync 0) along with the rest. usuarios_folios and folios_cancelados keep their rows. DROP
     * TABLE has no IF EXISTS, so it throws if folios is absent; the constructor creates the table
     * each time a controller is built.
     */
    public void recreate(){
        String q = "DROP TABLE folios";
        SQLiteDatabase wdb = databaseHelper.getWritableDatabase();
        wdb.execSQL(q);
        String createTableQuery = "CREATE TABLE IF NOT EXISTS folios ("
                + "id INTEGER PRIMARY KEY,"
                + "fecha VARCHAR(10),"
                + "hora TIME,"
                + "cliente_id VARCHAR(100),"
                + "ruta_id INTEGER,"
                + "poblacion_id INTEGER,"
                + "monto VARCHAR(50),"
                + "monto_letra VARCHAR(200),"
                + "concepto VARCHAR(1000),"
                + "firma_usuario VARCHAR(200000),"
                + "firma_cliente VARCHAR(200000),"
                + "sync VARCHAR(1));";
        wdb.execSQL(createTableQuery);
        wdb.close();
    }

    /**
     * Returns rows saved by store and not yet confirmed by syncFolio. Because sync has text
     * affinity, the integer 0 written by store is kept as '0' and the literal 0 here is compared
     * as text. Rows from storeSync or updateFolioInDb hold 1 and are skipped. There is no ORDER
     * BY.
     */
    public ArrayList<Folio> getUnsyncedFolios(){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<Folio> folios = new ArrayList<>();
        String query = "SELECT * FROM folios WHERE sync = 0";
        Cursor cursor = db.rawQuery(query, new String[]{});
        if(cursor.moveToFirst()){
            do{
                String nFolio = cursor.getString(0);
                String fecha = cursor.getString(1);
                String hora = cursor.getString(2);
                String cliente_id = cursor.getString(3);
                String ruta_id = cursor.getString(4);
                String poblacion_id = cursor.getString(5);
                String monto = cursor.getString(6);
                String monto_letra = cursor.getString(7);
                String concepto = cursor.getString(8);
                String firma_usuario = cursor.getString(9);
                String firma_cliente = cursor.getString(10);
                Folio folio = new Folio(nFolio,fecha,hora,cliente_id,ruta_id,poblacion_id,monto,monto_letra,concepto,firma_usuario,firma_cliente);
                folios.add(folio);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return folios;
    }

    /**
     * Returns the highest id in folios, or "" when the table is empty. Ordering by the integer key
     * puts 100 above 99.
     */
    public String getLastestFolioID(){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "SELECT id FROM folios ORDER BY id DESC LIMIT 1";
        Cursor cursor = db.rawQuery(query, new String[]{});
        String folio="";
        if(cursor.moveToFirst()){
            folio = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return folio;
    }

    /**
     * Posts one folio's fields with func storeFolio. The folio argument is both the id sent and
     * the id marked synced when the reply comes. The method returns at once, and the row changes
     * later in the Volley callback.
     */
    public void syncFolio(String folio, String fecha, String hora, String cliente_id, String ruta_id, String poblacion_id,
                          String monto, String monto_letra, String concepto, String firma_usuario, String firma_cliente) {
        JSONObject data = new JSONObject();

        try {
            data.put("func", "storeFolio");
            data.put("folio",folio);
            data.put("fecha", fecha);
            data.put("hora", hora);
            data.put("cliente_id", cliente_id);
            data.put("ruta_id", ruta_id);
            data.put("poblacion_id", poblacion_id);
            data.put("monto", monto);
            data.put("monto_letra", monto_letra);
            data.put("concepto", concepto);
            data.put("firma_usuario", firma_usuario);
            data.put("firma_cliente", firma_cliente);

        } catch (JSONException e) {
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPagos, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("sync repsonse", "onResponse: "+response);
                // Only a "success" status marks the row synced. Otherwise, and on a network or
                // parse error, the row stays at sync 0 and is returned again by getUnsyncedFolios.
                if (!"success".equals(response.optString("status"))) {
                    return;
                }
                String query = "UPDATE folios SET sync = 1 WHERE id = ?";
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                db.execSQL(query, new String[]{folio});
                db.close();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("sync error", "onErrorResponse: "+error);
            }
        });

        // Waits 5000 ms per attempt and then resends, using Volley's default retry count and
        // backoff multiplier, so a timed-out request is sent to the server again.
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Turns off response caching, so every call reaches the server.
        request.setShouldCache(false);
        VolleyS.getInstance(context).getRequestQueue().add(request);
    }
    /**
     * Callback for getFoliosCanceladosServidor, which calls only onSuccess and onError.
     * Implementers must still provide all three methods.
     */
    public interface FolioEliminarCallback {
        void onSuccess();
        void onSucess();
        void onError(String error);
    }

    /**
     * Looks up nombre_poblacion in the poblaciones table by id and returns "" when no row matches.
     * The query is the same as in getPoblacion.
     */
    public String getPoblacionA(String id){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "SELECT nombre_poblacion FROM poblaciones WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{id});
        String poblacion="";
        if(cursor.moveToFirst()){
            poblacion = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return poblacion;
    }


    /**
     * Asks the server for func countFolios and passes data[0].total to callback.onSuccess. An
     * empty data array, a non-success status, a JSON parse failure and a network error each go to
     * onError with a different message. A non-success reply with no message field throws inside
     * the handler and ends up as the parse-error message.
     */
    public void getTotalFolios(FolioCountCallback callback) {
        JSONObject data = new JSONObject();

        try {
            data.put("func", "countFolios");
        } catch (JSONException e) {
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPagos, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String status = response.getString("status");
                    if (status.equals("success")) {
                        JSONArray dataArray = response.getJSONArray("data");
                        if (dataArray.length() > 0) {
                            JSONObject firstObject = dataArray.getJSONObject(0);
                            // getInt accepts a numeric string such as "42" as well as a number.
                            // Any other value throws and is reported as a parse error.
                            int total = firstObject.getInt("total");
                            callback.onSuccess(total);
                        } else {
                            callback.onError("No se encontró información.");
                        }
                    } else {
                        callback.onError("Error del servidor: " + response.getString("message"));
                    }
                } catch (JSONException e) {
                    callback.onError("Error al parsear respuesta JSON.");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError("Error de red: " + error.getMessage());
            }
        });

        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);

        VolleyS.getInstance(context).getRequestQueue().add(request);
    }
    /**
     * Counts the local rows. COUNT(*) always gives exactly one row, so moveToFirst needs no check,
     * and an empty table returns 0. It builds a fresh DatabaseHelper instead of using the field.
     */
    public Integer getFolioCount(){
        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
        String query = "SELECT COUNT(*) FROM folios";
        Cursor cursor = db.rawQuery( query, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        db.close();
        return count;
    }
    /**
     * Downloads all server folios (func indexFolio) and matches each one against the local table.
     * A missing id is inserted through storeSync with sync 1. A differing row is overwritten by
     * updateFolioInDb. An equal row is left alone, with equality decided by Folio.equals.
     * onDownloadComplete runs only after the whole array is processed under a success status.
     * Server, parse and network failures show a Toast and never call the callback.
     */
    public void getFolioDataAndSave(FolioDownloadCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("func", "indexFolio");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPagos, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String status = response.getString("status");
                    if (status.equals("success")) {
                        JSONArray dataArray = response.getJSONArray("data");
                        // A JSONException on one entry, such as a missing key, stops the loop.
                        // Earlier entries are already saved, and onDownloadComplete is not called.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject folioObject = dataArray.getJSONObject(i);
                            Folio newFolio = new Folio(
                                    folioObject.getString("id"),
                                    folioObject.getString("fecha"),
                                    folioObject.getString("hora"),
                                    folioObject.getString("cliente_id"),
                                    folioObject.getString("ruta_id"),
                                    folioObject.getString("poblacion_id"),
                                    folioObject.getString("monto"),
                                    folioObject.getString("monto_letra"),
                                    folioObject.getString("concepto"),
                                    folioObject.getString("firma_usuario"),
                                    folioObject.getString("firma_cliente")
                            );
                            Log.d("folioDescargado", newFolio.toString());
                            // The lookup is by id only and ignores the local sync value, so a
                            // local row still at sync 0 can be overwritten by the server's
                            // version.
                            Folio existingFolio = getFolioFromDbById(newFolio.getId());
                            if (existingFolio == null) {
                                storeSync(newFolio);
                            } else if (!newFolio.equals(existingFolio)) {
                                updateFolioInDb(newFolio);
                                Log.d("folioActualizado", newFolio.toString());
                            } else {
                                Log.d("folioSinCambios", newFolio.getId());
                            }
                        }
                        callback.onDownloadComplete();
                    } else {
                        Toast.makeText(context, "Error del servidor: " + response.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "Error al parsear respuesta JSON.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Error de red: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);

        VolleyS.getInstance(context).getRequestQueue().add(request);
    }

    /**
     * getFolioDataAndSave signals this once after a successful download and save. It has no
     * failure method; failures are shown as Toasts instead.
     */
    public interface FolioDownloadCallback {
        void onDownloadComplete();
    }
    /**
     * Receives the result of getTotalFolios: either the server's total or an error message.
     */
    public interface FolioCountCallback {
        void onSuccess(int totalFolios);
        void onError(String errorMessage);
    }

    /**
     * Overwrites every column except id with the server values and sets sync to 1 whatever it was
     * before, so a row still at 0 drops out of getUnsyncedFolios and is no longer offered for
     * upload. Nothing changes if no row has the id.
     */
    private void updateFolioInDb(Folio newFolio) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("fecha", newFolio.getFecha());
        cv.put("hora", newFolio.getHora());
        cv.put("cliente_id", newFolio.getCliente_id());
        cv.put("ruta_id", newFolio.getRuta_id());
        cv.put("poblacion_id", newFolio.getPoblacion_id());
        cv.put("monto", newFolio.getMonto());
        cv.put("monto_letra", newFolio.getMonto_letra());
        cv.put("concepto", newFolio.getConcepto());
        cv.put("firma_usuario", newFolio.getFirma_usuario());
        cv.put("firma_cliente", newFolio.getFirma_cliente());
        cv.put("sync", 1);
        db.update("folios", cv, "id = ?", new String[]{newFolio.getId()});
        db.close();
    }
    /**
     * Same lookup as show, except the id comes from column 0 and the database is closed on both
     * paths. Returns null when there is no local row.
     */
    private Folio getFolioFromDbById(String id) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "SELECT * FROM folios WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{id});
        Folio folio = null;
        if (cursor.moveToFirst()) {
            String nFolio = cursor.getString(0);
            String fecha = cursor.getString(1);
            String hora = cursor.getString(2);
            String cliente_id = cursor.getString(3);
            String ruta_id = cursor.getString(4);
            String poblacion_id = cursor.getString(5);
            String monto = cursor.getString(6);
            String monto_letra = cursor.getString(7);
            String concepto = cursor.getString(8);
            String firma_usuario = cursor.getString(9);
            String firma_cliente = cursor.getString(10);
            folio = new Folio(nFolio, fecha, hora, cliente_id, ruta_id, poblacion_id, monto, monto_letra, concepto, firma_usuario, firma_cliente);
            cursor.close();
            db.close();
            return folio;
        }
        cursor.close();
        db.close();
        return folio;
    }

    /**
     * Same insert as store, except sync is 1 because the data came from the server. Returns -1 for
     * an existing id or a failed insert, and the new rowid otherwise. It also removes any
     * usuarios_folios reservation for that id before inserting.
     */
    public double storeSync(Folio folio){
        if(folioExists(folio.getId())){
            return -1;
        }
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", folio.getId());
        cv.put("fecha", folio.getFecha());
        cv.put("hora", folio.getHora());
        cv.put("cliente_id", folio.getCliente_id());
        cv.put("ruta_id", folio.getRuta_id());
        cv.put("poblacion_id", folio.getPoblacion_id());
        cv.put("monto", folio.getMonto());
        cv.put("monto_letra", folio.getMonto_letra());
        cv.put("concepto", folio.getConcepto());
        cv.put("firma_usuario", folio.getFirma_usuario());
        cv.put("firma_cliente", folio.getFirma_cliente());
        cv.put("sync", 1);
        String query = "DELETE FROM usuarios_folios WHERE folio_id = ?";
        db.execSQL(query, new String[]{folio.getId()});
        Log.d("FadeMove", "storeSync: "+folio.getId());
        return db.insert("folios", null, cv);
    }

    /**
     * Sends empleadoId and cantidad to the server (func prepararFolios) and stores each returned
     * usuario_id and folio_id pair in usuarios_folios. Nothing is deduplicated, so a pair returned
     * twice, or again by a repeated call, is stored twice. There is no callback: server and parse
     * errors show a Toast, and network errors are only logged.
     */
    public void prepararFolios(String empleadoId, String cantidad) {
        JSONObject data = new JSONObject();
        try {
            data.put("func", "prepararFolios");
            data.put("usuario_id", empleadoId);
            data.put("cantidad", cantidad);
        } catch (JSONException e) {
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPagos, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String status = response.getString("status");
                    if (status.equals("success")) {
                        JSONArray dataArray = response.getJSONArray("data");
                        // If an entry is malformed, the entries before it are already stored when
                        // the parse error is shown.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject folioObject = dataArray.getJSONObject(i);
                            UsuarioFolio usuarioFolio = new UsuarioFolio(
                                    folioObject.getString("usuario_id"),
                                    folioObject.getString("folio_id")
                            );
                            storeUsuarioFolio(usuarioFolio);
                        }
                    } else {
                        Toast.makeText(context, "Error del servidor: " + response.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "Error al parsear respuesta JSON.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("sync error", "onErrorResponse: " + error);
            }
        });

        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);

        VolleyS.getInstance(context).getRequestQueue().add(request);
    }

    /**
     * Plain insert with no existence check; it closes the database afterwards.
     */
    public void storeUsuarioFolio(UsuarioFolio usuarioFolio) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("usuario_id", usuarioFolio.getUsuarioId());
        cv.put("folio_id", usuarioFolio.getFolioId());
        db.insert("usuarios_folios", null, cv);
        db.close();
    }
    /**
     * Returns every folio_id held for usuarioId, wrapped by UsuarioFolio's one-argument
     * constructor, in table order. Index 1 is folio_id because usuarios_folios lists usuario_id
     * first.
     */
    public ArrayList<UsuarioFolio> getUsuarioFolios(String usuarioId) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        ArrayList<UsuarioFolio> usuarioFolios = new ArrayList<>();
        String query = "SELECT * FROM usuarios_folios WHERE usuario_id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{usuarioId});
        usuarioFolios = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String folioId = cursor.getString(1);
                usuarioFolios.add(new UsuarioFolio(folioId));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return usuarioFolios;
    }
    /**
     * Returns the lowest reserved folio_id for the user, or "" when none remain. folio_id has
     * integer affinity, so ids sort by number: 9 comes before 10. An id stays until store or
     * storeSync saves a folio with it, so two calls with no save in between return the same id.
     */
    public String getFirstAvailableFolioId(String empleadoId) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "SELECT folio_id FROM usuarios_folios WHERE usuario_id = ? ORDER BY folio_id ASC LIMIT 1";
        Cursor cursor = db.rawQuery(query, new String[]{empleadoId});
        String folioId = "";
        if (cursor.moveToFirst()) {
            folioId = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return folioId;
    }

    /**
     * Returns the nombre_poblacion for this id, or "" if there is none. Its SQL and result are the
     * same as getPoblacionA.
     */
    public String getPoblacion(String id){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "SELECT nombre_poblacion FROM poblaciones WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{id});
        String poblacion="";
        if(cursor.moveToFirst()){
            poblacion = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return poblacion;
    }
    /**
     * Reverse lookup: returns the id of the ruta whose nombre_ruta equals txt exactly, or "" if
     * there is none. If names repeat, it returns the first row the query yields.
     */
    public String verificarRuta(String txt){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "SELECT id FROM rutas WHERE nombre_ruta = ?";
        Cursor cursor = db.rawQuery(query, new String[]{txt});
        String ruta="";
        if(cursor.moveToFirst()){
            ruta = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return ruta;
    }

    /**
     * Same as verificarRuta, for poblaciones: returns the id for an exact nombre_poblacion, or ""
     * if there is none.
     */
    public String verificarPoblacion(String txt){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "SELECT id FROM poblaciones WHERE nombre_poblacion = ?";
        Cursor cursor = db.rawQuery(query, new String[]{txt});
        String poblacion="";
        if(cursor.moveToFirst()){
            poblacion=cursor.getString(0);
        }
        cursor.close();
        db.close();
        return poblacion;
    }
}
