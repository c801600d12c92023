/*
 * Writes poblaciones into the local table and reads them back. nueva inserts only ids that are not
 * yet stored: an existing row keeps its old values, unlike the replace that
 * ConfiguracionSemanasController uses. obtener returns every row ordered by id. tablaExiste lets
 * callers check for the table in sqlite_master before they rely on it.
 */
package com.example.sefinsa_app.controllers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Poblacion;

import java.util.ArrayList;

/**
 * Manages the local poblaciones table, which DatabaseHelper creates. Reads follow the column
 * order of the table, which is the order of Poblacion's long constructor.
 */
public class PoblacionController {
    private final DatabaseHelper databaseHelper;
    private final String NOMBRE_TABLA = "poblaciones";

    public PoblacionController(Context contexto) {
        databaseHelper = new DatabaseHelper(contexto);
    }

    /**
     * Counts sqlite_master entries whose tbl_name is poblaciones. DISTINCT folds the table and any
     * index on it into one row, so the count is 0 or 1.
     */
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
    public long nueva(Poblacion poblacion) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // The id lookup runs before the insert so that a stored poblacion is left untouched. The 0
        // return then tells the caller that nothing was written, which differs from the -1 that
        // insert returns on failure.
        Cursor cursor = db.rawQuery("SELECT id FROM " + NOMBRE_TABLA + " WHERE id = ?", new String[]{poblacion.getId()});
        boolean existe = cursor.moveToFirst();
        cursor.close();
        if (existe) {
            return 0;
        }
        ContentValues valores = new ContentValues();
        valores.put("id", poblacion.getId());
        valores.put("nombre_poblacion", poblacion.getNombre_poblacion());
        valores.put("primer_hora_limite", poblacion.getPrimer_hora_limite());
        valores.put("segunda_hora_limite", poblacion.getSegunda_hora_limite());
        valores.put("primer_dia_cobro", poblacion.getPrimer_dia_cobro());
        valores.put("monto_multa", poblacion.getMonto_multa());
        valores.put("grupo", poblacion.getGrupo());
        valores.put("fecha_inicio", poblacion.getFecha_inicio());
        valores.put("ruta_id", poblacion.getRuta_id());
        valores.put("created_at", poblacion.getCreated_at());
        valores.put("updated_at", poblacion.getUpdated_at());
        return db.insert(NOMBRE_TABLA, null, valores);
    }

    public ArrayList<Poblacion> obtener() {
        ArrayList<Poblacion> poblaciones = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Positions 0 to 10 in this SELECT feed Poblacion's constructor in the same order. Adding
        // or reordering a column here means changing the constructor call below to match.
        Cursor c = db.rawQuery("SELECT id, nombre_poblacion, primer_hora_limite, segunda_hora_limite, primer_dia_cobro, monto_multa, grupo, fecha_inicio, ruta_id, created_at, updated_at FROM " + NOMBRE_TABLA + " ORDER BY id", null);
        while (c.moveToNext()) {
            poblaciones.add(new Poblacion(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                    c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10)));
        }
        c.close();
        return poblaciones;
    }
}
