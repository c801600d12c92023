/*
 * Wraps a connected Bluetooth socket. The constructor takes its streams, run loops on this thread
 * reading into a 1024-byte buffer and posts each chunk to the handler, and write and cancel are
 * called from other threads. cancel closes the socket, which makes a blocked read throw and so
 * ends run.
 */
package com.example.sefinsa_app.utilities;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The open connection to the printer: reads what the printer sends back and passes it to the
 * handler as message 2 with the bytes, and writes text to it.
 */
public class ConnectedThread extends Thread {
    private final BluetoothSocket mmSocket;
    private final Handler mHandler;
    private final InputStream mmInStream;
    final OutputStream mmOutStream;

    public ConnectedThread(BluetoothSocket socket, Handler handler, Context context) {
        mmSocket = socket;
        mHandler = handler;
        InputStream entrada = null;
        OutputStream salida = null;
        // A failure is only logged, so either stream or both may stay null; with no input stream,
        // run returns at once.
        try {
            entrada = socket.getInputStream();
            salida = socket.getOutputStream();
        } catch (IOException e) {
            Log.e("ConnectedThread", "Sin flujos del socket", e);
        }
        mmInStream = entrada;
        mmOutStream = salida;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];
        while (mmInStream != null) {
            try {
                // Blocks until bytes arrive, the stream ends or the socket is closed.
                int leidos = mmInStream.read(buffer);
                // -1 means the peer closed the stream.
                if (leidos < 0) {
                    break;
                }
                if (leidos > 0) {
                    // Copies exactly the bytes read because the buffer is reused on the next read;
                    // arg1 carries the count and arg2 is -1.
                    mHandler.obtainMessage(2, leidos, -1, Arrays.copyOf(buffer, leidos)).sendToTarget();
                }
            } catch (IOException e) {
                break;
            }
        }
    }

    public void write(String texto) {
        try {
            // A write error is only logged, so the caller gets no signal that nothing was sent.
            mmOutStream.write(texto.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("ConnectedThread", "No se pudo escribir en la impresora", e);
        }
    }

    public void cancel() {
        try {
            mmSocket.close();
        } catch (IOException e) {
            Log.e("ConnectedThread", "No se pudo cerrar el socket", e);
        }
    }
}
