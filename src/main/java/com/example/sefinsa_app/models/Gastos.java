/*
 * Holds one expense record: four cost components, a total and a status, all as String. An instance
 * is built either at once through the eight-argument constructor or empty and then filled through
 * setters. toString prints the values for inspection.
 */
package com.example.sefinsa_app.models;

public class Gastos {
    private String id;
    private String otros;
    private String gasolina;
    private String hotel;
    private String alimentos;
    private String casetas;
    /**
     * Kept exactly as given: changing any component through its setter leaves total unchanged,
     * since nothing here adds the parts up.
     */
    private String total;
    private String status;

    public Gastos(String id, String otros, String gasolina, String hotel, String alimentos, String casetas, String total, String status) {
        this.id = id;
        this.otros = otros;
        this.gasolina = gasolina;
        this.hotel = hotel;
        this.alimentos = alimentos;
        this.casetas = casetas;
        this.total = total;
        this.status = status;
    }

    /**
     * Leaves every field null until the setters run.
     */
    public Gastos() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOtros() {
        return otros;
    }

    public void setOtros(String otros) {
        this.otros = otros;
    }

    public String getGasolina() {
        return gasolina;
    }

    public void setGasolina(String gasolina) {
        this.gasolina = gasolina;
    }

    public String getHotel() {
        return hotel;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public String getAlimentos() {
        return alimentos;
    }

    public void setAlimentos(String alimentos) {
        this.alimentos = alimentos;
    }

    public String getCasetas() {
        return casetas;
    }

    public void setCasetas(String casetas) {
        this.casetas = casetas;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    @Override
    public String toString() {
        // Prints id, the four components and total, each quoted; status is not included. An unset
        // field prints as null, for example id='null'.
        return "Gastos{" +
                "id='" + id + '\'' +
                ", otros='" + otros + '\'' +
                ", gasolina='" + gasolina + '\'' +
                ", hotel='" + hotel + '\'' +
                ", alimentos='" + alimentos  + '\'' +
                ", casetas='" + casetas + '\'' +
                ", total='" + total + '\'' +
                '}';
    }
}
