/*
 * Holds one RMD article's text fields together with its photos, kept in two lists: Bitmaps and
 * Uris. Both constructors leave the lists non-null, so callers can add to getImagenes or
 * getUrisImagenes directly. The getters return the stored lists themselves, so a change made
 * through them changes the article.
 */
package com.example.sefinsa_app.models;

import android.graphics.Bitmap;
import android.net.Uri;
import java.util.ArrayList;

/**
 * An article of an RMD. Its photos are Bitmaps taken on the device or Uris of stored photos;
 * both lists start empty.
 */
public class Articulo {
    private String articulo;
    private String marca;
    private String color;
    private String detalleCondiciones;
    private ArrayList<Bitmap> imagenes;
    private ArrayList<Uri> urisImagenes;

    public Articulo(String articulo, String marca, String color, String detalleCondiciones) {
        this.articulo = articulo;
        this.marca = marca;
        this.color = color;
        this.detalleCondiciones = detalleCondiciones;
        this.imagenes = new ArrayList<>();
        this.urisImagenes = new ArrayList<>();
    }

    public Articulo(String articulo, String marca, String color, String detalleCondiciones, ArrayList<Bitmap> imagenes, ArrayList<Uri> urisImagenes) {
        this.articulo = articulo;
        this.marca = marca;
        this.color = color;
        this.detalleCondiciones = detalleCondiciones;
        // The lists passed in are kept as they are, not copied, so the caller and the article
        // share them. A null list is swapped for an empty one below.
        this.imagenes = imagenes;
        this.urisImagenes = urisImagenes;
        if (this.imagenes == null) this.imagenes = new ArrayList<>();
        if (this.urisImagenes == null) this.urisImagenes = new ArrayList<>();
    }

    public String getArticulo() {
        return articulo;
    }

    public String getMarca() {
        return marca;
    }

    public String getColor() {
        return color;
    }

    public String getDetalleCondiciones() {
        return detalleCondiciones;
    }

    public ArrayList<Bitmap> getImagenes() {
        return imagenes;
    }

    public ArrayList<Uri> getUrisImagenes() {
        return urisImagenes;
    }

}
