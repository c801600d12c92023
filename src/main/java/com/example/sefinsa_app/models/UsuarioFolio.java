/*
 * Pairs a user id with a folio id as two strings. Either constructor may be used, and the setters
 * can change both values later.
 */
package com.example.sefinsa_app.models;

public class UsuarioFolio {
    private String usuarioId;
    private String folioId;
    public UsuarioFolio(String usuarioId, String folioId) {
        this.usuarioId = usuarioId;
        this.folioId = folioId;
    }
    /**
     * Leaves usuarioId null until setUsuarioId is called.
     */
    public UsuarioFolio(String folioId) {
        this.folioId = folioId;
    }
    public String getUsuarioId() {
        return usuarioId;
    }
    public void setUsuarioId(String usuarioId) {
        this.usuarioId = usuarioId;
    }
    public String getFolioId() {
        return folioId;
    }
    public void setFolioId(String folioId) {
        this.folioId = folioId;
    }
}
