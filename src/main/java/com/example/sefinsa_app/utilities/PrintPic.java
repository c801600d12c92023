package com.example.sefinsa_app.utilities;

import android.graphics.Bitmap;

/**
 * Turns one bitmap into printer raster data. The instance is shared, so init and printDraw belong
 * together.
 */
public class PrintPic {
    private static PrintPic instance;
    private Bitmap bitmap;

    public static synchronized PrintPic getInstance() {
        if (instance == null) {
            instance = new PrintPic();
        }
        return instance;
    }

    public void init(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public byte[] printDraw() {
        return Utils.decodeBitmap(bitmap);
    }
}
