/*
 * Holds the data for one upload request together with its multipart file parts. The first
 * constructor carries client details (name, address, phone, references and guarantees as JSON
 * text, and route, population, placer, client and guarantor ids) and leaves func and id null; the
 * second carries only func and id and leaves those details null. Both set the file list, the
 * guarantee and file counts and tipo, which are the final fields, and no method changes a field
 * after construction.
 */
package com.example.sefinsa_app;

import java.util.List;

import okhttp3.MultipartBody;

public class SolicitudSubida {
    private final List<MultipartBody.Part> archivos;
    private String func, id;
    private final String cantidadGarantias;
    private final String cantidadArchivos;
    private final String tipo;
    private String nombre; //NOMBRE
    private String direccion; //DOMICILIO
    private String telefono; //TELEFONO
    private String otrasReferencias; //REFERENCIAS JSON
    private String garantias; //GARANTIAS JSON
    private String rutaId; //RUTA ID
    private String poblacionId; //POBLACION ID
    private String colocadora_id; //COLOCADOR_ID
    private String ClienteID; //CLIENTE ID
    private String aval_id; //AVAL ID

    /**
     * The argument order differs from the field order: the two counts and tipo come after
     * colocadora_id, with ClienteID and aval_id last, so callers must match this signature
     * position by position.
     */
    public SolicitudSubida(List<MultipartBody.Part> archivos, String nombre, String direccion, String telefono, String otrasReferencias, String garantias, String rutaId, String poblacionId, String colocadora_id,String cantidadGarantias,String cantidadArchivos,String tipo, String ClienteID, String aval_id) {
        this.archivos = archivos;
        this.nombre = nombre;
        this.direccion = direccion;
        this.telefono = telefono;
        this.otrasReferencias = otrasReferencias;
        this.garantias = garantias;
        this.rutaId = rutaId;
        this.poblacionId = poblacionId;
        this.colocadora_id = colocadora_id;
        this.cantidadGarantias = cantidadGarantias;
        this.cantidadArchivos = cantidadArchivos;
        this.tipo = tipo;
        this.ClienteID = ClienteID;
        this.aval_id = aval_id;
    }

    /**
     * The getters ending in Q return client details set only by the first constructor; on objects
     * from the second constructor they return null.
     */
    public String getNombreQ() {
        return nombre;
    }

    public String getDireccionQ() {
        return direccion;
    }

    public String getTelefonoQ() {
        return telefono;
    }

    public String getOtrasReferenciasQ() {
        return otrasReferencias;
    }

    public String getGarantiasQ() {
        return garantias;
    }

    public String getRutaIdQ() {
        return rutaId;
    }

    public String getPoblacionIdQ() {
        return poblacionId;
    }

    public String getClienteIDQ() {
        return ClienteID;
    }

    public String getAval_idQ() {
        return aval_id;
    }

    public String getColocadoraIdQ() {
        return colocadora_id;
    }

    /**
     * The cantidadAval argument is stored as cantidadArchivos and read back through
     * getCantidadArchivo.
     */
    public SolicitudSubida(List<MultipartBody.Part> archivos, String func, String id, String cantidadGarantias, String cantidadAval, String tipo) {
        this.archivos = archivos;
        this.func = func;
        this.id = id;
        this.cantidadGarantias = cantidadGarantias;
        this.cantidadArchivos = cantidadAval;
        this.tipo = tipo;
    }

    /**
     * Returns the same list instance given to the constructor, so later changes by the caller show
     * through.
     */
    public List<MultipartBody.Part> getArchivos() {
        return archivos;
    }

    /**
     * func and id stay null on objects built with the first constructor.
     */
    public String getFunc() {
        return func;
    }

    public String getId() {
        return id;
    }
    public String getCantidadGarantias() { return cantidadGarantias; }

    public String getCantidadArchivo() { return cantidadArchivos; }

    public String getTipo() { return tipo;}

    @Override
    public String toString() {
        return "SolicitudSubida{" +
                "archivos=" + archivos +
                ", func='" + func + '\'' +
                ", id='" + id + '\'' +
                ", cantidadGarantias='" + cantidadGarantias + '\'' +
                ", cantidadAval='" + cantidadArchivos + '\'' +
                ", tipo='" + tipo + '\'' +
                '}';
    }
}
