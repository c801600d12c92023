package com.example.sefinsa_app;

import android.app.Application;

import androidx.work.WorkManager;

import java.util.Locale;

/**
 * Sets the default locale to US at process start, before any activity formats text.
 */
public class Sefinsa extends Application
{
    @Override
    public void onCreate() {
        super.onCreate();

        // Configurar el lenguaje a inglés
        Locale.setDefault(Locale.US);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        WorkManager.getInstance(this).cancelAllWork();
    }
}
