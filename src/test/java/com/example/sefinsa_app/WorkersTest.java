/*
 * Each test sets a session with user 1, profile ADMINISTRADOR and routes 1,2. It clears the
 * workers' static flags, enqueues one or more workers and waits with TestSupport.esperar, which
 * releases their constraints and idles the main looper. Results are checked on both sides: local
 * rows through a new DatabaseHelper, server rows through StubBackend.table. The tests cover full
 * loads, two-way updates decided by updated_at, the upload of loans and payments created on the
 * device, an update that fetches nothing, and a retry when offline.
 */
package com.example.sefinsa_app;

import static com.example.sefinsa_app.TestSupport.esperar;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.UUID;

import backend.StubBackend;

/** The four sync workers, run through WorkManager as the app enqueues them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        TestSupport.iniciar();
        // These are the session values the workers read; anEmptyAvalesUpdateStillReportsCompletion
        // overrides the routes.
        context.getSharedPreferences("sesion", Context.MODE_PRIVATE).edit()
                .putString("id", "1").putString("nombre_perfil", "ADMINISTRADOR").putString("rutas", "1,2").commit();
        // The flags are static and the waits poll them, so each test starts with them false. With
        // allDataLoaded false the next run is a full load; the update test sets it true to get an
        // update run.
        PrestamosWorker.allDataLoadedPrestamos = false;
        PrestamosWorker.isTaskPrestamosCompleted = false;
        AvalesWorker.allDataLoadedAvales = false;
        AvalesWorker.isTaskAvalesCompleted = false;
        ClientesWorker.allDataLoadedClientes = false;
        ClientesWorker.isTaskClientesCompleted = false;
        PagosWorker.allDataLoadedPagos = false;
        PagosWorker.isTaskPagosCompleted = false;
    }

    /**
     * Opens a writable database through a new DatabaseHelper on every call.
     */
    private SQLiteDatabase db() {
        return new DatabaseHelper(context).getWritableDatabase();
    }

    private long filas(String tabla) {
        return DatabaseUtils.queryNumEntries(db(), tabla);
    }

    /**
     * Returns the first column of the first row as a string, for single-value checks.
     */
    private String valor(String sql, String... args) {
        return DatabaseUtils.stringForQuery(db(), sql, args);
    }

    @Test
    public void fullLoadsFillEachTableFromTheServer() {
        PrestamosWorker.enqueueWork(context);
        esperar(() -> PrestamosWorker.isTaskPrestamosCompleted);
        // 13 loans, 8 avales and 16 clients are the counts StubBackend's data yields for this
        // session.
        assertEquals(13, filas("prestamos"));

        AvalesWorker.enqueueWork(context);
        esperar(() -> AvalesWorker.isTaskAvalesCompleted);
        assertEquals(8, filas("avales"));

        ClientesWorker.enqueueWork(context);
        esperar(() -> ClientesWorker.isTaskClientesCompleted);
        assertEquals(16, filas("clientes"));

        PagosWorker.enqueueWork(context);
        // The payments wait polls the table's row count rather than PagosWorker's flag; 56 rows
        // are expected.
        esperar(() -> filas("pagos") == 56);
        assertEquals("Semana 2", valor("SELECT concepto FROM pagos WHERE id = 2"));
    }

    @Test
    public void updateRunPullsNewerServerRowsAndPushesNewerLocalRows() {
        ClientesWorker.enqueueWork(context);
        esperar(() -> ClientesWorker.isTaskClientesCompleted);

        // Server index 0, local id 1, gets a new phone and a later updated_at. Local id 2 gets a
        // new address with an updated_at a month later still, so each side holds the newer copy of
        // one row.
        JsonObject servidor = StubBackend.table("clientes").get(0).getAsJsonObject();
        servidor.addProperty("telefono", "5559990000");
        servidor.addProperty("updated_at", "2030-01-01 08:00:00");
        db().execSQL("UPDATE clientes SET direccion = 'Calle Nueva 5', updated_at = '2030-02-01 08:00:00' WHERE id = 2");

        // Setting allDataLoaded true turns the next run into an update. Resetting the completion
        // flag keeps the wait from passing on the first run's value.
        ClientesWorker.allDataLoadedClientes = true;
        ClientesWorker.isTaskClientesCompleted = false;
        ClientesWorker.enqueueWork(context);
        // The wait also needs the address to appear on server index 1, id 2, so the push is
        // checked as well as the pull.
        esperar(() -> ClientesWorker.isTaskClientesCompleted
                && "Calle Nueva 5".equals(StubBackend.table("clientes").get(1).getAsJsonObject().get("direccion").getAsString()));
        assertEquals("5559990000", valor("SELECT telefono FROM clientes WHERE id = 1"));
    }

    @Test
    public void aLoanCreatedOnTheDeviceIsSentAndTakesTheServersId() {
        PrestamosWorker.enqueueWork(context);
        esperar(() -> PrestamosWorker.isTaskPrestamosCompleted);
        // Loan 900001 with status 8, plus one payment that points to it, both created on the
        // device.
        db().execSQL("INSERT INTO prestamos (id, cliente_id, aval_id, grupo_poblacion, monto_prestado, pago_semanal, fecha_prestamo, modalidad_semanas, numero_tarjeton, status, updated_at) "
                + "VALUES (900001, '15', '7', '2', '4000.00', '300.00', '2024-06-03', '1', '777', 8, '2024-06-03 09:00:00')");
        db().execSQL("INSERT INTO pagos (id, prestamo_id, semana, status) VALUES (900001, '900001', 1, 0)");

        PrestamosWorker.enqueueWork(context);
        // The wait ends when no status 8 loan remains. The loan then carries the server's id 15,
        // and its payment's prestamo_id has been rewritten to match.
        esperar(() -> "0".equals(valor("SELECT COUNT(*) FROM prestamos WHERE status = 8")));
        assertEquals("15", valor("SELECT id FROM prestamos WHERE numero_tarjeton = '777'"));
        assertEquals("15", valor("SELECT prestamo_id FROM pagos WHERE id = 900001"));
        assertEquals("777", StubBackend.table("prestamos").get(14).getAsJsonObject().get("numero_tarjeton").getAsString());
    }

    @Test
    public void aPendingPaymentIsSentAndMarkedSynced() {
        PagosWorker.enqueueWork(context);
        esperar(() -> filas("pagos") == 56);
        // Setting sinc 1 and a later updated_at marks the week-4 payment of loan 1 as changed on
        // the device.
        db().execSQL("UPDATE pagos SET status = 1, cantidad_normal_pagada = '260.00', folio = '9001', sinc = 1, "
                + "updated_at = '2030-01-01 09:00:00' WHERE prestamo_id = '1' AND semana = 4");

        PagosWorker.enqueueWork(context);
        // The wait ends when no row has sinc 1; server index 3 holds that payment.
        esperar(() -> "0".equals(valor("SELECT COUNT(*) FROM pagos WHERE sinc = 1")));
        JsonObject servidor = StubBackend.table("pagos").get(3).getAsJsonObject();
        assertEquals("1", servidor.get("status").getAsString());
        assertEquals("9001", servidor.get("folio").getAsString());
        // Exactly one local row remains for that loan and week, so the round trip left no
        // duplicate.
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM pagos WHERE prestamo_id = '1' AND semana = 4", null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
    }

    @Test
    public void anEmptyAvalesUpdateStillReportsCompletion() {
        // Route 3 with allDataLoaded true gives an update run with no avales to fetch. The flag
        // must still be set, or esperar fails after 30 seconds.
        context.getSharedPreferences("sesion", Context.MODE_PRIVATE).edit().putString("rutas", "3").commit();
        AvalesWorker.allDataLoadedAvales = true;
        AvalesWorker.enqueueWork(context);
        esperar(() -> AvalesWorker.isTaskAvalesCompleted);
    }

    @Test
    public void aRunWhileOfflineIsRetriedLater() throws Exception {
        // No active network is set for both workers.
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AvalesWorker.enqueueWork(context);
        PrestamosWorker.enqueueWork(context);
        for (String nombre : new String[]{"AvalesWorker", "PrestamosWorker"}) {
            // setAllConstraintsMet runs each worker at once through the synchronous executor.
            // Afterwards the work is ENQUEUED again with one attempt counted: the worker asked for
            // a retry, and WorkManager holds it until its backoff delay passes. The worker's name
            // is the assertion message.
            UUID id = WorkManager.getInstance(context).getWorkInfosForUniqueWork(nombre).get().get(0).getId();
            WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(id);
            WorkInfo info = WorkManager.getInstance(context).getWorkInfoById(id).get();
            assertEquals(nombre, WorkInfo.State.ENQUEUED, info.getState());
            assertEquals(nombre, 1, info.getRunAttemptCount());
        }
    }
}
