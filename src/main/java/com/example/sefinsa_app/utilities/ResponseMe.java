package com.example.sefinsa_app.utilities;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of the multipart uploads: a status ("success" when stored), a message, and the id of
 * the client or aval the server created.
 */
public class ResponseMe {
    private String status;
    private String message;
    @SerializedName(value = "cliente_id", alternate = {"aval_id", "id"})
    private String clienteId;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getClienteId() {
        return clienteId;
    }
}
