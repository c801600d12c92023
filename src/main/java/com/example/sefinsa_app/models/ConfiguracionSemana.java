/*
 * Carries one weekly-setting record as six String fields. A single all-fields constructor fills
 * them, and plain getters and setters read or replace them. No value is parsed, checked or
 * derived, so quantities and rates stay text, and callers must convert them themselves.
 */
package com.example.sefinsa_app.models;

public class ConfiguracionSemana {
    private String id;
    private String cantidad;
    private String interes;
    private String tipo_abono;
    private String semana_renovacion;
    private String status;

    /**
     * Arguments are assigned by position. With no no-argument constructor, every instance starts
     * with all six values exactly as given, null included.
     */
    public ConfiguracionSemana(String id, String cantidad, String interes, String tipo_abono, String semana_renovacion, String status) {
        this.id = id;
        this.cantidad = cantidad;
        this.interes = interes;
        this.tipo_abono = tipo_abono;
        this.semana_renovacion = semana_renovacion;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCantidad() {
        return cantidad;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public String getInteres() {
        return interes;
    }

    public void setInteres(String interes) {
        this.interes = interes;
    }

    /**
     * The accessors for tipo_abono and semana_renovacion capitalise the part after the underscore
     * in their names.
     */
    public String getTipo_Abono() {
        return tipo_abono;
    }

    public void setTipo_Abono(String tipo_abono) {
        this.tipo_abono = tipo_abono;
    }

    public String getSemana_Renovacion() {
        return semana_renovacion;
    }

    public void setSemana_Renovacion(String semana_renovacion) {
        this.semana_renovacion = semana_renovacion;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
