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

    public PagosHechos() {
    }

    public PagosHechos(String poblacion, String cliente, String folio, String concepto, String cobro) {
        this.poblacion = poblacion;
        this.cliente = cliente;
        this.folio = folio;
        this.concepto = concepto;
        this.cobro = cobro;
    }

    public String getPoblacion() {
        return poblacion;
    }

    public void setPoblacion(String poblacion) {
        this.poblacion = poblacion;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public String getConcepto() {
        return concepto;
    }

    public void setConcepto(String concepto) {
        this.concepto = concepto;
    }

    public String getCobro() {
        return cobro;
    }

    public void setCobro(String cobro) {
        this.cobro = cobro;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
