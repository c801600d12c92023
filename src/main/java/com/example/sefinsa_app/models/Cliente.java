/*
 * Models a client in two shapes within one class. The short constructor mirrors the clientes table
 * columns, filling ruta_id and poblacion_id. The long constructor carries a listing row: it fills
 * ruta_cliente and poblacion_cliente, the names of the route, town and colocadora, and the aval's
 * details. Whichever shape built the object, the getters and the display-name setters are the
 * same, and toString prints only id, nombre_completo and aval_id.
 */
package com.example.sefinsa_app.models;

import java.io.Serializable;

/**
 * A client as the server sends it (Gson maps the JSON keys onto these fields) and as the local
 * queries read it. ruta_id/poblacion_id and ruta_cliente/poblacion_cliente name the same columns, so
 * each getter falls back to its twin. Serializable, since the list travels in a navigation Bundle.
 */
public class Cliente implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class's
     * structure, and adding or removing a field changes it.
     */
    private String id;
    private String nombre_completo;
    private String direccion;
    private String telefono;
    private String garantias;
    private String carpeta_comprobantes;
    private String carpeta_garantias;
    private String otras_referencias;
    private String ruta_id;
    private String poblacion_id;
    private String ruta_cliente;
    private String poblacion_cliente;
    private String colocadora_id;
    private String created_at;
    private String updated_at;
    private String nombre_ruta;
    private String nombre_poblacion;
    private String nombre_colocadora;
    private String fecha_inicio;
    private String grupo;
    private String aval_id;
    private String nombre_aval;
    private String direccion_aval;
    private String telefono_aval;
    private String otras_referencias_aval;
    private String garantias_aval;
    private String prestanombre;
    private String update_comprobantes;
    private String update_garantias;
    private String update_comprobantes_aval;
    private String update_garantias_aval;
    private String grupo_anterior;
    private String fecha_prestamo;

    /**
     * getLast30ClientesFromSQLite passes its columns by name in this order. Fields that only the
     * long constructor sets, such as nombre_ruta, fecha_inicio and the aval details, stay null.
     */
    public Cliente(String id, String nombre_completo, String direccion, String telefono, String garantias, String carpeta_comprobantes, String carpeta_garantias, String otras_referencias, String ruta_id, String poblacion_id, String colocadora_id, String created_at, String updated_at, String prestanombre, String update_comprobantes, String update_garantias, String aval_id) {
        this.id = id;
        this.nombre_completo = nombre_completo;
        this.direccion = direccion;
        this.telefono = telefono;
        this.garantias = garantias;
        this.carpeta_comprobantes = carpeta_comprobantes;
        this.carpeta_garantias = carpeta_garantias;
        this.otras_referencias = otras_referencias;
        this.ruta_id = ruta_id;
        this.poblacion_id = poblacion_id;
        this.colocadora_id = colocadora_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.prestanombre = prestanombre;
        this.update_comprobantes = update_comprobantes;
        this.update_garantias = update_garantias;
        this.aval_id = aval_id;
    }

    /**
     * The update fields do not sit next to their twins: update_garantias comes before
     * update_comprobantes_aval and update_garantias_aval, and update_comprobantes comes after
     * them. Every parameter is a String, so a caller that follows a different order still
     * compiles. Route and town go into ruta_cliente and poblacion_cliente, which leaves ruta_id
     * and poblacion_id null.
     */
    public Cliente(String id, String nombre_completo, String direccion, String telefono, String garantias, String carpeta_comprobantes, String carpeta_garantias, String otras_referencias, String ruta_cliente, String poblacion_cliente, String colocadora_id, String created_at, String updated_at, String nombre_ruta, String nombre_poblacion, String nombre_colocadora, String fecha_inicio, String grupo, String aval_id, String nombre_aval, String direccion_aval, String telefono_aval, String otras_referencias_aval, String garantias_aval, String prestanombre, String update_garantias, String update_comprobantes_aval, String update_garantias_aval, String update_comprobantes, String grupo_anterior, String fecha_prestamo) {
        this.id = id;
        this.nombre_completo = nombre_completo;
        this.direccion = direccion;
        this.telefono = telefono;
        this.garantias = garantias;
        this.carpeta_comprobantes = carpeta_comprobantes;
        this.carpeta_garantias = carpeta_garantias;
        this.otras_referencias = otras_referencias;
        this.ruta_cliente = ruta_cliente;
        this.poblacion_cliente = poblacion_cliente;
        this.colocadora_id = colocadora_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.nombre_ruta = nombre_ruta;
        this.nombre_poblacion = nombre_poblacion;
        this.nombre_colocadora = nombre_colocadora;
        this.fecha_inicio = fecha_inicio;
        this.grupo = grupo;
        this.aval_id = aval_id;
        this.nombre_aval = nombre_aval;
        this.direccion_aval = direccion_aval;
        this.telefono_aval = telefono_aval;
        this.otras_referencias_aval = otras_referencias_aval;
        this.garantias_aval = garantias_aval;
        this.prestanombre = prestanombre;
        this.update_garantias = update_garantias;
        this.update_comprobantes_aval = update_comprobantes_aval;
        this.update_garantias_aval = update_garantias_aval;
        this.update_comprobantes = update_comprobantes;
        this.grupo_anterior = grupo_anterior;
        this.fecha_prestamo = fecha_prestamo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre_completo() {
        return nombre_completo;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getGarantias() {
        return garantias;
    }

    public String getCarpeta_comprobantes() {
        return carpeta_comprobantes;
    }

    public String getCarpeta_garantias() {
        return carpeta_garantias;
    }

    public String getOtras_referencias() {
        return otras_referencias;
    }

    public String getRuta_id() {
        // Example: an object built with the long constructor with ruta_cliente "3" has a null
        // ruta_id, so this returns "3". When both fields are set, each getter prefers its own
        // field.
        return ruta_id != null ? ruta_id : ruta_cliente;
    }

    public String getPoblacion_id() {
        return poblacion_id != null ? poblacion_id : poblacion_cliente;
    }

    /**
     * Mirrors getRuta_id. A Cliente from the short constructor with ruta_id "5" returns "5" here,
     * because ruta_cliente is null.
     */
    public String getRuta_cliente() {
        return ruta_cliente != null ? ruta_cliente : ruta_id;
    }

    public String getPoblacion_cliente() {
        return poblacion_cliente != null ? poblacion_cliente : poblacion_id;
    }

    public String getColocadora_id() {
        return colocadora_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getNombre_ruta() {
        return nombre_ruta;
    }

    public void setNombre_ruta(String nombre_ruta) {
        this.nombre_ruta = nombre_ruta;
    }

    public String getNombre_poblacion() {
        return nombre_poblacion;
    }

    public void setNombre_poblacion(String nombre_poblacion) {
        this.nombre_poblacion = nombre_poblacion;
    }

    /**
     * nombre_colocadora, fecha_inicio and grupo have setters but no getters in this class, so
     * their values can be read back only by code that reads the fields directly, such as Gson.
     */
    public void setNombre_colocadora(String nombre_colocadora) {
        this.nombre_colocadora = nombre_colocadora;
    }

    public void setFecha_inicio(String fecha_inicio) {
        this.fecha_inicio = fecha_inicio;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public String getAval_id() {
        return aval_id;
    }

    public String getNombre_aval() {
        return nombre_aval;
    }

    public String getPrestanombre() {
        return prestanombre;
    }

    /**
     * Returns the client's own update_comprobantes value. The aval's counterpart,
     * update_comprobantes_aval, is set by the long constructor but has no getter here.
     */
    public String getUpdate_comprobantes_cliente() {
        return update_comprobantes;
    }

    public String getUpdate_garantias_cliente() {
        return update_garantias;
    }

    @Override
    public String toString() {
        // Only the id, the name and the aval link are printed. Address, phone and the remaining
        // fields are left out of the text.
        return "Cliente{id='" + id + "', nombre_completo='" + nombre_completo + "', aval_id='" + aval_id + "'}";
    }
}
