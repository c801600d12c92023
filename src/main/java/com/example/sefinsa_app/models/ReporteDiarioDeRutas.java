/*
 * Holds one daily route report record as 23 text fields and does nothing beyond storing and
 * returning them. An instance is filled either by the no-argument constructor followed by setters,
 * or in one step by the full constructor. Both paths leave the same fields set, and each getter
 * returns exactly what was stored. No value is parsed, validated or derived here, so nulls, empty
 * strings and non-numeric text pass through unchanged. toString turns the fields into a single
 * line of text.
 */
package com.example.sefinsa_app.models;

public class ReporteDiarioDeRutas {
    /**
     * Every field is a String, including ids, totals and dates, so callers must convert values
     * themselves before doing arithmetic or comparing dates.
     */
    private String id;
    private String poblacion_id;
    private String estimacion;
    private String abonos_semana;
    private String recuperacion_semana;
    private String recuperacion_vencida;
    private String anticipos;
    /**
     * total_1 is stored exactly as given. Nothing in this class computes it from the fields above
     * it, so it matches them only if the caller makes it so.
     */
    private String total_1;
    private String recuperacion_prestamos;
    private String colocacion;
    private String prestamo_colocadora;
    private String comision;
    private String bono_colocadora;
    /**
     * Like total_1, total_2 is never recalculated here; it holds whatever was last set.
     */
    private String total_2;
    private String saldo;
    private String pendiente_recuperar;
    private String comentario;
    private String abonos_recuperar;
    private String empleado_id;
    private String gastos_id;
    /**
     * fecha and fecha_registro are two independent free-form strings. No format is checked, and
     * neither is filled in automatically.
     */
    private String fecha;
    private String fecha_registro;
    private String status;

    /**
     * Leaves every field null. A caller using this constructor must set each field it needs, and
     * getters return null for any it skipped.
     */
    public ReporteDiarioDeRutas() {
    }

    /**
     * The parameters follow field order except that abonos_recuperar comes before comentario.
     * Positional callers must therefore pass abonos_recuperar 17th and comentario 18th. Swapping
     * them still compiles because both are Strings, and each value then silently lands in the
     * other's field.
     */
    public ReporteDiarioDeRutas(String id, String poblacion_id, String estimacion, String abonos_semana, String recuperacion_semana, String recuperacion_vencida, String anticipos, String total_1, String recuperacion_prestamos, String colocacion, String prestamo_colocadora, String comision, String bono_colocadora, String total_2, String saldo, String pendiente_recuperar, String abonos_recuperar, String comentario, String empleado_id, String gastos_id, String fecha, String fecha_registro, String status) {
        this.id = id;
        this.poblacion_id = poblacion_id;
        this.estimacion = estimacion;
        this.abonos_semana = abonos_semana;
        this.recuperacion_semana = recuperacion_semana;
        this.recuperacion_vencida = recuperacion_vencida;
        this.anticipos = anticipos;
        this.total_1 = total_1;
        this.recuperacion_prestamos = recuperacion_prestamos;
        this.colocacion = colocacion;
        this.prestamo_colocadora = prestamo_colocadora;
        this.comision = comision;
        this.bono_colocadora = bono_colocadora;
        this.total_2 = total_2;
        this.saldo = saldo;
        this.pendiente_recuperar = pendiente_recuperar;
        this.comentario = comentario;
        this.abonos_recuperar = abonos_recuperar;
        this.empleado_id = empleado_id;
        this.gastos_id = gastos_id;
        this.fecha = fecha;
        this.fecha_registro = fecha_registro;
        this.status = status;
    }

    /**
     * Getters return the stored reference with no default value, so an unset field comes back as
     * null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoblacion_id() {
        return poblacion_id;
    }

    public void setPoblacion_id(String poblacion_id) {
        this.poblacion_id = poblacion_id;
    }

    public String getEstimacion() {
        return estimacion;
    }

    public void setEstimacion(String estimacion) {
        this.estimacion = estimacion;
    }

    public String getAbonos_semana() {
        return abonos_semana;
    }

    public void setAbonos_semana(String abonos_semana) {
        this.abonos_semana = abonos_semana;
    }

    public String getRecuperacion_semana() {
        return recuperacion_semana;
    }

    /**
     * The parameter name differs from the field, but the value goes into recuperacion_semana and
     * is what getRecuperacion_semana returns.
     */
    public void setRecuperacion_semana(String cantidad_normal_pagada) {
        this.recuperacion_semana = cantidad_normal_pagada;
    }

