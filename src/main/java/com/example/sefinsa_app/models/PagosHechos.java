package com.example.sefinsa_app.models;

import com.google.gson.Gson;

/**
 * A payment made during the day, as listed on the daily receipt. toString() gives its JSON,
 * which the printer code reads back with Gson.
 */
public class PagosHechos {
    private String poblacion;
    private String cliente;
    private String folio;
    private String concepto;
    private String cobro;

    public String getPoblacion() {
        return poblacion;
    }

    public String getCliente() {
        return cliente;
    }

    public String getFolio() {
        return folio;
    }

    public String getConcepto() {
        return concepto;
    }

    public String getCobro() {
        return cobro;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
