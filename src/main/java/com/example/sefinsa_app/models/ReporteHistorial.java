/*
 * ReporteHistorial is a mutable row for the history report. It holds loan-level text fields plus a
 * map from week number to that week's detail text. Callers fill the map with setDetalleSemana, one
 * entry per week, and getEstadoPagoSemana turns a week's detail into a numeric payment state by
 * reading its second segment. Some fields, such as prestamo_id, balance_original and pago_status,
 * can be set but are never read in this class.
 */
package com.example.sefinsa_app.models;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of the payment history: a loan and the detail text of each of its weeks, keyed
 * from week 1. A detail reads "date<br>status label<br>folio<br>pending<br>type".
 */
public class ReporteHistorial {
    private String tarjeton;
    private String nombre_completo;
    private String monto_prestado;
    private String pago_semanal;
    private String prestamo_id;
    private String modalidad_semanas;
    private String status;
    private String balance_original;
    private String ruta_id;
    private String poblacion_id;
    private String nombre_poblacion;
    private String grupo;
    private String pago_status;
    /**
     * The map is created with the object, so it is never null. It starts empty, and a week not yet
     * added reads as code 4.
     */
    private Map<Integer, String> detallesSemanas = new HashMap<>();

    public String getTarjeton() {
        return tarjeton;
    }

    public void setTarjeton(String tarjeton) {
        this.tarjeton = tarjeton;
    }

    public String getNombre_completo() {
        return nombre_completo;
    }

    public void setNombre_completo(String nombre_completo) {
        this.nombre_completo = nombre_completo;
    }

    public String getMonto_prestado() {
        return monto_prestado;
    }

    public void setMonto_prestado(String monto_prestado) {
        this.monto_prestado = monto_prestado;
    }

    public String getPago_semanal() {
        return pago_semanal;
    }

    public void setPago_semanal(String pago_semanal) {
        this.pago_semanal = pago_semanal;
    }

    /**
     * prestamo_id has a setter but no getter in this class.
     */
    public void setPrestamo_id(String prestamo_id) {
        this.prestamo_id = prestamo_id;
    }

    public String getModalidad_semanas() {
        return modalidad_semanas;
    }

    public void setModalidad_semanas(String modalidad_semanas) {
        this.modalidad_semanas = modalidad_semanas;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBalance_original(String balance_original) {
        this.balance_original = balance_original;
    }

    public String getRuta_id() {
        return ruta_id;
    }

    public void setRuta_id(String ruta_id) {
        this.ruta_id = ruta_id;
    }

    public String getPoblacion_id() {
        return poblacion_id;
    }

    public void setPoblacion_id(String poblacion_id) {
        this.poblacion_id = poblacion_id;
    }

    public String getNombre_poblacion() {
        return nombre_poblacion;
    }

    public void setNombre_poblacion(String nombre_poblacion) {
        this.nombre_poblacion = nombre_poblacion;
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public void setPago_status(String pago_status) {
        this.pago_status = pago_status;
    }

    /**
     * This returns the live map, not a copy. Entries a caller adds or removes change this row
     * directly.
     */
    public Map<Integer, String> getDetallesSemanas() {
        return detallesSemanas;
    }

    /**
     * A second call for the same week replaces the earlier detail, because HashMap.put keeps only
     * one value per key.
     */
    public void setDetalleSemana(int semana, String detalle) {
        detallesSemanas.put(semana, detalle);
    }

    /**
     * The week's payment state from its status label: -1 not paid, 0 current, 1 on time, 2 skipped,
     * 3 with fine; 4 for a week with no payment row.
     */
    public int getEstadoPagoSemana(int semana) {
        String detalle = detallesSemanas.get(semana);
        // A missing week is checked before splitting, so an absent key gives 4 and never a
        // NullPointerException.
        if (detalle == null) return 4;
        // For the detail "fecha<br>Pago con multa<br>folio<br>pendiente<br>tipo", the split gives
        // five parts, and part 1 is "Pago con multa", so the method returns 3.
        String[] partes = detalle.split("<br>");
        // A detail with no "<br>" yields a single part, so the label is left empty and falls
        // through to the default.
        String etiqueta = partes.length > 1 ? partes[1] : "";
        // The labels must match exactly, including accents and case. Any other text, such as "pago
        // a tiempo" in lower case, gives 0.
        switch (etiqueta) {
            case "No pagó": return -1;
            case "Pago a tiempo": return 1;
            case "Pago omitido": return 2;
            case "Pago con multa": return 3;
            default: return 0;
        }
    }
}
