/*
 * Holds an employee record's twelve values as public String fields, without accessors.
 */
package com.example.sefinsa_app.models;

public class Empleado {
    public String id, nombre_completo, usuario, perfil_id, tipo_perfil, nombre_perfil, password, rutas, telefono, status, created_at, updated_at;
}
