/*
 * Keeps guarantor records in the local SQLite table avales, reached through a DatabaseHelper that
 * each controller instance creates for itself. The constructor makes sure the table exists, so
 * every later call can assume it. nueva writes one record, eliminar removes records by full name,
 * truncate empties the table, and the two obtener methods read records back joined to the
 * poblaciones, colocadoras and rutas tables. getAvalByNombre maps a name back to an id. The joined
 * reads need those three tables in the same database, and they return only avales whose población,
 * colocadora and ruta ids each match a row there.
 */
package com.example.sefinsa_app.controllers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Aval;

import java.util.ArrayList;

public class AvalController {
    private final DatabaseHelper databaseHelper;
    /**
     * Table name shared by every statement in the class. The schema literal appears twice, in the
     * constructor and in truncate, so a column change has to be made in both places or the table's
     * shape will depend on which one created it.
     */
    private final String NOMBRE_TABLA = "avales";


    /**
     * Creates avales, with id as INTEGER PRIMARY KEY, only when no table of that name exists. An
     * existing table keeps its own columns, since IF NOT EXISTS does not alter it.
     */
    public AvalController(Context contexto) {
        this.databaseHelper = new DatabaseHelper(contexto);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String TABLE_SCHEMA = String.format("CREATE TABLE IF NOT EXISTS %s(id INTEGER PRIMARY KEY, nombre_completo text, direccion text, telefono text, garantias text, carpeta_comprobantes text, carpeta_garantias  text, otras_referencias text, created_at text, updated_at text, ruta_id text, poblacion_id text, colocadora_id TEXT, update_comprobantes TEXT, update_garantias TEXT) ", NOMBRE_TABLA);
        db.execSQL(TABLE_SCHEMA);
    }

    /**
     * Empties avales by dropping it and creating it again from the same schema. This also discards
     * any columns or constraints that differ from this schema.
     */
    public void truncate(){
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String TABLE_SCHEMA = String.format("CREATE TABLE IF NOT EXISTS %s(id INTEGER PRIMARY KEY, nombre_completo text, direccion text, telefono text, garantias text, carpeta_comprobantes text, carpeta_garantias  text, otras_referencias text, created_at text, updated_at text, ruta_id text, poblacion_id text, colocadora_id TEXT, update_comprobantes TEXT, update_garantias TEXT) ", NOMBRE_TABLA);
        db.execSQL("DROP TABLE IF EXISTS " + NOMBRE_TABLA);
        db.execSQL(TABLE_SCHEMA);
        Log.d("TRUNCATE", NOMBRE_TABLA);
    }

    /**
     * Deletes by nombre_completo rather than by id, so every guarantor sharing the given name is
     * removed. Returns how many rows were removed, or 0 when none matched.
     */
    public int eliminar(Aval aval){
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String[] argumentos = {String.valueOf(aval.getNombre_completo())};
        int registrosEliminados = db.delete(NOMBRE_TABLA, "nombre_completo = ?", argumentos);
        return registrosEliminados;
    }

    /**
     * Inserts one row and returns its row id, or -1 when SQLite rejects it, for example when a row
     * with the same id already exists, since id is the primary key. update_comprobantes and
     * update_garantias are not set, so they start as NULL.
     */
    public long nueva(Aval aval){
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        ContentValues valoresParaInsertar = new ContentValues();
        valoresParaInsertar.put("id", aval.getId());
        valoresParaInsertar.put("nombre_completo", aval.getNombre_completo());
        valoresParaInsertar.put("direccion", aval.getDireccion());
        valoresParaInsertar.put("telefono", aval.getTelefono());
        valoresParaInsertar.put("garantias", aval.getGarantias());
        valoresParaInsertar.put("carpeta_comprobantes", aval.getCarpeta_comprobantes());
        valoresParaInsertar.put("carpeta_garantias", aval.getCarpeta_garantias());
        valoresParaInsertar.put("otras_referencias", aval.getOtras_referencias());
        valoresParaInsertar.put("created_at", aval.getCreated_at());
        valoresParaInsertar.put("updated_at", aval.getUpdated_at());
        valoresParaInsertar.put("ruta_id", aval.getRuta_id());
        valoresParaInsertar.put("poblacion_id",aval.getPoblacion_id());
        valoresParaInsertar.put("colocadora_id",aval.getColocadora_id());

        return db.insert(NOMBRE_TABLA, null, valoresParaInsertar);
    }

