package com.example.sefinsa_app.controllers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Colocadora;

import java.util.ArrayList;

/**
 * Manages the local colocadoras table. Each instance opens its own DatabaseHelper and creates the
 * table if it is missing, so the table exists before any other method runs.
 */
public class ColocadoraController {
    private final DatabaseHelper databaseHelper;
    private final String NOMBRE_TABLA = "colocadoras";
    public ColocadoraController(Context contexto){ //constructor recibe el contexto

        databaseHelper = new DatabaseHelper(contexto); //se crea el helper de base de datos con el contexto
        SQLiteDatabase db = databaseHelper.getWritableDatabase();//se obtiene base de datos
        // All columns except id are stored as text. The column order matters because obtener and
        // getColocadoras read values by position 0 to 8, so a new column must go at the end or
        // those indexes must change.
        String TABLE_SCHEMA = String.format("CREATE TABLE IF NOT EXISTS %s(id integer primary key autoincrement, nombre_completo text, direccion text, telefono text, status text, ruta_id text, poblacion_id text, created_at text, updated_at text) ", NOMBRE_TABLA);
        db.execSQL(TABLE_SCHEMA);
    }
    public boolean tablaExiste() {
        //Abrimos la base de datos en modo escritura
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // The table exists if sqlite_master has any row with this table name. An empty table still
        // counts as existing.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + NOMBRE_TABLA + "'", null);

        if(cursor!=null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }
    public void truncate() {
        //Abrimos la base de datos en modo escritura
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // This must stay identical to the constructor's schema, because after the drop this
        // statement alone decides the table's shape.
        String TABLE_SCHEMA = String.format("CREATE TABLE IF NOT EXISTS %s(id integer primary key autoincrement, nombre_completo text, direccion text, telefono text, status text, ruta_id text, poblacion_id text, created_at text, updated_at text) ", NOMBRE_TABLA);
        // Dropping and recreating removes every row in one step, and a schema change takes effect
        // without a version upgrade.
        db.execSQL("DROP TABLE IF EXISTS "+ NOMBRE_TABLA);
        db.execSQL(TABLE_SCHEMA);
        Log.d("TRUNCATE",NOMBRE_TABLA);
    }
    /**
     * Returns 0 if a row with the same id already exists. Otherwise it returns the row id from
     * insert, or -1 if the insert fails. The id comes from the object, not from autoincrement.
     */
    public long nueva(Colocadora colocadora) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();// La Base de datos ahora no es ya legible sino editable
        Cursor cursor = db.rawQuery("SELECT id from "+NOMBRE_TABLA+" where "+NOMBRE_TABLA+".id = ?", new String[]{ String.valueOf(colocadora.getId()) });
        boolean existe = cursor.moveToFirst();
        cursor.close();

        if (existe) {
            //Ya existe
            return 0;
        }
        else {
            //No existe el registro
            ContentValues valoresParaInsertar = new ContentValues();//Para hacer un insert se utiliza la clase ContentValues
            valoresParaInsertar.put("id",colocadora.getId());
            valoresParaInsertar.put("nombre_completo", colocadora.getNombre_completo());
            valoresParaInsertar.put("direccion", colocadora.getDireccion());
            valoresParaInsertar.put("telefono", colocadora.getTelefono());
            valoresParaInsertar.put("status", colocadora.getStatus());
            valoresParaInsertar.put("ruta_id", colocadora.getRuta_id());
            valoresParaInsertar.put("poblacion_id", colocadora.getPoblacion_id());
            valoresParaInsertar.put("created_at", colocadora.getCreated_at());
            valoresParaInsertar.put("updated_at", colocadora.getUpdated_at());


            return db.insert(NOMBRE_TABLA, null, valoresParaInsertar);//insert devuelve el id de la insercion
        }
    }

