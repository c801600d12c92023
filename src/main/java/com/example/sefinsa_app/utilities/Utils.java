package com.example.sefinsa_app.utilities;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;

/**
 * Small shared helpers: the app's Gson, amounts from text, and bitmaps as printer raster data.
 */
public class Utils {
    private static Gson gson;

    public static synchronized Gson getGsonParser() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    /**
     * The amount in the text ("1,250.50" or "$150"), or 0 when there is none.
     */
    public static double convertirDouble(String valor) {
        if (valor == null) {
            return 0;
        }
        String limpio = valor.replace("$", "").replace(",", "").trim();
        try {
            return limpio.isEmpty() ? 0 : Double.parseDouble(limpio);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The bitmap as an ESC/POS raster image (GS v 0): one bit a pixel, dark pixels set. Null for a
     * null bitmap.
     */
    public static byte[] decodeBitmap(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        int ancho = bmp.getWidth();
        int alto = bmp.getHeight();
        int bytesPorFila = (ancho + 7) / 8;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        salida.write(0x1D);
        salida.write(0x76);
        salida.write(0x30);
        salida.write(0x00);
        salida.write(bytesPorFila & 0xFF);
        salida.write((bytesPorFila >> 8) & 0xFF);
        salida.write(alto & 0xFF);
        salida.write((alto >> 8) & 0xFF);
        for (int y = 0; y < alto; y++) {
            for (int b = 0; b < bytesPorFila; b++) {
                int valor = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = b * 8 + bit;
                    if (x < ancho) {
                        int p = bmp.getPixel(x, y);
                        int gris = (Color.red(p) + Color.green(p) + Color.blue(p)) / 3;
                        if (Color.alpha(p) > 127 && gris < 128) {
                            valor |= 0x80 >> bit;
                        }
                    }
                }
                salida.write(valor);
            }
        }
        return salida.toByteArray();
    }
}
