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
    private ArrayList<Articulo> articulos;
    private String valorGarantia;
    private String pagara;
    private String fechaIns;
    private String recibeMercancia;
    private String firmaCliente;
    private String firmaAsesor;

    public RMD(String prestamoId, String numeroCuenta, String nombre, String telefono, String ruta, String poblacion) {
        this.prestamo_id = prestamoId;
        this.numeroCuenta = numeroCuenta;
        this.nombre = nombre;
        this.telefono = telefono;
        this.ruta = ruta;
        this.poblacion = poblacion;
    }

    public RMD(String id, String numeroCuenta, String nombre, String poblacion, String fecha) {
        this.id = id;
        this.numeroCuenta = numeroCuenta;
        this.nombre = nombre;
        this.poblacion = poblacion;
        this.fecha = fecha;
    }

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

    public void setId(String id) {
        this.id = id;
    }

    public String getPrestamo_id() {
        return prestamo_id;
    }

    public void setPrestamo_id(String prestamo_id) {
        this.prestamo_id = prestamo_id;
    }

    public String getNumeroCuenta() {
        return numeroCuenta;
    }

    public void setNumeroCuenta(String numeroCuenta) {
        this.numeroCuenta = numeroCuenta;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    public String getPoblacion() {
        return poblacion;
    }

    public void setPoblacion(String poblacion) {
        this.poblacion = poblacion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public ArrayList<Articulo> getArticulos() {
        return articulos;
    }

    public void setArticulos(ArrayList<Articulo> articulos) {
        this.articulos = articulos;
    }

    public String getValorGarantia() {
        return valorGarantia;
    }

    public void setValorGarantia(String valorGarantia) {
        this.valorGarantia = valorGarantia;
    }

    public String getPagara() {
        return pagara;
    }

    public void setPagara(String pagara) {
        this.pagara = pagara;
    }

    public String getFechaIns() {
        return fechaIns;
    }

    public void setFechaIns(String fechaIns) {
        this.fechaIns = fechaIns;
    }

    public String getRecibeMercancia() {
        return recibeMercancia;
    }

    public void setRecibeMercancia(String recibeMercancia) {
        this.recibeMercancia = recibeMercancia;
    }

    public String getFirmaCliente() {
        return firmaCliente;
    }

    public void setFirmaCliente(String firmaCliente) {
        this.firmaCliente = firmaCliente;
    }

    public String getFirmaAsesor() {
        return firmaAsesor;
    }

    public void setFirmaAsesor(String firmaAsesor) {
        this.firmaAsesor = firmaAsesor;
    }
}
