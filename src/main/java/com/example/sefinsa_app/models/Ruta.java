package com.example.sefinsa_app.models;

/**
 * A route. Its name is what lists and dropdowns show.
 */
public class Ruta {
    private String id;
    private String nombre_ruta;
    private String status;
    private String created_at;
    private String updated_at;

    public Ruta() {
    }

    public Ruta(String id, String nombre_ruta) {
        this.id = id;
        this.nombre_ruta = nombre_ruta;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre_ruta() {
        return nombre_ruta;
    }

    public void setNombre_ruta(String nombre_ruta) {
        this.nombre_ruta = nombre_ruta;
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

    @Override
    public String toString() {
        return nombre_ruta;
    }
}
