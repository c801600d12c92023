/*
 * RMD is a data holder for a guarantee record and its list of articles. It has five constructors,
 * each filling a different subset of fields and leaving the rest null, and read-only getters with
 * no setters. Which fields can be trusted to be set therefore depends on the constructor that
 * built the object. The date the borrower will pay by arrives as a constructor parameter named
 * fechaPago or fecha_pago and is stored in fechaIns.
 */
package com.example.sefinsa_app.models;

import java.util.ArrayList;

/**
 * An RMD: goods a borrower hands over as guarantee, with its articles. fechaIns is the date the
 * borrower will pay by; the signatures are Base64 images.
 */
public class RMD {
    private String id;
    private String prestamo_id;
    private String numeroCuenta;
    private String nombre;
    private String telefono;
    private String ruta;
    private String poblacion;
    private String fecha;
    /**
     * The list is stored as passed, not copied. Changes made through getArticulos() or by the
     * caller are visible through this object, and the list is null unless a constructor with
     * articulos was used.
     */
    private ArrayList<Articulo> articulos;
    private String valorGarantia;
    private String pagara;
    private String fechaIns;
    private String recibeMercancia;
    private String firmaCliente;
    private String firmaAsesor;

    /**
     * Header-only form: it sets the loan id and the client's contact, route and place data. The
     * id, dates, amounts, signatures and articles stay null.
     */
    public RMD(String prestamoId, String numeroCuenta, String nombre, String telefono, String ruta, String poblacion) {
        this.prestamo_id = prestamoId;
        this.numeroCuenta = numeroCuenta;
        this.nombre = nombre;
        this.telefono = telefono;
        this.ruta = ruta;
        this.poblacion = poblacion;
    }

    /**
     * Summary form, enough for a list row: it sets id, account, name, place and date. prestamo_id,
     * articles and signatures stay null.
     */
    public RMD(String id, String numeroCuenta, String nombre, String poblacion, String fecha) {
        this.id = id;
        this.numeroCuenta = numeroCuenta;
        this.nombre = nombre;
        this.poblacion = poblacion;
        this.fecha = fecha;
    }

    /**
     * Detail form without articles: getArticulos() returns null for objects built this way. The
     * last parameter, fechaPago, is stored in fechaIns.
     */
    public RMD(String id, String numeroCuenta, String nombre, String poblacion, String ruta, String valorGarantia, String pagara, String fecha, String recibeMercancia, String firmaCliente, String firmaAsesor, String fechaPago) {
        this.id = id;
        this.numeroCuenta = numeroCuenta;
        this.nombre = nombre;
        this.poblacion = poblacion;
        this.ruta = ruta;
        this.valorGarantia = valorGarantia;
        this.pagara = pagara;
        this.fecha = fecha;
        this.recibeMercancia = recibeMercancia;
        this.firmaCliente = firmaCliente;
        this.firmaAsesor = firmaAsesor;
        this.fechaIns = fechaPago;
    }

    /**
     * Fullest form: it sets every field except prestamo_id. The parameter order differs from the
     * twelve-argument constructor; for example, ruta comes before poblacion here and after it
     * there.
     */
    public RMD(String id, String numeroCuenta, String nombre, String ruta, String poblacion, String fecha, ArrayList<Articulo> articulos, String valorGarantia, String pagara, String fechaPago, String firmaCliente, String firmaAsesor, String recibeMercancia, String telefono) {
        this.id = id;
        this.numeroCuenta = numeroCuenta;
        this.nombre = nombre;
        this.ruta = ruta;
        this.poblacion = poblacion;
        this.fecha = fecha;
        this.articulos = articulos;
        this.valorGarantia = valorGarantia;
        this.pagara = pagara;
        this.fechaIns = fechaPago;
        this.firmaCliente = firmaCliente;
        this.firmaAsesor = firmaAsesor;
        this.recibeMercancia = recibeMercancia;
        this.telefono = telefono;
    }

    /**
     * Form keyed by loan: it carries prestamo_id, the amounts, dates, signatures and articles. It
     * sets no client data, so the name, account, phone, route and place getters return null.
     */
    public RMD(String id, String prestamo_id, String valor_garantia, String pagara, String fecha, String fecha_pago, String firma_cliente, String firma_asesor, String recibe_mercancia, ArrayList<Articulo> articulos) {
        this.id = id;
        this.prestamo_id = prestamo_id;
        this.valorGarantia = valor_garantia;
        this.pagara = pagara;
        this.fecha = fecha;
        this.fechaIns = fecha_pago;
        this.firmaCliente = firma_cliente;
        this.firmaAsesor = firma_asesor;
        this.recibeMercancia = recibe_mercancia;
        this.articulos = articulos;
    }

    public String getId() {
        return id;
    }

    public String getPrestamo_id() {
        return prestamo_id;
    }

    public String getNumeroCuenta() {
        return numeroCuenta;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getRuta() {
        return ruta;
    }

    public String getPoblacion() {
        return poblacion;
    }

    public String getFecha() {
        return fecha;
    }

    public ArrayList<Articulo> getArticulos() {
        return articulos;
    }

    public String getValorGarantia() {
        return valorGarantia;
    }

    public String getPagara() {
        return pagara;
    }

    /**
     * fechaIns returns the pay-by date supplied as fechaPago or fecha_pago. It is not the record's
     * own date, which getFecha() returns.
     */
    public String getFechaIns() {
        return fechaIns;
    }

    public String getRecibeMercancia() {
        return recibeMercancia;
    }

    public String getFirmaCliente() {
        return firmaCliente;
    }

    public String getFirmaAsesor() {
        return firmaAsesor;
    }

}
