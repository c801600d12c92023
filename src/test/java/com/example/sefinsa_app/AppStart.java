/*
 * Builds LoginActivity under Robolectric, prints every visible text of its view tree and draws the
 * decor view into a PNG. Native graphics mode makes drawing produce real pixels, and the
 * qualifiers fix the window size the layout is measured against.
 */
package com.example.sefinsa_app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * README's start: runs the backend stand-in and opens the launcher screen (LoginActivity) the way
 * Android would, then prints what the screen shows and saves it as target/login-screen.png.
 * Not part of the test suite (its name does not end in Test); run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.iniciar();
        // setup runs the lifecycle through resume and makes the window visible, so the decor view
        // is laid out and has a nonzero size for the bitmap.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.esperar(() -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (backend stand-in at " + System.getProperty("sefinsa.api.url") + ")");
        imprimir(root);
        // The bitmap takes its size from the laid-out decor view; ARGB_8888 keeps full color.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/login-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk; an invisible or gone view is skipped together with all its children.
     */
    private static void imprimir(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Text wins over hint: an empty field with a hint prints as [hint], and one with
            // neither prints nothing. Buttons are TextViews, so their labels print too.
            String texto = tv.getText().length() > 0 ? tv.getText().toString() : tv.getHint() != null ? "[" + tv.getHint() + "]" : "";
            if (!texto.isEmpty()) {
                System.out.println(view.getClass().getSimpleName() + ": " + texto);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimir(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