    /**
     * Returns every guarantor whose three foreign ids resolve. A row whose poblacion_id is missing
     * from poblaciones, for example, is left out by the inner join. The list is empty when nothing
     * matches.
     */
    public ArrayList<Aval> obtener()
    {
        ArrayList<Aval> avales = new ArrayList<>();
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();

        // Columns are looked up by name below, so the colocadora's nombre_completo is renamed
        // nombre_colocadora to keep nombre_completo unique to avales. The update_* columns get
        // _aval aliases, and the loop reads those aliases.
        String query = "SELECT avales.*, poblaciones.nombre_poblacion, poblaciones.fecha_inicio, poblaciones.grupo, rutas.nombre_ruta, colocadoras.nombre_completo as nombre_colocadora, colocadoras.status as status_colocadora, colocadoras.ruta_id as ruta_colocadora,  colocadoras.poblacion_id as 'poblacion_colocadora',  avales.update_comprobantes as 'update_comprobantes_aval',  avales.update_garantias as 'update_garantias_aval' FROM avales INNER JOIN poblaciones ON poblaciones.id = avales.poblacion_id INNER JOIN colocadoras ON avales.colocadora_id = colocadoras.id INNER JOIN rutas ON rutas.id = avales.ruta_id";

        Cursor cursor = db.rawQuery(query, null );
        if (cursor == null) return avales;
        if (!cursor.moveToFirst()) return avales;
        do{
            String id  = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            String nombre_completo  = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
            String direccion  = cursor.getString(cursor.getColumnIndexOrThrow("direccion"));
            String telefono  = cursor.getString(cursor.getColumnIndexOrThrow("telefono"));
            String garantias  = cursor.getString(cursor.getColumnIndexOrThrow("garantias"));
            String carpeta_comprobantes  = cursor.getString(cursor.getColumnIndexOrThrow("carpeta_comprobantes"));
            String carpeta_garantias  = cursor.getString(cursor.getColumnIndexOrThrow("carpeta_garantias"));
            String otras_referencias  = cursor.getString(cursor.getColumnIndexOrThrow("otras_referencias"));
            String created_at  = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
            String updated_at  = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
            String ruta_id  = cursor.getString(cursor.getColumnIndexOrThrow("ruta_id"));
            String poblacion_id  = cursor.getString(cursor.getColumnIndexOrThrow("poblacion_id"));
            String colocadora_id  = cursor.getString(cursor.getColumnIndexOrThrow("colocadora_id"));
            String update_comprobantes = cursor.getString(cursor.getColumnIndexOrThrow("update_comprobantes_aval"));
            String update_garantias = cursor.getString(cursor.getColumnIndexOrThrow("update_garantias_aval"));

            // Only avales columns reach the Aval. The joined names such as nombre_ruta are
            // selected but are not copied into it.
            Aval avalObtenidoDeBD = new Aval(id, nombre_completo, direccion, telefono, garantias,
                    carpeta_comprobantes, carpeta_garantias, otras_referencias, created_at, updated_at, ruta_id, poblacion_id, colocadora_id, update_comprobantes, update_garantias);
            avales.add(avalObtenidoDeBD);
        }while (cursor.moveToNext());
        cursor.close();
        return avales;
    }

    /**
     * Runs the same join as obtener(), limited to one route through the bound parameter and
     * ordered with the highest id first.
     */
    public ArrayList<Aval> obtener(String ruta)
    {
        ArrayList<Aval> avales = new ArrayList<>();
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();

        String query = "SELECT avales.*, poblaciones.nombre_poblacion, poblaciones.fecha_inicio, poblaciones.grupo, rutas.nombre_ruta, colocadoras.nombre_completo as 'nombre_colocadora', colocadoras.status as 'status_colocadora', colocadoras.ruta_id as 'ruta_colocadora',  colocadoras.poblacion_id as 'poblacion_colocadora',  avales.update_comprobantes as 'update_comprobantes_aval',  avales.update_garantias as 'update_garantias_aval'  FROM avales INNER JOIN poblaciones  ON poblaciones.id = avales.poblacion_id  INNER JOIN colocadoras ON avales.colocadora_id = colocadoras.id  INNER JOIN rutas ON rutas.id = avales.ruta_id WHERE avales.ruta_id = ? ORDER BY avales.id desc";

        Cursor cursor = db.rawQuery(query, new String[]{ruta});
        if (cursor == null) return avales;
        if (!cursor.moveToFirst()) return avales;
        do{
            // Reads by position: indexes 0 to 14 are the avales.* columns in the order of this
            // class's CREATE statement (13 is update_comprobantes, 14 is update_garantias). A
            // table with another column order would shift every value.
            String id  = cursor.getString(0);
            String nombre_completo  = cursor.getString(1);
            String direccion  = cursor.getString(2);
            String telefono  = cursor.getString(3);
            String garantias  = cursor.getString(4);
            String carpeta_comprobantes  = cursor.getString(5);
            String carpeta_garantias  = cursor.getString(6);
            String otras_referencias  = cursor.getString(7);
            String created_at  = cursor.getString(8);
            String updated_at  = cursor.getString(9);
            String ruta_id  = cursor.getString(10);
            String poblacion_id  = cursor.getString(11);
            String colocadora_id  = cursor.getString(12);
            String update_comprobantes  = cursor.getString(13);
            String update_garantias  = cursor.getString(14);

            Aval avalObtenidoDeBD = new Aval(id, nombre_completo, direccion, telefono, garantias,
                    carpeta_comprobantes, carpeta_garantias, otras_referencias, created_at, updated_at, ruta_id, poblacion_id, colocadora_id, update_comprobantes, update_garantias);


            avales.add(avalObtenidoDeBD);
        }while (cursor.moveToNext());
        cursor.close();
        return avales;
    }

    /**
     * Returns the id of the first row whose nombre_completo equals nombre, or an empty string when
     * there is none. With repeated names, the query does not fix which row comes first.
     */
    public String getAvalByNombre(String nombre) {
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        String query = "SELECT id FROM avales WHERE nombre_completo = ?";
        Cursor cursor = db.rawQuery(query, new String[]{nombre});
        String id = "";
        if (cursor.moveToFirst()) {
            id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        }
        cursor.close();
        return id;
    }
}
