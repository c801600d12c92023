/*
 * Describes one modality record as eleven String fields, filled through setters after the empty
 * constructor. No field is validated or derived from another, and toString turns cantidad into a
 * short label.
 */
package com.example.sefinsa_app.models;

public class Modalidad {
    private String id;
    private String abono_descripcion;
    private String cantidad;
    private String cantidad_abono;
    private String tipo_cantidad;
    /**
     * de and por_cada are stored and returned unchanged; this class does not combine them with
     * cantidad_abono or any other field.
     */
    private String de;
    private String por_cada;
    private String interes;
    private String tipo_abono;
    private String semana_renovacion;
    private String status;

    /**
     * Leaves all eleven fields null; every value comes from a setter.
     */
    public Modalidad() {
    }

    public String getCantidad_abono() {
        return cantidad_abono;
    }

    public void setCantidad_abono(String cantidad_abono) {
        this.cantidad_abono = cantidad_abono;
    }

    public String getTipo_cantidad() {
        return tipo_cantidad;
    }

    public void setTipo_cantidad(String tipo_cantidad) {
        this.tipo_cantidad = tipo_cantidad;
    }

    public String getDe() {
        return de;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public String getPor_cada() {
        return por_cada;
    }

    public void setPor_cada(String por_cada) {
        this.por_cada = por_cada;
    }

    public String getAbono_descripcion() {
        return abono_descripcion;
    }

    public void setAbono_descripcion(String abono_descripcion) {
        this.abono_descripcion = abono_descripcion;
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

    public String getTipo_abono() {
        return tipo_abono;
    }

    public void setTipo_abono(String tipo_abono) {
        this.tipo_abono = tipo_abono;
    }

    public String getSemana_renovacion() {
        return semana_renovacion;
    }

    public void setSemana_renovacion(String semana_renovacion) {
        this.semana_renovacion = semana_renovacion;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Appends " semanas" to cantidad, so cantidad "12" gives "12 semanas". If cantidad was
        // never set, string concatenation yields "null semanas" rather than throwing.
        return cantidad+" semanas";
    }

}
