/*
 * Pairs a population label with a week modality and a population id, all as strings, set only
 * through setters since there is no explicit constructor.
 */
package com.example.sefinsa_app.models;

public class Grupo {
    private String grupo_poblacion;
    private String modalidad_semanas;
    private String poblacion_id;

    public String getModalidad_semanas() {
        return modalidad_semanas;
    }

    public void setModalidad_semanas(String modalidad_semanas) {
        this.modalidad_semanas = modalidad_semanas;
    }

    public String getGrupo_poblacion() {
        return grupo_poblacion;
    }

    public void setGrupo_poblacion(String grupo_poblacion) {
        this.grupo_poblacion = grupo_poblacion;
    }

    public String getPoblacion_id() {
        return poblacion_id;
    }

    public void setPoblacion_id(String poblacion_id) {
        this.poblacion_id = poblacion_id;
    }

    @Override
    public String toString() {
        // Returns only grupo_poblacion, so the string form is null until that value is set.
        return grupo_poblacion;
    }

}
