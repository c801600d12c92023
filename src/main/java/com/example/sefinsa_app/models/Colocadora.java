/*
 * Data holder for one colocadora. Every field is a String that is set only by the constructor, and
 * there are no setters, so an instance does not change after it is built. The constructor's
 * parameter order follows the colocadoras table columns, from id through updated_at.
 */
package com.example.sefinsa_app.models;

/**
 * A colocadora (the agent who places loans in a town).
 */
public class Colocadora {
    private String id;
    private String nombre_completo;
    private String direccion;
    private String telefono;
    private String status;
    private String ruta_id;
    private String poblacion_id;
    private String created_at;
    private String updated_at;

    /**
     * id is a String here, although the colocadoras table stores it as an autoincrement integer.
     * Anything that builds a Colocadora from a row passes it as text.
     */
    public Colocadora(String id, String nombre_completo, String direccion, String telefono, String status, String ruta_id, String poblacion_id, String created_at, String updated_at) {
        this.id = id;
        this.nombre_completo = nombre_completo;
        this.direccion = direccion;
        this.telefono = telefono;
        this.status = status;
        this.ruta_id = ruta_id;
        this.poblacion_id = poblacion_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    public String getId() {
        return id;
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

    public String getStatus() {
        return status;
    }

    public String getRuta_id() {
        return ruta_id;
    }

    public String getPoblacion_id() {
        return poblacion_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

}
