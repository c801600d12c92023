/*
 * Defines the sefinsa.db schema and turns the most recently updated rows of avales, clientes,
 * prestamos and pagos into model objects. SQLiteOpenHelper calls onCreate the first time the file
 * is opened, and calls onUpgrade when VERSION_BD is higher than the stored version. Both paths run
 * the same CREATE TABLE IF NOT EXISTS statements, so tables that already exist keep their rows and
 * their columns. Each getLast helper opens the database, reads columns by name through texto, and
 * closes the cursor and the database before it returns.
 */
package com.example.sefinsa_app.migrations;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.sefinsa_app.models.Aval;
import com.example.sefinsa_app.models.Cliente;
import com.example.sefinsa_app.models.Pago;
import com.example.sefinsa_app.models.Prestamo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local SQLite database. It creates the tables that the workers, the screens and the
 * controllers share. Some controllers also create tables where they are missing: their own (folios,
 * RMD, reports) and clientes, avales and colocadoras.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NOMBRE_BD = "sefinsa.db";
    /**
     * Raising this number makes onUpgrade run. onUpgrade only creates tables that are missing, so
     * a column added to an existing CREATE statement does not reach devices that already have that
     * table.
     */
    private static final int VERSION_BD = 1;

    public DatabaseHelper(Context context) {
        super(context, NOMBRE_BD, null, VERSION_BD);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each id is an INTEGER PRIMARY KEY, which aliases the rowid and keeps the id it is given.
        // Most other columns are TEXT, so amounts, dates and foreign ids are stored and sorted as
        // strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS avales(id INTEGER PRIMARY KEY, nombre_completo text, direccion text, telefono text, garantias text, carpeta_comprobantes text, carpeta_garantias  text, otras_referencias text, created_at text, updated_at text, ruta_id text, poblacion_id text, colocadora_id TEXT, update_comprobantes TEXT, update_garantias TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS clientes(id integer PRIMARY KEY, nombre_completo text, direccion text, telefono text, garantias text, carpeta_comprobantes text, carpeta_garantias  text, otras_referencias text, ruta_id text, poblacion_id text, colocadora_id text, created_at text, updated_at text, update_comprobantes TEXT, update_garantias TEXT, prestanombre TEXT DEFAULT '0', aval_id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS prestamos(id INTEGER PRIMARY KEY, cliente_id TEXT, direccion_cliente TEXT, telefono_cliente TEXT, ruta_id TEXT, poblacion_id TEXT, colocadora_id TEXT, aval_id TEXT, grupo_poblacion TEXT, monto_prestado TEXT, pago_semanal TEXT, fecha_prestamo TEXT, modalidad_semanas TEXT, numero_tarjeton TEXT, status INTEGER, created_at TEXT, updated_at TEXT)");
        // sinc defaults to 0 for rows inserted without it. getLast100PagosFromSQLite selects every
        // column but does not copy sinc into Pago.
        db.execSQL("CREATE TABLE IF NOT EXISTS pagos(id INTEGER PRIMARY KEY, prestamo_id TEXT, cantidad_esperada_pago TEXT, cantidad_normal_pagada TEXT, cantidad_multa TEXT, cantidad_pendiente TEXT, cantidad_total_pagada TEXT, concepto TEXT, fecha_pago TEXT, fecha_pago_realizada TEXT, folio TEXT, semana INTEGER, balance TEXT, empleado_id TEXT, status INTEGER, updated_at TEXT, tipo_pago TEXT, recuperado TEXT, sinc INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS rutas(id INTEGER PRIMARY KEY, nombre_ruta TEXT, status TEXT, created_at TEXT, updated_at TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS poblaciones(id INTEGER PRIMARY KEY, nombre_poblacion TEXT, primer_hora_limite TEXT, segunda_hora_limite TEXT, primer_dia_cobro TEXT, monto_multa TEXT, grupo TEXT, fecha_inicio TEXT, ruta_id TEXT, created_at TEXT, updated_at TEXT)");
        // colocadoras uses AUTOINCREMENT, so a row inserted without an id gets a new id that is
        // larger than any id used before in that table.
        db.execSQL("CREATE TABLE IF NOT EXISTS colocadoras(id integer primary key autoincrement, nombre_completo text, direccion text, telefono text, status text, ruta_id text, poblacion_id text, created_at text, updated_at text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS configuracion_semanas(id INTEGER PRIMARY KEY, cantidad TEXT, interes TEXT, tipo_abono TEXT, semana_renovacion TEXT, status TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** The 30 avales changed most recently on this device or by the last download. */
    public List<Aval> getLast30AvalesFromSQLite() {
        List<Aval> avales = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // updated_at is TEXT, so ORDER BY compares strings character by character. This follows
        // time order only when every value uses the same zero-padded layout: for example "10"
        // sorts after "09", but before "9". Rows with a null updated_at sort last under DESC.
        Cursor c = db.rawQuery("SELECT * FROM avales ORDER BY updated_at DESC LIMIT 30", null);
        while (c.moveToNext()) {
            avales.add(new Aval(texto(c, "id"), texto(c, "nombre_completo"), texto(c, "direccion"), texto(c, "telefono"),
                    texto(c, "garantias"), texto(c, "carpeta_comprobantes"), texto(c, "carpeta_garantias"),
                    texto(c, "otras_referencias"), texto(c, "created_at"), texto(c, "updated_at"), texto(c, "ruta_id"),
                    texto(c, "poblacion_id"), texto(c, "colocadora_id"), texto(c, "update_comprobantes"), texto(c, "update_garantias")));
        }
        c.close();
        // The database is closed here. The next getReadableDatabase call on this helper opens it
        // again.
        db.close();
        return avales;
    }

    /** The 30 clientes changed most recently. */
    public List<Cliente> getLast30ClientesFromSQLite() {
        List<Cliente> clientes = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM clientes ORDER BY updated_at DESC LIMIT 30", null);
        while (c.moveToNext()) {
            clientes.add(new Cliente(texto(c, "id"), texto(c, "nombre_completo"), texto(c, "direccion"), texto(c, "telefono"),
                    texto(c, "garantias"), texto(c, "carpeta_comprobantes"), texto(c, "carpeta_garantias"),
                    texto(c, "otras_referencias"), texto(c, "ruta_id"), texto(c, "poblacion_id"), texto(c, "colocadora_id"),
                    texto(c, "created_at"), texto(c, "updated_at"), texto(c, "prestanombre"), texto(c, "update_comprobantes"),
                    texto(c, "update_garantias"), texto(c, "aval_id")));
        }
        c.close();
        db.close();
        return clientes;
    }

    /** The 40 prestamos changed most recently. */
    public List<Prestamo> getLast40PrestamosFromSQLite() {
        List<Prestamo> prestamos = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM prestamos ORDER BY updated_at DESC LIMIT 40", null);
        while (c.moveToNext()) {
            // Prestamo is filled through setters instead of a constructor. The INTEGER status
            // column still arrives as text, so a stored 1 becomes "1".
            Prestamo p = new Prestamo();
            p.setId(texto(c, "id"));
            p.setCliente_id(texto(c, "cliente_id"));
            p.setDireccion_cliente(texto(c, "direccion_cliente"));
            p.setTelefono_cliente(texto(c, "telefono_cliente"));
            p.setRuta_id(texto(c, "ruta_id"));
            p.setPoblacion_id(texto(c, "poblacion_id"));
            p.setColocadora_id(texto(c, "colocadora_id"));
            p.setAval_id(texto(c, "aval_id"));
            p.setGrupo_poblacion(texto(c, "grupo_poblacion"));
            p.setMonto_prestado(texto(c, "monto_prestado"));
            p.setPago_semanal(texto(c, "pago_semanal"));
            p.setFecha_prestamo(texto(c, "fecha_prestamo"));
            p.setModalidad_semanas(texto(c, "modalidad_semanas"));
            p.setNumero_tarjeton(texto(c, "numero_tarjeton"));
            p.setStatus(texto(c, "status"));
            p.setCreated_at(texto(c, "created_at"));
            p.setUpdated_at(texto(c, "updated_at"));
            prestamos.add(p);
        }
        c.close();
        db.close();
        return prestamos;
    }

    /** The 100 pagos changed most recently. */
    public List<Pago> getLast100PagosFromSQLite() {
        List<Pago> pagos = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM pagos ORDER BY updated_at DESC LIMIT 100", null);
        while (c.moveToNext()) {
            Pago p = new Pago();
            p.setId(texto(c, "id"));
            p.setPrestamo_id(texto(c, "prestamo_id"));
            p.setCantidad_esperada_pago(texto(c, "cantidad_esperada_pago"));
            p.setCantidad_normal_pagada(texto(c, "cantidad_normal_pagada"));
            p.setCantidad_multa(texto(c, "cantidad_multa"));
            p.setCantidad_pendiente(texto(c, "cantidad_pendiente"));
            p.setCantidad_total_pagada(texto(c, "cantidad_total_pagada"));
            p.setConcepto(texto(c, "concepto"));
            p.setFecha_pago(texto(c, "fecha_pago"));
            p.setFecha_pago_realizada(texto(c, "fecha_pago_realizada"));
            p.setFolio(texto(c, "folio"));
            // semana is an INTEGER column, but getString converts it to text before it is stored
            // in Pago.
            p.setSemana(texto(c, "semana"));
            p.setBalance(texto(c, "balance"));
            p.setEmpleado_id(texto(c, "empleado_id"));
            p.setStatus(texto(c, "status"));
            p.setUpdated_at(texto(c, "updated_at"));
            p.setTipo_pago(texto(c, "tipo_pago"));
            p.setRecuperado(texto(c, "recuperado"));
            pagos.add(p);
        }
        c.close();
        db.close();
        return pagos;
    }

    private static String texto(Cursor c, String columna) {
        // Looking columns up by name keeps these reads independent of column position in SELECT *.
        // getColumnIndexOrThrow throws IllegalArgumentException if a named column is absent, for
        // example when an older table lacks a column that onCreate now declares.
        return c.getString(c.getColumnIndexOrThrow(columna));
    }
}
