/*
 * Pago is a mutable bean for one weekly payment row. Every server value is kept as text, and there
 * is a getter and setter for each field except the three name fields, which have getters only. No
 * field is checked or converted, so parsing amounts and dates, and reading the status code, is
 * left to whoever uses the object.
 */
package com.example.sefinsa_app.models;

/**
 * One weekly payment of a loan. Amounts are Strings as the server sends them; fecha_pago is
 * yyyy-MM-dd. status: -1 not paid, 0 current, 1 on time, 2 skipped, 3 with fine.
 * selected is screen state only, so Gson neither reads nor writes it.
 */
public class Pago {
    private String id;
    private String prestamo_id;
    /**
     * The amount fields are kept as the server's text. Any sum or comparison must parse them
     * first, and a null or malformed value fails only at that point, not when it is stored here.
     */
    private String cantidad_esperada_pago;
    private String cantidad_normal_pagada;
    private String cantidad_multa;
    private String cantidad_pendiente;
    private String cantidad_total_pagada;
    private String concepto;
    /**
     * Because the format is yyyy-MM-dd, comparing two of these strings as text orders them by
     * date. For example, "2023-04-09" sorts before "2023-10-01".
     */
    private String fecha_pago;
    private String fecha_pago_realizada;
    private String folio;
    private String semana;
    private String balance;
    private String empleado_id;
    /**
     * status holds the code as text. It must be compared with strings such as "1", not with the
     * number 1; parse it first if a numeric check is needed.
     */
    private String status;
    private String updated_at;
    private String tipo_pago;
    private String recuperado;
    /**
     * These three name fields have no setters. Code can only read them, and they hold whatever the
     * loaded data put there, or null.
     */
    private String nombre_ruta;
    private String nombre_poblacion;
    private String nombre_completo;
    /**
     * Because the field is transient it is not restored with the other fields. A freshly built
     * Pago therefore always starts unselected.
     */
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrestamo_id() {
        return prestamo_id;
    }

    public void setPrestamo_id(String prestamo_id) {
        this.prestamo_id = prestamo_id;
    }

    public String getCantidad_esperada_pago() {
        return cantidad_esperada_pago;
    }

    public void setCantidad_esperada_pago(String cantidad_esperada_pago) {
        this.cantidad_esperada_pago = cantidad_esperada_pago;
    }

    public String getCantidad_normal_pagada() {
        return cantidad_normal_pagada;
    }

    public void setCantidad_normal_pagada(String cantidad_normal_pagada) {
        this.cantidad_normal_pagada = cantidad_normal_pagada;
    }

    public String getCantidad_multa() {
        return cantidad_multa;
    }

    public void setCantidad_multa(String cantidad_multa) {
        this.cantidad_multa = cantidad_multa;
    }

    public String getCantidad_pendiente() {
        return cantidad_pendiente;
    }

    public void setCantidad_pendiente(String cantidad_pendiente) {
        this.cantidad_pendiente = cantidad_pendiente;
    }

    public String getCantidad_total_pagada() {
        return cantidad_total_pagada;
    }

    public void setCantidad_total_pagada(String cantidad_total_pagada) {
        this.cantidad_total_pagada = cantidad_total_pagada;
    }

    public String getConcepto() {
        return concepto;
    }

    public void setConcepto(String concepto) {
        this.concepto = concepto;
    }

    public String getFecha_pago() {
        return fecha_pago;
    }

    public void setFecha_pago(String fecha_pago) {
        this.fecha_pago = fecha_pago;
    }

    public String getFecha_pago_realizada() {
        return fecha_pago_realizada;
    }

    public void setFecha_pago_realizada(String fecha_pago_realizada) {
        this.fecha_pago_realizada = fecha_pago_realizada;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public String getSemana() {
        return semana;
    }

    public void setSemana(String semana) {
        this.semana = semana;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getEmpleado_id() {
        return empleado_id;
    }

    public void setEmpleado_id(String empleado_id) {
        this.empleado_id = empleado_id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The status is stored as given. Nothing limits it to the codes listed in the class comment.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getTipo_pago() {
        return tipo_pago;
    }

    public void setTipo_pago(String tipo_pago) {
        this.tipo_pago = tipo_pago;
    }

    public String getRecuperado() {
        return recuperado;
    }

    public void setRecuperado(String recuperado) {
        this.recuperado = recuperado;
    }

    public String getNombre_ruta() {
        return nombre_ruta;
    }

    public String getNombre_poblacion() {
        return nombre_poblacion;
    }

    public String getNombre_completo() {
        return nombre_completo;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The selection flag changes only this object. No other field depends on it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
