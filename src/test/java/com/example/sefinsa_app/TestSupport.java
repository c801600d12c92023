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

import java.io.IOException;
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
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Runs the main looper until the condition holds (the app's answers arrive there). */
    public static void esperar(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 20000;
        while (!condicion.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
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
}
