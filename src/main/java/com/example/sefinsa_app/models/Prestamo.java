/*
 * Prestamo is a mutable bean for one loan. Every value is kept as a string, and there is a getter
 * and a setter for each stored field except the three joined name fields, which can only be read.
 * Nothing is validated or converted, so amounts, dates and ids reach callers exactly as they were
 * loaded. Code that needs numbers or dates must parse them itself and must allow for null.
 */
package com.example.sefinsa_app.models;

/**
 * A loan as the server sends it. modalidad_semanas holds the id of its week configuration;
 * nombre_completo, nombre_ruta and nombre_poblacion come from joins and are used on receipts.
 */
public class Prestamo {
    private String id;
    private String cliente_id;
    private String direccion_cliente;
    private String telefono_cliente;
    private String ruta_id;
    private String poblacion_id;
    private String colocadora_id;
    private String aval_id;
    private String grupo_poblacion;
    /**
     * monto_prestado and pago_semanal are kept as text. Any arithmetic on them, such as weeks
     * times weekly payment, must parse both values first.
     */
    private String monto_prestado;
    private String pago_semanal;
    private String fecha_prestamo;
    /**
     * This holds an id rather than a week count. Using it as a number of weeks needs a lookup of
     * the configuration it points to.
     */
    private String modalidad_semanas;
    private String numero_tarjeton;
    /**
     * The status is free text here. No code in this class limits which values it may hold.
     */
    private String status;
    private String created_at;
    private String updated_at;
    /**
     * These joined names have getters but no setters. Only the loaded data fills them, and they
     * stay null on a Prestamo built in code.
     */
    private String nombre_completo;
    private String nombre_ruta;
    private String nombre_poblacion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCliente_id() {
        return cliente_id;
    }

    public void setCliente_id(String cliente_id) {
        this.cliente_id = cliente_id;
    }

    public String getDireccion_cliente() {
        return direccion_cliente;
    }

    public void setDireccion_cliente(String direccion_cliente) {
        this.direccion_cliente = direccion_cliente;
    }

    public String getTelefono_cliente() {
        return telefono_cliente;
    }

    public void setTelefono_cliente(String telefono_cliente) {
        this.telefono_cliente = telefono_cliente;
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

    public String getColocadora_id() {
        return colocadora_id;
    }

    public void setColocadora_id(String colocadora_id) {
        this.colocadora_id = colocadora_id;
    }

    public String getAval_id() {
        return aval_id;
    }

    public void setAval_id(String aval_id) {
        this.aval_id = aval_id;
    }

    public String getGrupo_poblacion() {
        return grupo_poblacion;
    }

    public void setGrupo_poblacion(String grupo_poblacion) {
        this.grupo_poblacion = grupo_poblacion;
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

    public String getFecha_prestamo() {
        return fecha_prestamo;
    }

    public void setFecha_prestamo(String fecha_prestamo) {
        this.fecha_prestamo = fecha_prestamo;
    }

    public String getModalidad_semanas() {
        return modalidad_semanas;
    }

    /**
     * Changing the modality id does not touch pago_semanal or any other field. Keeping the values
     * consistent is up to the caller.
     */
    public void setModalidad_semanas(String modalidad_semanas) {
        this.modalidad_semanas = modalidad_semanas;
    }

    public String getNumero_tarjeton() {
        return numero_tarjeton;
    }

    public void setNumero_tarjeton(String numero_tarjeton) {
        this.numero_tarjeton = numero_tarjeton;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * The name used on receipts can be null when the data had no join. Callers that print it
     * should allow for that.
     */
    public String getNombre_completo() {
        return nombre_completo;
    }

    public String getNombre_ruta() {
        return nombre_ruta;
    }

    public String getNombre_poblacion() {
        return nombre_poblacion;
    }

}
