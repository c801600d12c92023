/*
 * Writes rutas into the local table and reads them back. It follows the same
 * insert-if-absent-by-id pattern as PoblacionController, and tablaExiste checks sqlite_master in
 * the same way. obtener returns a reduced view of each route: its id and name only.
 */
package com.example.sefinsa_app.controllers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Ruta;

import java.util.ArrayList;

/**
 * Manages the local rutas table, which DatabaseHelper creates.
 */
public class RutaController {
    private final DatabaseHelper databaseHelper;
    private final String NOMBRE_TABLA = "rutas";

    public RutaController(Context contexto) {
        databaseHelper = new DatabaseHelper(contexto);
    }

    public boolean tablaExiste() {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = ?", new String[]{NOMBRE_TABLA});
        boolean existe = cursor.getCount() > 0;
        cursor.close();
        return existe;
    }

    /**
     * Returns 0 if a row with the same id already exists, otherwise the row id from insert.
     */
    public long nueva(Ruta ruta) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // A route that is already stored is never updated here. Changing its name or status
        // locally would need a different write.
        Cursor cursor = db.rawQuery("SELECT id FROM " + NOMBRE_TABLA + " WHERE id = ?", new String[]{ruta.getId()});
        boolean existe = cursor.moveToFirst();
        cursor.close();
        if (existe) {
            return 0;
        }
        ContentValues valores = new ContentValues();
        valores.put("id", ruta.getId());
        valores.put("nombre_ruta", ruta.getNombre_ruta());
        valores.put("status", ruta.getStatus());
        valores.put("created_at", ruta.getCreated_at());
        valores.put("updated_at", ruta.getUpdated_at());
        return db.insert(NOMBRE_TABLA, null, valores);
    }

    public ArrayList<Ruta> obtener() {
        ArrayList<Ruta> rutas = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Only id and nombre_ruta are selected, so Ruta objects from obtener carry no status or
        // timestamps, although nueva stores both. Rows come back in id order, and an empty table
        // gives an empty list.
        Cursor cursor = db.rawQuery("SELECT id, nombre_ruta FROM " + NOMBRE_TABLA + " ORDER BY id", null);
        while (cursor.moveToNext()) {
            rutas.add(new Ruta(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return rutas;
    }
}
