/*
 * Data holder for one guarantor, with every field a String. The single constructor fills all
 * fields, and id is the only field that can change afterwards, through setId.
 * DatabaseHelper.getLast30AvalesFromSQLite builds Avales by passing columns by name in constructor
 * order.
 */
package com.example.sefinsa_app.models;

/**
 * A guarantor (aval) as the server sends it and as the avales table stores it.
 */
public class Aval {
    private String id;
    private String nombre_completo;
    private String direccion;
    private String telefono;
    private String garantias;
    private String carpeta_comprobantes;
    private String carpeta_garantias;
    private String otras_referencias;
    private String created_at;
    private String updated_at;
    private String ruta_id;
    private String poblacion_id;
    private String colocadora_id;
    private String update_comprobantes;
    private String update_garantias;

    /**
     * The order here places created_at and updated_at before ruta_id, poblacion_id and
     * colocadora_id, which differs from Cliente's short constructor, where the location ids come
     * first. All parameters are Strings, so a swapped argument still compiles.
     */
    public Aval(String id, String nombre_completo, String direccion, String telefono, String garantias, String carpeta_comprobantes, String carpeta_garantias, String otras_referencias, String created_at, String updated_at, String ruta_id, String poblacion_id, String colocadora_id, String update_comprobantes, String update_garantias) {
        this.id = id;
        this.nombre_completo = nombre_completo;
        this.direccion = direccion;
        this.telefono = telefono;
        this.garantias = garantias;
        this.carpeta_comprobantes = carpeta_comprobantes;
        this.carpeta_garantias = carpeta_garantias;
        this.otras_referencias = otras_referencias;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.ruta_id = ruta_id;
        this.poblacion_id = poblacion_id;
        this.colocadora_id = colocadora_id;
        this.update_comprobantes = update_comprobantes;
        this.update_garantias = update_garantias;
    }

    public String getId() {
        return id;
    }

    /**
     * This is the only setter. Every other field keeps the value it was given at construction.
     */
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

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getRuta_id() {
        return ruta_id;
    }

    public String getPoblacion_id() {
        return poblacion_id;
    }

    public String getColocadora_id() {
        return colocadora_id;
    }

    /**
     * Returns the update_comprobantes field; the getter name carries an _Enaval suffix that the
     * field name lacks.
     */
    public String getUpdate_comprobantes_Enaval() {
        return update_comprobantes;
    }

    public String getUpdate_garantias_Enaval() {
        return update_garantias;
    }
}
