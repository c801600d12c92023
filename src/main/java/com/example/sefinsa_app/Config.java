package com.example.sefinsa_app;

/**
 * Server base address, kept with its trailing slash.
 */
public class Config {
    // Dirección de acceso al servidor
    public static final String URL = "https://sw.acme.example/php/";

}
