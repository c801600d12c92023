/*
 * Callback contract: an implementer receives either a folio string or an error message.
 */
package com.example.sefinsa_app.controllers;

public interface FolioCallback {
    void onFolioReceived(String folio);
    void onError(String message);
}
