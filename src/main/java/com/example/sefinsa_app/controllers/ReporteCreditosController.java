package com.example.sefinsa_app.controllers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.ReporteCreditos;

import java.util.ArrayList;

/**
 * Manages the local reporte_creditos table and opens its own DatabaseHelper on construction.
 */
public class ReporteCreditosController {
    private final DatabaseHelper databaseHelper; //Esta variable será para la base de datos
    private final String NOMBRE_TABLA="reporte_creditos";


    public ReporteCreditosController(Context contexto){ //al constructor se pasa el contexto
        databaseHelper = new DatabaseHelper(contexto); //se crea el helper de base de datos con el contexto
        SQLiteDatabase db = databaseHelper.getWritableDatabase(); //se obtiene la base de datos
        // id has no autoincrement, so callers must supply it. The '0' default for status only
        // applies when an insert leaves the column out. Values are read by position, so the column
        // order must match obtener.
        String TABLE_SCHEMA = String.format("CREATE TABLE IF NOT EXISTS %s(id INTEGER PRIMARY KEY, poblacion_id TEXT, observaciones TEXT, creditos_otorgados TEXT, total_prestamos TEXT, prestamos_nuevos TEXT, monto_nuevos TEXT, prestamos_renovados TEXT, monto_renovados TEXT, empleado_id TEXT, fecha TEXT, fecha_registro TEXT, status TEXT DEFAULT '0')", NOMBRE_TABLA);
        db.execSQL(TABLE_SCHEMA);
    }
    public void truncate() {
        //Abrimos la base de datos en modo escritura
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Must match the constructor's schema exactly, because it alone rebuilds the table after
        // the drop.
        String TABLE_SCHEMA = String.format("CREATE TABLE IF NOT EXISTS %s(id INTEGER PRIMARY KEY, poblacion_id TEXT, observaciones TEXT, creditos_otorgados TEXT, total_prestamos TEXT, prestamos_nuevos TEXT, monto_nuevos TEXT, prestamos_renovados TEXT, monto_renovados TEXT, empleado_id TEXT, fecha TEXT, fecha_registro TEXT, status TEXT DEFAULT '0')", NOMBRE_TABLA);
        // Drop and recreate clears all rows at once.
        db.execSQL("DROP TABLE IF EXISTS "+ NOMBRE_TABLA);
        db.execSQL(TABLE_SCHEMA);
        Log.d("TRUNCATE",NOMBRE_TABLA);
    }
    /**
     * Deletes by id only and returns how many rows were removed, which is 0 when no row matched.
     */
    public int eliminar(ReporteCreditos reporteCreditos) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String[] argumentos = {String.valueOf(reporteCreditos.getId())};
        return db.delete(NOMBRE_TABLA, "id = ?", argumentos);
    }
    /**
     * There is no existence check. A repeated id breaks the primary key, so insert returns -1
     * instead of the row id.
     */
    public long nueva(ReporteCreditos reporteCreditos) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        ContentValues valoresParaInsertar = new ContentValues();//Para hacer un insert se utiliza la clase ContentValues
        //aquí se usan los datos del reporte recibido como parámetro
        valoresParaInsertar.put("id", reporteCreditos.getId());
        valoresParaInsertar.put("poblacion_id", reporteCreditos.getPoblacion_id());//aqui se almacena el id de la poblacion
        valoresParaInsertar.put("observaciones", reporteCreditos.getObservaciones());
        valoresParaInsertar.put("creditos_otorgados", reporteCreditos.getCreditos_otorgados());// y asi sucesivamente se van almacenando los datos
        valoresParaInsertar.put("total_prestamos", reporteCreditos.getTotal_prestamos());
        valoresParaInsertar.put("prestamos_nuevos", reporteCreditos.getPrestamos_nuevos());
        valoresParaInsertar.put("monto_nuevos", reporteCreditos.getMonto_nuevos());
        valoresParaInsertar.put("prestamos_renovados", reporteCreditos.getPrestamos_renovados());
        valoresParaInsertar.put("monto_renovados", reporteCreditos.getMonto_renovados());
        valoresParaInsertar.put("empleado_id", reporteCreditos.getEmpleado_id());
        valoresParaInsertar.put("fecha", reporteCreditos.getFecha());
        valoresParaInsertar.put("fecha_registro", reporteCreditos.getFecha_registro());
        // status is always written, so a null status is stored as NULL rather than the '0'
        // default.
        valoresParaInsertar.put("status", reporteCreditos.getStatus());

        return db.insert(NOMBRE_TABLA, null, valoresParaInsertar);//insert devuelve el id de la insercion
    }
    public ArrayList<ReporteCreditos> obtener() {
        ArrayList<ReporteCreditos> reportecreditos = new ArrayList<>(); //Definimos un ArrayList de reportes vacio
        SQLiteDatabase db = databaseHelper.getReadableDatabase(); //Abrimos la base de datos en modo lectura
        // There is no ORDER BY, so the order of the rows is not guaranteed.
        String query = "SELECT * FROM "+NOMBRE_TABLA;
        Cursor cursor = db.rawQuery(query, null); //Se obtiene un recordSet de la consulta en un cursor

        if (cursor == null) {
            /* No se obtuvo cursor de la consulta*/
            return reportecreditos;
        }

        if (!cursor.moveToFirst()) {
            /* No hay registros, retornamos la lista vacia*/
            cursor.close();
            return reportecreditos;
        }

        do {//Vamos leyendo registro por registro
            //Tomamos cada una de las columnas
            String id = cursor.getString(0);
            String poblacion_id= cursor.getString(1);
            String observaciones = cursor.getString(2);
            String creditos_otorgados = cursor.getString(3);
            String total_prestamos = cursor.getString(4);
            String prestamos_nuevos = cursor.getString(5);
            String monto_nuevos = cursor.getString(6);
            String prestamos_renovados = cursor.getString(7);
            String montos_renovados = cursor.getString(8);
            String empleado_id = cursor.getString(9);
            String fecha = cursor.getString(10);
            String fecha_registro = cursor.getString(11);
            String status = cursor.getString(12);


            ReporteCreditos reporteObtenidoDeBD = new ReporteCreditos(id, poblacion_id, observaciones, creditos_otorgados, total_prestamos, prestamos_nuevos, monto_nuevos, prestamos_renovados, montos_renovados, empleado_id, fecha, fecha_registro, status);//Creamos un objeto ReporteCreditos en cada iteración a partir de los datos obtenidos del registro
            reportecreditos.add(reporteObtenidoDeBD);//Lo agregamos al ArrayList

        } while (cursor.moveToNext()); //Ahora movemos el cursor al siguiente registro, si es que hay uno
        cursor.close();
        return reportecreditos;

    }

}
