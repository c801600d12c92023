package com.example.sefinsa_app;

import java.util.LinkedList;

/**
 * The app-wide queue of uploads waiting for the network. NetworkChangeReceiver sends its head and
 * removes it once the server has it.
 */
public class ColaSolicitudes {
    private static ColaSolicitudes instance;
    private final LinkedList<SolicitudSubida> solicitudes = new LinkedList<>();

    public static synchronized ColaSolicitudes getInstance() {
        if (instance == null) {
            instance = new ColaSolicitudes();
        }
        return instance;
    }

    public synchronized void agregarSolicitud(SolicitudSubida solicitud) {
        solicitudes.addLast(solicitud);
    }

    public synchronized boolean estaVacia() {
        return solicitudes.isEmpty();
    }

    /** The head of the queue, or null when it is empty. */
    public synchronized SolicitudSubida obtenerPrimeraSolicitud() {
        return solicitudes.peekFirst();
    }

    /** Removes the head of the queue and returns it (null when empty). */
    public synchronized SolicitudSubida obtenerIndexSolicitudyBorrar() {
        return solicitudes.pollFirst();
    }
}