    public ArrayList<Colocadora> obtener() {
        ArrayList<Colocadora> colocadoras = new ArrayList<>(); //Definimos un ArrayList de Colocadoras vacio
        SQLiteDatabase db = databaseHelper.getReadableDatabase(); //Abrimos la base de datos en modo lectura
        // The inner joins leave out any colocadora whose ruta_id or poblacion_id has no match in
        // rutas or poblaciones. Results come newest id first.
        String query = "SELECT "+NOMBRE_TABLA+".*, rutas.nombre_ruta, poblaciones.nombre_poblacion FROM "+NOMBRE_TABLA+"\n" +
                "        INNER JOIN rutas ON rutas.id = "+NOMBRE_TABLA+".ruta_id\n" +
                "        INNER JOIN poblaciones ON poblaciones.id = "+NOMBRE_TABLA+".poblacion_id\n" +
                "        ORDER BY "+NOMBRE_TABLA+".id DESC";
        Cursor cursor = db.rawQuery(query, null); //Se obtiene un recordSet de la consulta en un cursor

        if (cursor == null) {
            /* No se obtuvo cursor de la consulta*/
            return colocadoras;
        }

        if (!cursor.moveToFirst()) {
            /* No hay registros, retornamos la lista vacia*/
            cursor.close();
            return colocadoras;
        }

        do {//Vamos leyendo registro por registro
            // colocadoras.* comes first in the select, so indexes 0 to 8 follow the table schema.
            // nombre_ruta and nombre_poblacion are at 9 and 10 and are not read.
            String id=cursor.getString(0);
            String nombre_completo = cursor.getString(1);
            String direccion = cursor.getString(2);
            String telefono = cursor.getString(3);
            String status = cursor.getString(4);
            String ruta_id = cursor.getString(5);
            String poblacion_id = cursor.getString(6);
            String created_at = cursor.getString(7);
            String updated_at = cursor.getString(8);


            Colocadora colocadoraObtenidoDeBD = new Colocadora(id, nombre_completo, direccion, telefono, status, ruta_id, poblacion_id, created_at, updated_at);//Creamos un objeto Colocadora en cada iteración a partir de los datos obtenidos del registro
            colocadoras.add(colocadoraObtenidoDeBD);//Lo agregamos al ArrayList

        } while (cursor.moveToNext()); //Ahora movemos el cursor al siguiente registro, si es que hay uno
        cursor.close();
        return colocadoras;
    }

    /**
     * id is the primary key, so the list holds one colocadora or none. An unknown cid gives an
     * empty list.
     */
    public ArrayList<Colocadora> getColocadoras(String cid) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        String q="SELECT * FROM "+ NOMBRE_TABLA+" WHERE "+"id = ?";
        Cursor cursor = db.rawQuery(q, new String[]{ cid });
        ArrayList<Colocadora> colocadoras = new ArrayList<>();
        if (cursor.moveToFirst()){
            do {
                String id = cursor.getString(0);
                String nombre = cursor.getString(1);
                String direccion = cursor.getString(2);
                String telefono = cursor.getString(3);
                String status = cursor.getString(4);
                String rid = cursor.getString(5);
                String pid = cursor.getString(6);
                String ca = cursor.getString(7);
                String ua = cursor.getString(8);


                Colocadora colocadora=new Colocadora(id,nombre,direccion,telefono,status,rid,pid,ca,ua);
                colocadoras.add(colocadora);

            }while (cursor.moveToNext());
        }
        cursor.close();
        return colocadoras;
    }

    /**
     * Returns an empty string when no row has this id, and null when the row exists but
     * nombre_completo is null.
     */
    public String getNombreColocadora(String id) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        String q="SELECT nombre_completo FROM "+ NOMBRE_TABLA+" WHERE "+"id = ?";
        Cursor cursor = db.rawQuery(q, new String[]{ id });
        String nombre = "";
        if (cursor.moveToFirst()) {
            do {
                nombre = cursor.getString(0);



            } while (cursor.moveToNext());


        }
        cursor.close();

        return nombre;
    }
}
