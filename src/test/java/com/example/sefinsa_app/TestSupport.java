package com.example.sefinsa_app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestDriver;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

/** Starts the backend stand-in once, before the app reads its address, and waits on the app. */
public final class TestSupport {
    static {
        try {
            StubBackend.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private TestSupport() {
    }

    /**
     * Call before each test: the stand-in holds its seed data again, WorkManager runs work at once
     * through its test driver, and the permissions the login screen asks for are granted.
     */
    public static void iniciar() {
        try {
            StubBackend.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Context context = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build());
        // Android creates the manifest's providers when the app starts; Robolectric on first use.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.example.sefinsa_app.com.squareup.picasso");
        // The sync workers only run from 07:00 to 22:59 device time: put the device at noon.
        int horaUtc = java.time.Instant.now().atZone(java.time.ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - horaUtc)));
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Runs the app until the condition holds: the main looper (where the server's answers arrive)
     * with its clock moving on, and the background work the app has enqueued, as a connected
     * device would run it (work waiting for a delay keeps waiting).
     */
    public static void esperar(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 30000;
        while (!condicion.getAsBoolean()) {
            correrTrabajos();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (System.currentTimeMillis() > fin) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void correrTrabajos() {
        Context context = ApplicationProvider.getApplicationContext();
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(context);
        try {
            for (String nombre : new String[]{"PrestamosWorker", "AvalesWorker", "ClientesWorker", "PagosWorker"}) {
                for (WorkInfo info : WorkManager.getInstance(context).getWorkInfosForUniqueWork(nombre).get()) {
                    if (info.getState() == WorkInfo.State.ENQUEUED) {
                        driver.setAllConstraintsMet(info.getId());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
