/*
 * Folio is an immutable value type: the constructor fills all eleven fields, and there are getters
 * but no setters, so a folio never changes after it is built. equals compares every field.
 * hashCode is built from a subset of those same fields, so it stays consistent with equals.
 * toString gives a short summary meant for logs.
 */
package com.example.sefinsa_app.models;

import java.util.Objects;

/**
 * A numbered payment receipt (folio). Two folios are equal when every value is equal, so a
 * downloaded copy that matches the stored one is not written again.
 */
public class Folio {
    private String id;
    private String fecha;
    private String hora;
    private String cliente_id;
    private String ruta_id;
    private String poblacion_id;
    private String monto;
    private String monto_letra;
    private String concepto;
    private String firma_usuario;
    private String firma_cliente;

    /**
     * No argument is checked, so any field may be null. Nulls are handled later by equals and
     * hashCode through Objects.equals and Objects.hash.
     */
    public Folio(String id, String fecha, String hora, String cliente_id, String ruta_id, String poblacion_id, String monto, String monto_letra, String concepto, String firma_usuario, String firma_cliente) {
        this.id = id;
        this.fecha = fecha;
        this.hora = hora;
        this.cliente_id = cliente_id;
        this.ruta_id = ruta_id;
        this.poblacion_id = poblacion_id;
        this.monto = monto;
        this.monto_letra = monto_letra;
        this.concepto = concepto;
        this.firma_usuario = firma_usuario;
        this.firma_cliente = firma_cliente;
    }

    public String getId() {
        return id;
    }

    public String getFecha() {
        return fecha;
    }

    public String getHora() {
        return hora;
    }

    public String getCliente_id() {
        return cliente_id;
    }

    public String getRuta_id() {
        return ruta_id;
    }

    public String getPoblacion_id() {
        return poblacion_id;
    }

    public String getMonto() {
        return monto;
    }

    public String getMonto_letra() {
        return monto_letra;
    }

    public String getConcepto() {
        return concepto;
    }

    public String getFirma_usuario() {
        return firma_usuario;
    }

    public String getFirma_cliente() {
        return firma_cliente;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also returns false for a null argument, so the cast below never
        // fails.
        if (!(o instanceof Folio)) return false;
        Folio f = (Folio) o;
        // Objects.equals counts two null values as equal. Two folios that both lack a signature
        // therefore still match.
        return Objects.equals(id, f.id) && Objects.equals(fecha, f.fecha) && Objects.equals(hora, f.hora)
                && Objects.equals(cliente_id, f.cliente_id) && Objects.equals(ruta_id, f.ruta_id)
                && Objects.equals(poblacion_id, f.poblacion_id)
                && Objects.equals(monto, f.monto) && Objects.equals(monto_letra, f.monto_letra)
                && Objects.equals(concepto, f.concepto) && Objects.equals(firma_usuario, f.firma_usuario)
                && Objects.equals(firma_cliente, f.firma_cliente);
    }

    @Override
    public int hashCode() {
        // The two signature fields are left out of the hash. This stays consistent with equals,
        // because equal folios also agree on these nine fields. Folios that differ only in their
        // signatures share a hash code and are then told apart by equals.
        return Objects.hash(id, fecha, hora, cliente_id, ruta_id, poblacion_id, monto, monto_letra, concepto);
    }

    @Override
    public String toString() {
        // Ruta, poblacion, monto_letra and both signatures are left out. The output is therefore
        // not enough to rebuild a folio or to tell two folios apart.
        return "Folio{id='" + id + "', fecha='" + fecha + "', hora='" + hora + "', cliente_id='" + cliente_id
                + "', monto='" + monto + "', concepto='" + concepto + "'}";
    }
}
