package com.example.sefinsa_app.controllers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.ReporteDiarioDeRutas;

import java.util.ArrayList;

/**
 * Manages the local reporte_diario_rutas table. Each instance opens its own DatabaseHelper and
 * creates the table if it is missing.
 */
public class ReporteDiarioDeRutasController {
    private final DatabaseHelper databaseHelper; //Esta variable será para la base de datos
    private final String NOMBRE_TABLA="reporte_diario_rutas";
    public ReporteDiarioDeRutasController(Context contexto){ //al constructor se pasa el contexto
        databaseHelper = new DatabaseHelper(contexto); //se crea el helper de base de datos con el contexto
        SQLiteDatabase db = databaseHelper.getWritableDatabase(); //se obtiene la base de datos
        // The table has 23 columns, and every amount is stored as text. id has no autoincrement
        // and must come from the caller. obtener reads by position 0 to 22, so a new column must
        // go at the end or the indexes must shift. The '0' default for status only applies when an
        // insert leaves the column out.
        String TABLE_SCHEMA = String.format("CREATE TABLE IF NOT EXISTS %s(id INTEGER PRIMARY KEY, poblacion_id TEXT, estimacion TEXT, abonos_semana TEXT, recuperacion_semana TEXT, recuperacion_vencida TEXT, anticipos TEXT, total_1 TEXT, recuperacion_prestamos TEXT, colocacion TEXT, prestamo_colocadora TEXT, comision TEXT, bono_colocadora TEXT, total_2 TEXT, saldo TEXT, pendiente_recuperar TEXT, abonos_recuperar TEXT, comentario TEXT, empleado_id TEXT, gastos_id TEXT, fecha TEXT, fecha_registro TEXT, status TEXT DEFAULT '0')", NOMBRE_TABLA);
        db.execSQL(TABLE_SCHEMA);
    }
    public void truncate() {
        //Abrimos la base de datos en modo escritura
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // This copy of the schema must be kept the same as the constructor's, since after the drop
        // it is the only definition used.
        String TABLE_SCHEMA = String.format("CREATE TABLE IF NOT EXISTS %s(id INTEGER PRIMARY KEY, poblacion_id TEXT, estimacion TEXT, abonos_semana TEXT, recuperacion_semana TEXT, recuperacion_vencida TEXT, anticipos TEXT, total_1 TEXT, recuperacion_prestamos TEXT, colocacion TEXT, prestamo_colocadora TEXT, comision TEXT, bono_colocadora TEXT, total_2 TEXT, saldo TEXT, pendiente_recuperar TEXT, abonos_recuperar TEXT, comentario TEXT, empleado_id TEXT, gastos_id TEXT, fecha TEXT, fecha_registro TEXT, status TEXT DEFAULT '0')", NOMBRE_TABLA);
        // Dropping and recreating empties the table in one step instead of deleting row by row.
        db.execSQL("DROP TABLE IF EXISTS "+ NOMBRE_TABLA);
        db.execSQL(TABLE_SCHEMA);
        Log.d("TRUNCATE",NOMBRE_TABLA);
    }
    /**
     * Matches only on id. Returns the number of rows deleted, which is 0 when the id is not
     * present.
     */
    public int eliminar(ReporteDiarioDeRutas reportediarioderutas) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String[] argumentos = {String.valueOf(reportediarioderutas.getId())};
        return db.delete(NOMBRE_TABLA, "id = ?", argumentos);
    }

    /**
     * The existing rows are not checked first. Inserting an id that is already stored breaks the
     * primary key, and insert returns -1 instead of the new row id.
     */
    public long nueva(ReporteDiarioDeRutas reportediarioderutas) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        ContentValues valoresParaInsertar = new ContentValues();//Para hacer un insert se utiliza la clase ContentValues
        // Every column is written, including id and status, so the caller's values replace any
        // schema default. A null status is stored as NULL rather than '0'.
        valoresParaInsertar.put("id", reportediarioderutas.getId());
        valoresParaInsertar.put("poblacion_id",reportediarioderutas.getPoblacion_id());//aqui se almacena el id de la poblacion
        valoresParaInsertar.put("estimacion", reportediarioderutas.getEstimacion());// y asi sucesivamente se van almacenando los datos
        valoresParaInsertar.put("abonos_semana", reportediarioderutas.getAbonos_semana());
        valoresParaInsertar.put("recuperacion_semana", reportediarioderutas.getRecuperacion_semana());
        valoresParaInsertar.put("recuperacion_vencida", reportediarioderutas.getRecuperacion_vencida());
        valoresParaInsertar.put("anticipos", reportediarioderutas.getAnticipos());
        valoresParaInsertar.put("total_1", reportediarioderutas.getTotal_1());
        valoresParaInsertar.put("recuperacion_prestamos", reportediarioderutas.getRecuperacion_prestamos());
        valoresParaInsertar.put("colocacion", reportediarioderutas.getColocacion());
        valoresParaInsertar.put("prestamo_colocadora", reportediarioderutas.getPrestamo_colocadora());
        valoresParaInsertar.put("comision", reportediarioderutas.getComision());
        valoresParaInsertar.put("bono_colocadora", reportediarioderutas.getBono_colocadora());
        valoresParaInsertar.put("total_2", reportediarioderutas.getTotal_2());
        valoresParaInsertar.put("saldo", reportediarioderutas.getSaldo());
        valoresParaInsertar.put("pendiente_recuperar", reportediarioderutas.getPendiente_recuperar());
        valoresParaInsertar.put("abonos_recuperar", reportediarioderutas.getAbonos_recuperar());
        valoresParaInsertar.put("comentario", reportediarioderutas.getComentario());
        valoresParaInsertar.put("empleado_id", reportediarioderutas.getEmpleado_id());
        valoresParaInsertar.put("gastos_id", reportediarioderutas.getGastos_id());
        valoresParaInsertar.put("fecha", reportediarioderutas.getFecha());
        valoresParaInsertar.put("fecha_registro", reportediarioderutas.getFecha_registro());
        valoresParaInsertar.put("status", reportediarioderutas.getStatus());
        return db.insert(NOMBRE_TABLA, null, valoresParaInsertar);//insert devuelve el id de la insercion
    }

    public ArrayList<ReporteDiarioDeRutas> obtener() {
        ArrayList<ReporteDiarioDeRutas> reporterutasdiaro = new ArrayList<>(); //Definimos un ArrayList de reportes vacio
        SQLiteDatabase db = databaseHelper.getReadableDatabase(); //Abrimos la base de datos en modo lectura
        // There is no ORDER BY, so callers should not rely on the order of the rows.
        String query = "SELECT * FROM "+NOMBRE_TABLA;
        Cursor cursor = db.rawQuery(query, null); //Se obtiene un recordSet de la consulta en un cursor

        if (cursor == null) {
            /* No se obtuvo cursor de la consulta*/
            return reporterutasdiaro;
        }

        if (!cursor.moveToFirst()) {
            /* No hay registros, retornamos la lista vacia*/
            cursor.close();
            return reporterutasdiaro;
        }

        do {//Vamos leyendo registro por registro
            //Tomamos cada una de las columnas
            String id = cursor.getString(0);
            String poblacion_id= cursor.getString(1);
            String estimacion = cursor.getString(2);
            String abonos_semana = cursor.getString(3);
            String recuperacion_semana = cursor.getString(4);
            String recuperacion_vencida = cursor.getString(5);
            String anticipos = cursor.getString(6);
            String total_1 = cursor.getString(7);
            String recuperacion_prestamos = cursor.getString(8);
            String colocacion = cursor.getString(9);
            String prestamo_colocadora = cursor.getString(10);
            String comision = cursor.getString(11);
            String bono_colocadora = cursor.getString(12);
            String total_2 = cursor.getString(13);
            String saldo = cursor.getString(14);
            String pendiente_recuperar = cursor.getString(15);
            String abonos_recuperar = cursor.getString(16);
            String comentario = cursor.getString(17);
            String empleado_id = cursor.getString(18);
            String gastos_id = cursor.getString(19);
            String fecha = cursor.getString(20);
            String fecha_registro = cursor.getString(21);
            String status = cursor.getString(22);

            // The constructor arguments follow the same order as the columns, so it must change
            // whenever the schema order changes.
            ReporteDiarioDeRutas reporteObtenidoDeBD = new ReporteDiarioDeRutas(id, poblacion_id, estimacion, abonos_semana, recuperacion_semana, recuperacion_vencida, anticipos, total_1, recuperacion_prestamos, colocacion, prestamo_colocadora, comision, bono_colocadora, total_2, saldo, pendiente_recuperar, abonos_recuperar, comentario, empleado_id, gastos_id, fecha, fecha_registro, status);//Creamos un objeto ReporteDiarioDeRutas en cada iteración a partir de los datos obtenidos del registro
            reporterutasdiaro.add(reporteObtenidoDeBD);//Lo agregamos al ArrayList

        } while (cursor.moveToNext()); //Ahora movemos el cursor al siguiente registro, si es que hay uno
        cursor.close();
        return reporterutasdiaro;

    }

}
