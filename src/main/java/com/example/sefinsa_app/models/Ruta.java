/*
 * Ruta is a route with an id and a name, built from those two values. The status and timestamps
 * have getters but are never set by this class, so they stay null unless filled from outside.
 */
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

    public Ruta(String id, String nombre_ruta) {
        this.id = id;
        this.nombre_ruta = nombre_ruta;
    }

    public String getId() {
        return id;
    }

    public String getNombre_ruta() {
        return nombre_ruta;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    @Override
    public String toString() {
        // ArrayAdapter shows each item's toString(), so returning the name is what puts route
        // names into the dropdowns.
        return nombre_ruta;
    }
}
