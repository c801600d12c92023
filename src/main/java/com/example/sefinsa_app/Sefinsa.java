package com.example.sefinsa_app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.Locale;

/**
 * Sets the default locale to US at process start, before any activity formats text. WorkManager
 * starts on first use with the configuration given here.
 */
public class Sefinsa extends Application implements Configuration.Provider
{
    @Override
    public void onCreate() {
        super.onCreate();

        // Configurar el lenguaje a inglés
        Locale.setDefault(Locale.US);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        WorkManager.getInstance(this).cancelAllWork();
    }
}
