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

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre_completo() {
        return nombre_completo;
    }

    public void setNombre_completo(String nombre_completo) {
        this.nombre_completo = nombre_completo;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getGarantias() {
        return garantias;
    }

    public void setGarantias(String garantias) {
        this.garantias = garantias;
    }

    public String getCarpeta_comprobantes() {
        return carpeta_comprobantes;
    }

    public void setCarpeta_comprobantes(String carpeta_comprobantes) {
        this.carpeta_comprobantes = carpeta_comprobantes;
    }

    public String getCarpeta_garantias() {
        return carpeta_garantias;
    }

    public void setCarpeta_garantias(String carpeta_garantias) {
        this.carpeta_garantias = carpeta_garantias;
    }

    public String getOtras_referencias() {
        return otras_referencias;
    }

    public void setOtras_referencias(String otras_referencias) {
        this.otras_referencias = otras_referencias;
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

    public void setUpdate_comprobantes(String update_comprobantes) {
        this.update_comprobantes = update_comprobantes;
    }

    public void setUpdate_garantias(String update_garantias) {
        this.update_garantias = update_garantias;
    }

    public String getUpdate_comprobantes_Enaval() {
        return update_comprobantes;
    }

    public String getUpdate_garantias_Enaval() {
        return update_garantias;
    }
}
