/*
 * Keeps client records in the local SQLite table clientes through a DatabaseHelper that each
 * instance creates for itself. The constructor ensures the table exists. nueva inserts a client,
 * eliminar deletes by full name, truncate rebuilds the table empty, and the two obtener methods
 * read clients joined to poblaciones, colocadoras and rutas, filling the joined names into each
 * Cliente. The remaining getters each return one column for a client found by id or by name. The
 * obtener methods read columns by position, so they rely on clientes keeping the column order of
 * the schema written here.
 */
package com.example.sefinsa_app.controllers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Cliente;

import java.util.ArrayList;

public class ClienteController {
    private final DatabaseHelper databaseHelper;
    /**
     * Table name used by every statement here, including the sqlite_master check in tablaExiste.
     */
    private final String NOMBRE_TABLA = "clientes";


    /**
     * DatabaseHelper creates clientes first, with id as its key, so this statement only runs where
     * the table is missing. prestanombre defaults to '0' when an insert leaves it out.
     */
    public ClienteController(Context contexto) {
        this.databaseHelper = new DatabaseHelper(contexto);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // If this statement is the one that creates the table, id has no PRIMARY KEY, unlike the
        // schema in truncate. Repeated ids are then accepted until the next truncate.
        String TABLE_SCHEMA = String.format("CREATE TABLE IF NOT EXISTS %s(id integer , nombre_completo text, direccion text, telefono text, garantias text, carpeta_comprobantes text, carpeta_garantias  text, otras_referencias text, ruta_id text, poblacion_id text, colocadora_id text, created_at text, updated_at text, update_comprobantes TEXT, update_garantias TEXT, prestanombre TEXT DEFAULT '0', aval_id TEXT)", NOMBRE_TABLA);
        db.execSQL(TABLE_SCHEMA);
    }

    /**
     * Drop first, then create; with the opposite order, CREATE TABLE IF NOT EXISTS would leave the
     * existing table and its rows in place. The new table has the columns DatabaseHelper gives it.
     */
    public void truncate(){
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String TABLE_SCHEMA = String.format("CREATE TABLE IF NOT EXISTS %s(id integer PRIMARY KEY, nombre_completo text, direccion text, telefono text, garantias text, carpeta_comprobantes text, carpeta_garantias  text, otras_referencias text, ruta_id text, poblacion_id text, colocadora_id text, created_at text, updated_at text, update_comprobantes TEXT, update_garantias TEXT, prestanombre TEXT DEFAULT '0', aval_id TEXT) ", NOMBRE_TABLA);
        db.execSQL("DROP TABLE IF EXISTS " + NOMBRE_TABLA);
        db.execSQL(TABLE_SCHEMA);
        Log.d("TRUNCATE", NOMBRE_TABLA);
    }

    /**
     * Reports whether sqlite_master has any entry whose tbl_name is clientes, and closes the
     * cursor on both paths.
     */
    public boolean tablaExiste() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Indexes and triggers on clientes also carry tbl_name clientes, so DISTINCT folds them
        // into one row; any matching entry counts as the table existing.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + NOMBRE_TABLA + "'", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Matches on nombre_completo, not id, so all clients with that name are deleted. The return
     * value is the number of rows removed.
     */
    public int eliminar(Cliente cliente){
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String[] argumentos = {String.valueOf(cliente.getNombre_completo())};
        int registrosEliminados = db.delete(NOMBRE_TABLA, "nombre_completo = ?", argumentos);
        return registrosEliminados;
    }

    /**
     * Inserts the client as a row of clientes; returns its row id, or -1 when its id is already
     * stored.
     */
    public long nueva(Cliente cliente){
        // update_comprobantes and update_garantias are left out too, so they start as NULL.
        // ruta_id and poblacion_id come from getRuta_cliente and getPoblacion_cliente.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        ContentValues valoresParaInsertar = new ContentValues();
        valoresParaInsertar.put("id", cliente.getId());
        valoresParaInsertar.put("nombre_completo", cliente.getNombre_completo());
        valoresParaInsertar.put("direccion", cliente.getDireccion());
        valoresParaInsertar.put("telefono", cliente.getTelefono());
        valoresParaInsertar.put("garantias", cliente.getGarantias());
        valoresParaInsertar.put("carpeta_comprobantes", cliente.getCarpeta_comprobantes());
        valoresParaInsertar.put("carpeta_garantias", cliente.getCarpeta_garantias());
        valoresParaInsertar.put("otras_referencias", cliente.getOtras_referencias());
        valoresParaInsertar.put("ruta_id", cliente.getRuta_cliente());
        valoresParaInsertar.put("poblacion_id",cliente.getPoblacion_cliente());
        valoresParaInsertar.put("colocadora_id",cliente.getColocadora_id());
        valoresParaInsertar.put("created_at",cliente.getCreated_at());
        valoresParaInsertar.put("updated_at",cliente.getUpdated_at());
        valoresParaInsertar.put("aval_id",cliente.getAval_id());

        return db.insert(NOMBRE_TABLA, null, valoresParaInsertar);
    }