    public String getRecuperacion_vencida() {
        return recuperacion_vencida;
    }

    public void setRecuperacion_vencida(String recuperacion_vencida) {
        this.recuperacion_vencida = recuperacion_vencida;
    }

    public String getAnticipos() {
        return anticipos;
    }

    public void setAnticipos(String anticipos) {
        this.anticipos = anticipos;
    }

    public String getTotal_1() {
        return total_1;
    }

    public void setTotal_1(String total_1) {
        this.total_1 = total_1;
    }

    public String getRecuperacion_prestamos() {
        return recuperacion_prestamos;
    }

    public void setRecuperacion_prestamos(String recuperacion_prestamos) {
        this.recuperacion_prestamos = recuperacion_prestamos;
    }

    public String getColocacion() {
        return colocacion;
    }

    public void setColocacion(String colocacion) {
        this.colocacion = colocacion;
    }

    public String getPrestamo_colocadora() {
        return prestamo_colocadora;
    }

    public void setPrestamo_colocadora(String prestamo_colocadora) {
        this.prestamo_colocadora = prestamo_colocadora;
    }

    public String getComision() {
        return comision;
    }

    public void setComision(String comision) {
        this.comision = comision;
    }

    public String getBono_colocadora() {
        return bono_colocadora;
    }

    public void setBono_colocadora(String bono_colocadora) {
        this.bono_colocadora = bono_colocadora;
    }

    public String getTotal_2() {
        return total_2;
    }

    public void setTotal_2(String total_2) {
        this.total_2 = total_2;
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }

    public String getPendiente_recuperar() {
        return pendiente_recuperar;
    }

    public void setPendiente_recuperar(String pendiente_recuperar) {
        this.pendiente_recuperar = pendiente_recuperar;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getAbonos_recuperar() {
        return abonos_recuperar;
    }

    public void setAbonos_recuperar(String abonos_recuperar) {
        this.abonos_recuperar = abonos_recuperar;
    }

    public String getEmpleado_id() {
        return empleado_id;
    }

    public void setEmpleado_id(String empleado_id) {
        this.empleado_id = empleado_id;
    }

    public String getGastos_id() {
        return gastos_id;
    }

    public void setGastos_id(String gastos_id) {
        this.gastos_id = gastos_id;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFecha_registro() {
        return fecha_registro;
    }

    public void setFecha_registro(String fecha_registro) {
        this.fecha_registro = fecha_registro;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Concatenates the fields directly, without calling the getters, into one line with each value
     * in single quotes. A null field prints as the text null inside the quotes, for example
     * id='null'.
     */
    @Override
    public String toString() {
        return "Pago{" +
                "id='" + id + '\'' +
                ", poblacion_id='" + poblacion_id + '\'' +
                ", estimacion='" + estimacion + '\'' +
                ", abonos_semana='" + abonos_semana + '\'' +
                ", recuperacion_semana='" + recuperacion_semana + '\'' +
                ", recuperacion_vencida='" + recuperacion_vencida + '\'' +
                ", anticipos='" + anticipos + '\'' +
                ", total_1='" + total_1 + '\'' +
                ", recuperacion_prestamos='" + recuperacion_prestamos + '\'' +
                ", colocacion='" + colocacion + '\'' +
                ", prestamo_colocadora='" + prestamo_colocadora + '\'' +
                ", comision='" + comision + '\'' +
                ", bono_colocadora='" + bono_colocadora + '\'' +
                ", total_2='" + total_2 + '\'' +
                ", saldo='" + saldo + '\'' +
                ", pendiente_recuperar='" + pendiente_recuperar + '\'' +
                ", abonos_recuperar='" + abonos_recuperar + '\'' +
                ", comentario='" + comentario + '\'' +
                ", pendiente_recuperar='" + pendiente_recuperar + '\'' +
                ", empleado_id='" + empleado_id + '\'' +
                ", gastos_id='" + gastos_id + '\'' +
                ", fecha='" + fecha + '\'' +
                ", fecha='" + fecha_registro + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
