/*
 * Collects one report row of twelve String values covering paid and unpaid counts, modality weeks,
 * route and population names and ids, estimado, pagado, faltante, a payment date and a loan count.
 * With no constructor of its own, an instance starts empty and is filled through setters. No
 * toString is defined.
 */
package com.example.sefinsa_app.models;

public class Reporte {
    /**
     * Counts are kept as text, so callers must parse them before adding; joined as strings, "3"
     * and "4" give "34".
     */
    private String cantidad_no_pagados;
    private String cantidad_pagados;
    private String modalidad_semanas;
    private String nombre_ruta;
    private String nombre_poblacion;
    private String poblacion_id;
    private String ruta_id;
    private String estimado;
    /**
     * faltante is stored independently: setting estimado or pagado does not recompute it, so
     * whoever fills the object must keep the three consistent.
     */
    private String faltante;
    private String pagado;
    private String fecha_pago;
    private String cantidad_prestamos;

    public String getCantidad_pagados() {
        return cantidad_pagados;
    }

    public void setCantidad_pagados(String cantidad_pagados) {
        this.cantidad_pagados = cantidad_pagados;
    }

    public String getCantidad_no_pagados() {
        return cantidad_no_pagados;
    }

    public void setCantidad_no_pagados(String cantidad_no_pagados) {
        this.cantidad_no_pagados = cantidad_no_pagados;
    }

    public String getModalidad_semanas() {
        return modalidad_semanas;
    }

    public void setModalidad_semanas(String modalidad_semanas) {
        this.modalidad_semanas = modalidad_semanas;
    }

    public String getFecha_pago() {
        return fecha_pago;
    }

    public void setFecha_pago(String fecha_pago) {
        this.fecha_pago = fecha_pago;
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

    public String getPoblacion_id() {
        return poblacion_id;
    }

    public void setPoblacion_id(String poblacion_id) {
        this.poblacion_id = poblacion_id;
    }

    public String getRuta_id() {
        return ruta_id;
    }

    public void setRuta_id(String ruta_id) {
        this.ruta_id = ruta_id;
    }

    public String getEstimado() {
        return estimado;
    }

    public void setEstimado(String estimado) {
        this.estimado = estimado;
    }

    public String getPagado() {
        return pagado;
    }

    public void setPagado(String pagado) {
        this.pagado = pagado;
    }

    public String getFaltante() {
        return faltante;
    }

    public void setFaltante(String faltante) {
        this.faltante = faltante;
    }

    public String getCantidad_prestamos() {
        return cantidad_prestamos;
    }

    public void setCantidad_prestamos(String cantidad_prestamos) {
        this.cantidad_prestamos = cantidad_prestamos;
    }
}
