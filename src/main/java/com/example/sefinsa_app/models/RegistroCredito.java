/*
 * RegistroCredito is a read-only row for a route sheet. It has no constructor or setters, so its
 * fields are set only from outside through reflection-based filling. There are exactly twenty week
 * fields with one getter each, so any week after the twentieth cannot be held. Each week value
 * stays the raw "<badge class> <detail>" text, and splitting it is left to the code that displays
 * it.
 */
package com.example.sefinsa_app.models;

/**
 * One loan row of a route sheet: client and aval contacts, amounts, and each week as the text
 * "<badge class> <detail>" the server sends.
 */
public class RegistroCredito {
    /**
     * The client's own address and phone sit beside the aval's. The two sets of contact data are
     * independent and either may be null.
     */
    private String direccion;
    private String telefono;
    private String nombre_aval;
    private String direccion_aval;
    private String telefono_aval;
    /**
     * Both amounts are text and must be parsed before any sum or comparison.
     */
    private String monto_prestado;
    private String pago_semanal;
    /**
     * Each week is one string of the form "<badge class> <detail>". Splitting at the first space
     * separates the class from the detail. A null value means that week was not present in the
     * loaded data.
     */
    private String semana1;
    private String semana2;
    private String semana3;
    private String semana4;
    private String semana5;
    private String semana6;
    private String semana7;
    private String semana8;
    private String semana9;
    private String semana10;
    private String semana11;
    private String semana12;
    private String semana13;
    private String semana14;
    private String semana15;
    private String semana16;
    private String semana17;
    private String semana18;
    private String semana19;
    /**
     * The twentieth week is the last one this class can hold. Longer loans lose their extra weeks
     * here.
     */
    private String semana20;

    public String getDireccion() {
        return direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getNombre_aval() {
        return nombre_aval;
    }

    public String getDireccion_aval() {
        return direccion_aval;
    }

    public String getTelefono_aval() {
        return telefono_aval;
    }

    public String getMonto_prestado() {
        return monto_prestado;
    }

    public String getPago_semanal() {
        return pago_semanal;
    }

    /**
     * The getters are numbered to match the fields, so week n is read through getSemanan; there is
     * no indexed accessor.
     */
    public String getSemana1() {
        return semana1;
    }

    public String getSemana2() {
        return semana2;
    }

    public String getSemana3() {
        return semana3;
    }

    public String getSemana4() {
        return semana4;
    }

    public String getSemana5() {
        return semana5;
    }

    public String getSemana6() {
        return semana6;
    }

    public String getSemana7() {
        return semana7;
    }

    public String getSemana8() {
        return semana8;
    }

    public String getSemana9() {
        return semana9;
    }

    public String getSemana10() {
        return semana10;
    }

    public String getSemana11() {
        return semana11;
    }

    public String getSemana12() {
        return semana12;
    }

    public String getSemana13() {
        return semana13;
    }

    public String getSemana14() {
        return semana14;
    }

    public String getSemana15() {
        return semana15;
    }

    public String getSemana16() {
        return semana16;
    }

    public String getSemana17() {
        return semana17;
    }

    public String getSemana18() {
        return semana18;
    }

    public String getSemana19() {
        return semana19;
    }

    public String getSemana20() {
        return semana20;
    }

}
