/*
 * Models one credit-report record: loan counts and amounts, observations, dates, status and the
 * ids of its population, route and employee, all as String. Each instance also keeps a selection
 * flag and a list of Chip views. The caller fills that list with addChipGroupCreditos or replaces
 * it wholesale, and it is transient. The two filling constructors set different subsets of fields
 * in different orders, and the empty one leaves every String unset.
 */
package com.example.sefinsa_app.models;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public class ReporteCreditos {
    /**
     * Starts false in every constructor, since none assigns it; only setSeleccionado changes it.
     */
    private boolean seleccionado;
    /**
     * Initialised to an empty list at construction, so addChipGroupCreditos works before any
     * setter call. transient keeps these view objects out of Java serialization and any serializer
     * that honours the modifier.
     */
    private transient ArrayList<Chip> chipGroupCreditos = new ArrayList<>();
    private String id;
    private String poblacion_id;
    private String observaciones;
    /**
     * creditos_otorgados, total_prestamos and the nuevos/renovados counts and amounts are separate
     * strings; nothing here checks that nuevos plus renovados matches the total.
     */
    private String creditos_otorgados;
    private String total_prestamos;
    private String prestamos_nuevos;
    private String monto_nuevos;
    private String prestamos_renovados;
    private String monto_renovados;
    private String fecha_registro;
    private String status;
    private String fecha;
    private String nombre_poblacion;
    private String ruta_id;
    private String empleado_id;

    /**
     * Leaves all String fields null, while the chip list is still created and the flag is false.
     */
    public ReporteCreditos() {

    }

    /**
     * Positional order matters: here empleado_id is the tenth argument, before fecha and
     * fecha_registro, unlike the fifteen-argument constructor where it follows ruta_id.
     * nombre_poblacion and ruta_id stay null.
     */
    public ReporteCreditos(String id, String poblacion_id, String observaciones, String creditos_otorgados, String total_prestamos, String prestamos_nuevos, String monto_nuevos, String prestamos_renovados, String monto_renovados,String empleado_id, String fecha, String fecha_registro, String status ) {
        this.id = id;
        this.poblacion_id = poblacion_id;
        this.observaciones = observaciones;
        this.creditos_otorgados = creditos_otorgados;
        this.total_prestamos = total_prestamos;
        this.prestamos_nuevos = prestamos_nuevos;
        this.monto_nuevos = monto_nuevos;
        this.prestamos_renovados = prestamos_renovados;
        this.monto_renovados = monto_renovados;
        this.fecha = fecha;
        this.fecha_registro = fecha_registro;
        this.empleado_id = empleado_id;
        this.status = status;
    }

    /**
     * Sets every String field, nombre_poblacion and ruta_id included, with empleado_id as the
     * fourteenth argument just before status.
     */
    public ReporteCreditos(String id, String poblacion_id, String observaciones, String creditos_otorgados, String total_prestamos, String prestamos_nuevos, String monto_nuevos, String prestamos_renovados, String monto_renovados, String fecha, String fecha_registro, String nombre_poblacion, String ruta_id, String empleado_id, String status) {
        this.id = id;
        this.poblacion_id = poblacion_id;
        this.observaciones = observaciones;
        this.creditos_otorgados = creditos_otorgados;
        this.total_prestamos = total_prestamos;
        this.prestamos_nuevos = prestamos_nuevos;
        this.monto_nuevos = monto_nuevos;
        this.prestamos_renovados = prestamos_renovados;
        this.monto_renovados = monto_renovados;
        this.fecha = fecha;
        this.fecha_registro = fecha_registro;
        this.nombre_poblacion = nombre_poblacion;
        this.ruta_id = ruta_id;
        this.empleado_id = empleado_id;
        this.status = status;
    }

    /**
     * Returns the list held by this object, not a copy, so changes made by the caller show up
     * here.
     */
    public ArrayList<Chip> getChipGroupCreditos() {
        return chipGroupCreditos;
    }

    /**
     * Replaces the list reference; a null argument makes later addChipGroupCreditos calls throw
     * NullPointerException.
     */
    public void setChipGroupCreditos(ArrayList<Chip> chipGroupCreditos) {
        this.chipGroupCreditos = chipGroupCreditos;
    }

    /**
     * Appends to whichever list is current and keeps duplicates, so the same Chip added twice
     * appears twice.
     */
    public void addChipGroupCreditos(Chip chip){
        chipGroupCreditos.add(chip);
    }

    public boolean getSeleccionado() {
        return seleccionado;
    }

    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoblacion_id() {
        return poblacion_id;
    }

    public void setPoblacion_id(String poblacion_id) {
        this.poblacion_id = poblacion_id;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public String getCreditos_otorgados() {
        return creditos_otorgados;
    }

    public void setCreditos_otorgados(String creditos_otorgados) {
        this.creditos_otorgados = creditos_otorgados;
    }

    public String getTotal_prestamos() {
        return total_prestamos;
    }

    public void setTotal_prestamos(String total_prestamos) {
        this.total_prestamos = total_prestamos;
    }

    public String getPrestamos_nuevos() {
        return prestamos_nuevos;
    }

    public void setPrestamos_nuevos(String prestamos_nuevos) {
        this.prestamos_nuevos = prestamos_nuevos;
    }

    public String getMonto_nuevos() {
        return monto_nuevos;
    }

    public void setMonto_nuevos(String monto_nuevos) {
        this.monto_nuevos = monto_nuevos;
    }

    public String getPrestamos_renovados() {
        return prestamos_renovados;
    }

    public void setPrestamos_renovados(String prestamos_renovados) {
        this.prestamos_renovados = prestamos_renovados;
    }

    public String getMonto_renovados() {
        return monto_renovados;
    }

    public void setMonto_renovados(String monto_renovados) {
        this.monto_renovados = monto_renovados;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFecha_registro() {
        return fecha_registro;
    }

    public void setFecha_registro(String fecha_registro) {
        this.fecha_registro = fecha_registro;
    }

    public String getNombre_poblacion() {
        return nombre_poblacion;
    }

    public void setNombre_poblacion(String nombre_poblacion) {
        this.nombre_poblacion = nombre_poblacion;
    }

    public String getRuta_id() {
        return ruta_id;
    }

    public void setRuta_id(String ruta_id) {
        this.ruta_id = ruta_id;
    }

    public String getEmpleado_id() {
        return empleado_id;
    }

    public void setEmpleado_id(String empleado_id) {
        this.empleado_id = empleado_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints only poblacion_id, for example ReporteCreditos{poblacion_id='7'}, or
        // poblacion_id='null' when unset.
        return "ReporteCreditos{" +
                "poblacion_id='" + poblacion_id + '\'' +
                '}';
    }
}
