/*
 * Holds one row of a general report as nine text fields, each reached through a getter and setter
 * pair. There is no declared constructor, so the default one leaves every field null until it is
 * set. Values are stored and returned as given, with no parsing or checks, and toString renders
 * them in declaration order.
 */
package com.example.sefinsa_app.models;

public class ReporteGeneral {
    /**
     * The fields have package access, so other classes in this package can read or write them
     * directly without the setters. The accessors add no logic, so both routes give the same
     * result.
     */
    String nombre_poblacion;
    String fecha_pago_realizada;
    String nombre_completo;
    String folio;
    String concepto;
    /**
     * pago and pago_multa are separate strings. Nothing here adds them together or checks that
     * either is numeric.
     */
    String pago;
    String pago_multa;
    String semana;
    String nombre_ruta;

    public String getNombre_poblacion() {
        return nombre_poblacion;
    }

    public void setNombre_poblacion(String nombre_poblacion) {
        this.nombre_poblacion = nombre_poblacion;
    }

    public String getFecha_pago_realizada() {
        return fecha_pago_realizada;
    }

    public void setFecha_pago_realizada(String fecha_pago_realizada) {
        this.fecha_pago_realizada = fecha_pago_realizada;
    }

    public String getNombre_completo() {
        return nombre_completo;
    }

    public void setNombre_completo(String nombre_completo) {
        this.nombre_completo = nombre_completo;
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

    public String getPago() {
        return pago;
    }

    public void setPago(String pago) {
        this.pago = pago;
    }

    public String getSemana() {
        return semana;
    }

    public void setSemana(String semana) {
        this.semana = semana;
    }

    public String getPago_multa() {
        return pago_multa;
    }

    public void setPago_multa(String pago_multa) {
        this.pago_multa = pago_multa;
    }

    public String getNombre_ruta() {
        return nombre_ruta;
    }

    public void setNombre_ruta(String nombre_ruta) {
        this.nombre_ruta = nombre_ruta;
    }

    /**
     * Prints every field in declaration order, which differs from the accessor order, where
     * semana's methods come before pago_multa's. Null fields appear as 'null'.
     */
    @Override
    public String toString() {
        return "ReporteGeneral{" +
                "nombre_poblacion='" + nombre_poblacion + '\'' +
                ", fecha_pago_realizada='" + fecha_pago_realizada + '\'' +
                ", nombre_completo='" + nombre_completo + '\'' +
                ", folio='" + folio + '\'' +
                ", concepto='" + concepto + '\'' +
                ", pago='" + pago + '\'' +
                ", pago_multa='" + pago_multa + '\'' +
                ", semana='" + semana + '\'' +
                ", nombre_ruta='" + nombre_ruta + '\'' +
                '}';
    }
}