    /**
     * Returns every client whose poblacion_id, colocadora_id and ruta_id each match a row in the
     * other tables. Clients without a match are dropped by the inner joins, and an empty list
     * comes back when none remain.
     */
    public ArrayList<Cliente> obtener()
    {
        ArrayList<Cliente> clientes = new ArrayList<>();
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();

        // Result layout: positions 0 to 16 are clientes.* (13 update_comprobantes, 14
        // update_garantias, 15 prestanombre, 16 aval_id), 17 is nombre_poblacion, 18 fecha_inicio,
        // 19 grupo, 20 nombre_ruta, 21 to 24 the colocadora fields, and 25 and 26 the update_*
        // aliases.
        String query = "SELECT clientes.*, poblaciones.nombre_poblacion, poblaciones.fecha_inicio, poblaciones.grupo, rutas.nombre_ruta, colocadoras.nombre_completo as 'nombre_colocadora', colocadoras.status as 'status_colocadora', colocadoras.ruta_id as 'ruta_colocadora',  colocadoras.poblacion_id as 'poblacion_colocadora',  clientes.update_comprobantes as 'update_comprobantes_cliente',  clientes.update_garantias as 'update_garantias_cliente'  FROM clientes INNER JOIN poblaciones  ON poblaciones.id = clientes.poblacion_id  INNER JOIN colocadoras ON clientes.colocadora_id = colocadoras.id  INNER JOIN rutas ON rutas.id = clientes.ruta_id ";

        Cursor cursor = db.rawQuery(query, null );
        if (cursor == null) return clientes;
        // On an empty result the cursor is closed before returning, so no cursor stays open on
        // that path.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return clientes;
        }
        do{
            String id  = cursor.getString(0);
            String nombre_completo  = cursor.getString(1);
            String direccion  = cursor.getString(2);
            String telefono  = cursor.getString(3);
            String garantias  = cursor.getString(4);
            String carpeta_comprobantes  = cursor.getString(5);
            String carpeta_garantias  = cursor.getString(6);
            String otras_referencias  = cursor.getString(7);
            String ruta_id  = cursor.getString(8);
            String poblacion_id  = cursor.getString(9);
            String colocadora_id  = cursor.getString(10);
            String created_at  = cursor.getString(11);
            String updated_at  = cursor.getString(12);
            // aval_id sits at 16, after update_comprobantes, update_garantias and prestanombre at
            // 13 to 15; those are read further down.
            String aval_id  = cursor.getString(16);

            String nombre_poblacion  = cursor.getString(17);
            String fecha_inicio  = cursor.getString(18);
            String fecha_fin  = cursor.getString(19);
            String nombre_ruta  = cursor.getString(20);
            String nombre_colocadora  = cursor.getString(21);
            // Positions 25 and 26 are the aliased copies of clientes.update_comprobantes and
            // update_garantias, so they hold the same values as positions 13 and 14.
            String update_comprobantes = cursor.getString(25);
            String update_garantias = cursor.getString(26);
            // A NULL prestanombre becomes "0", the same value the column default gives rows that
            // nueva inserts, so callers see "0" in both cases.
            String prestanombre = cursor.isNull(15) ? "0" : cursor.getString(15);

            Cliente clienteObtenidoDeBD = new Cliente(id, nombre_completo, direccion, telefono, garantias,
                    carpeta_comprobantes, carpeta_garantias, otras_referencias, ruta_id, poblacion_id, colocadora_id, created_at, updated_at, prestanombre, update_comprobantes,update_garantias, aval_id);

            clienteObtenidoDeBD.setNombre_poblacion(nombre_poblacion);
            clienteObtenidoDeBD.setFecha_inicio(fecha_inicio);
            // Position 19 is poblaciones.grupo, so despite the variable name the value goes to
            // setGrupo.
            clienteObtenidoDeBD.setGrupo(fecha_fin);
            clienteObtenidoDeBD.setNombre_ruta(nombre_ruta);
            clienteObtenidoDeBD.setNombre_colocadora(nombre_colocadora);


            clientes.add(clienteObtenidoDeBD);
        }while (cursor.moveToNext());
        cursor.close();
        return clientes;
    }

    /**
     * Uses the same join and position layout as obtener(), restricted to rows whose
     * clientes.ruta_id equals ruta and sorted by id descending. Here prestanombre is taken as
     * stored, without the NULL-to-"0" step.
     */
    public ArrayList<Cliente> obtener(String ruta)
    {
        ArrayList<Cliente> clientes = new ArrayList<>();
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();

        String query = "SELECT clientes.*, poblaciones.nombre_poblacion, poblaciones.fecha_inicio, poblaciones.grupo, rutas.nombre_ruta, colocadoras.nombre_completo as 'nombre_colocadora', colocadoras.status as 'status_colocadora', colocadoras.ruta_id as 'ruta_colocadora',  colocadoras.poblacion_id as 'poblacion_colocadora',  clientes.update_comprobantes as 'update_comprobantes_cliente',  clientes.update_garantias as 'update_garantias_cliente'  FROM clientes INNER JOIN poblaciones  ON poblaciones.id = clientes.poblacion_id  INNER JOIN colocadoras ON clientes.colocadora_id = colocadoras.id  INNER JOIN rutas ON rutas.id = clientes.ruta_id WHERE clientes.ruta_id = ? ORDER BY clientes.id desc";

        Cursor cursor = db.rawQuery(query, new String[]{ruta});
        if (cursor == null) return clientes;
        if (!cursor.moveToFirst()) {
            cursor.close();
            return clientes;
        }
        do{
            String id  = cursor.getString(0);
            String nombre_completo  = cursor.getString(1);
            String direccion  = cursor.getString(2);
            String telefono  = cursor.getString(3);
            String garantias  = cursor.getString(4);
            String carpeta_comprobantes  = cursor.getString(5);
            String carpeta_garantias  = cursor.getString(6);
            String otras_referencias  = cursor.getString(7);
            String ruta_id  = cursor.getString(8);
            String poblacion_id  = cursor.getString(9);
            String colocadora_id  = cursor.getString(10);
            String created_at  = cursor.getString(11);
            String updated_at  = cursor.getString(12);
            String aval_id  = cursor.getString(16);

            String nombre_poblacion  = cursor.getString(17);
            String fecha_inicio  = cursor.getString(18);
            String fecha_fin  = cursor.getString(19);
            String nombre_ruta  = cursor.getString(20);
            String nombre_colocadora  = cursor.getString(21);
            String status_colocadora  = cursor.getString(22);
            String ruta_colocadora  = cursor.getString(23);
            String poblacion_colocadora  = cursor.getString(24);
            String prestanombre  = cursor.getString(15);
            String update_comprobantes  = cursor.getString(25);
            String update_garantias  = cursor.getString(26);

            Cliente clienteObtenidoDeBD = new Cliente(id, nombre_completo, direccion, telefono, garantias,
                    carpeta_comprobantes, carpeta_garantias, otras_referencias, ruta_id, poblacion_id, colocadora_id, created_at, updated_at, prestanombre , update_comprobantes, update_garantias, aval_id);

            // The joined names are set after construction because the Cliente constructor takes
            // only the clientes columns.
            clienteObtenidoDeBD.setNombre_poblacion(nombre_poblacion);
            clienteObtenidoDeBD.setFecha_inicio(fecha_inicio);
            clienteObtenidoDeBD.setGrupo(fecha_fin);
            clienteObtenidoDeBD.setNombre_ruta(nombre_ruta);
            clienteObtenidoDeBD.setNombre_colocadora(nombre_colocadora);


            clientes.add(clienteObtenidoDeBD);
        }while (cursor.moveToNext());
        cursor.close();
        return clientes;
    }

    /**
     * Returns nombre_completo of the first row with this id, or null when there is none.
     * getNombreCliente runs the identical query and gives the same result.
     */
    public String getNombre(String id) {
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        String query = "SELECT nombre_completo FROM clientes WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{id});

        if (cursor.moveToFirst()) {
            String nombre = cursor.getString(0);
            cursor.close();
            return nombre;
        }

        cursor.close();
        return null;
    }

    /**
     * Returns the client's ruta_id, or an empty string when no row has that id.
     * getClientePoblacion and getClienteColocadora follow the same pattern for their own columns.
     */
    public String getClienteRuta(String cid) {
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        String query = "SELECT ruta_id FROM clientes WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{cid});

        String valor = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return valor;
    }

    public String getClientePoblacion(String cid) {
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        String query = "SELECT poblacion_id FROM clientes WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{cid});

        String valor = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return valor;
    }

    public String getClienteColocadora(String cid) {
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        String query = "SELECT colocadora_id FROM clientes WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{cid});

        String valor = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return valor;
    }

    public String getNombreCliente(String id) {
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        String query = "SELECT nombre_completo FROM clientes WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{id});

        if (cursor.moveToFirst()) {
            String nombre = cursor.getString(0);
            cursor.close();
            return nombre;
        }

        cursor.close();
        return null;
    }

    /**
     * Looks the client up by nombre_completo rather than by id and returns its prestanombre, or an
     * empty string when no client has that name. With duplicate names, the first row the query
     * yields is used.
     */
    public String getPrestaNombreFromAvalEnCliente(String nombre) {
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        String query = "SELECT prestanombre FROM clientes WHERE nombre_completo = ?";
        Cursor cursor = db.rawQuery(query, new String[]{nombre});
        String prestanombre = "";
        if (cursor.moveToFirst()) {
            prestanombre = cursor.getString(0);
        }
        cursor.close();
        return prestanombre;
    }
}
