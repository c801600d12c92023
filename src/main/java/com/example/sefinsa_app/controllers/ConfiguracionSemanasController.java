/*
 * Stores and reads loan-week configurations in the local configuracion_semanas table, using a
 * DatabaseHelper that each controller instance creates for itself. nueva writes one configuration
 * keyed by id, so receiving the same configuration again overwrites the stored row instead of
 * adding a second one. obtener reads every row back in id order as ConfiguracionSemana objects.
 */
package com.example.sefinsa_app.controllers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.ConfiguracionSemana;

import java.util.ArrayList;

/**
 * Manages the local configuracion_semanas table (the loan modalities: weeks, interest, payment
 * type), which DatabaseHelper creates.
 */
public class ConfiguracionSemanasController {
    private final DatabaseHelper databaseHelper;
    private final String NOMBRE_TABLA = "configuracion_semanas";

    public ConfiguracionSemanasController(Context contexto) {
        databaseHelper = new DatabaseHelper(contexto);
    }

    /**
     * Inserts the configuration, or replaces the stored one with the same id.
     */
    public long nueva(ConfiguracionSemana configuracion) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues valores = new ContentValues();
        valores.put("id", configuracion.getId());
        valores.put("cantidad", configuracion.getCantidad());
        valores.put("interes", configuracion.getInteres());
        valores.put("tipo_abono", configuracion.getTipo_Abono());
        valores.put("semana_renovacion", configuracion.getSemana_Renovacion());
        valores.put("status", configuracion.getStatus());
        // CONFLICT_REPLACE deletes the row whose id clashes and then inserts the new values, so
        // the result is the new row id. insertWithOnConflict returns -1 when the write fails.
        return db.insertWithOnConflict(NOMBRE_TABLA, null, valores, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList<ConfiguracionSemana> obtener() {
        ArrayList<ConfiguracionSemana> configuraciones = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Columns are read by position, so this SELECT order has to match the ConfiguracionSemana
        // constructor's parameter order. Every value comes back as a string.
        Cursor c = db.rawQuery("SELECT id, cantidad, interes, tipo_abono, semana_renovacion, status FROM " + NOMBRE_TABLA + " ORDER BY id", null);
        while (c.moveToNext()) {
            configuraciones.add(new ConfiguracionSemana(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
        }
        // The cursor is closed only after every row has been copied into the list. An empty table
        // yields an empty list, never null.
        c.close();
        return configuraciones;
    }
}
