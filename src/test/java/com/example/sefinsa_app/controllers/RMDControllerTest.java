/*
 * Runs RMDController on a running LoginActivity against the StubBackend tables and files. The
 * tests cover reserving RMD numbers, saving an RMD with its articles and photos, uploading it,
 * downloading a missing one, pulling server edits, and reporting refused uploads. setUp seeds a
 * route, a town, client 3 and loan 3 with card number 103, which getDatosBaseRMD reads. Server
 * state builds on rows the stub already holds: RMD 40 with one article, so uploaded rows appear
 * from index 1 on. Tests that change the static API URLs restore them in a finally block.
 */
package com.example.sefinsa_app.controllers;

import static com.example.sefinsa_app.TestSupport.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.example.sefinsa_app.LoginActivity;
import com.example.sefinsa_app.TestSupport;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Articulo;
import com.example.sefinsa_app.models.RMD;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

/** RMDs through RMDController on a running activity, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RMDControllerTest {
    private Activity activity;
    private RMDController rmds;

    @Before
    public void setUp() {
        TestSupport.iniciar();
        // The activity is passed to RMDController twice, once as context and once as activity.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The device's location is off: the sandbox has no Play services to give a fix.
        LocationManager location = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // These raw inserts give getDatosBaseRMD("3") its account number 103 and the joined route
        // and town names.
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        db.execSQL("INSERT INTO rutas (id, nombre_ruta) VALUES (1, 'Ruta Norte')");
        db.execSQL("INSERT INTO poblaciones (id, nombre_poblacion, ruta_id) VALUES (1, 'San Pedro', '1')");
        db.execSQL("INSERT INTO clientes (id, nombre_completo, telefono, ruta_id, poblacion_id) VALUES (3, 'Carlos Pérez', '5552000003', '1', '1')");
        db.execSQL("INSERT INTO prestamos (id, cliente_id, numero_tarjeton, status) VALUES (3, '3', '103', 0)");
        rmds = new RMDController(activity, activity);
    }

    /**
     * Opens a new readable database for each call and returns the first column of the first row as
     * a string.
     */
    private String valor(String sql, String... args) {
        return DatabaseUtils.stringForQuery(new DatabaseHelper(activity).getReadableDatabase(), sql, args);
    }

    /**
     * Writes a 40x30 PNG to the cache directory and returns its file Uri, so an article holds a
     * real image file on disk.
     */
    private Uri foto() throws Exception {
        File file = new File(activity.getCacheDir(), "tele.png");
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void anRmdIsSavedThenUploadedWithItsArticlesAndPhoto() throws Exception {
        boolean[] hecho = {false};
        // The wait needs both the onSucess call and first free RMD id 41, so it does not pass on
        // the callback alone.
        rmds.prepararRMDS("2", "2", new RMDController.prerararRMDSCallback() {
            public void onSuccess(String response) { }
            public void onError(String error) { }
            public void onSucess() { hecho[0] = true; }
        });
        esperar(() -> hecho[0] && "41".equals(rmds.getPrimerRMDId("2")));

        RMD base = rmds.getDatosBaseRMD("3");
        assertEquals("103", base.getNumeroCuenta());
        String folio = rmds.getPrimerRMDId("2");
        ArrayList<Articulo> articulos = new ArrayList<>(List.of(
                new Articulo("Televisor", "Sony", "Negro", "Control incluido", null, new ArrayList<>(List.of(foto()))),
                new Articulo("Estufa", "Mabe", "Blanco", "Cuatro quemadores")));
        RMD rmd = new RMD(folio, base.getNumeroCuenta(), base.getNombre(), base.getRuta(), base.getPoblacion(), "2024-06-03",
                articulos, "3500", "900", "2024-06-10", "", "", "Carlos Pérez", base.getTelefono());
        String[] guardado = {null};
        // The result is asserted right after the call with no wait, so postRMD must call back
        // before it returns.
        rmds.postRMD(rmd, "3", new RMDController.prerararRMDSCallback() {
            public void onSuccess(String response) { guardado[0] = response; }
            public void onError(String error) { guardado[0] = error; }
            public void onSucess() { }
        });
        assertEquals("RMD agregado correctamente", guardado[0]);
        // Saving RMD 41 used that number, so the next free id is 42.
        assertEquals("42", rmds.getPrimerRMDId("2"));
        // The name filter matches the lowercase "carlos" against the stored name.
        assertEquals(List.of("41"), ids(rmds.filtroNombre("carlos")));
        RMD impresion = rmds.getRMDParaImpresion("41");
        assertEquals("Carlos Pérez", impresion.getNombre());
        assertEquals("San Pedro", impresion.getPoblacion());
        assertEquals(2, impresion.getArticulos().size());

        ArrayList<RMD> pendientes = rmds.getRMDsDesincronizados();
        assertEquals(1, pendientes.size());
        boolean[] subido = {false};
        rmds.subirRMDsDesincronizadosServidor(pendientes.get(0), new RMDController.SubirRMDsDesincronizadosServidorCallback() {
            public void onSuccess() { subido[0] = true; }
            public void onError(String error) { }
        });
        // The wait covers both the onSuccess call and the single photo row, because the photo may
        // arrive after the RMD.
        esperar(() -> subido[0] && StubBackend.table("fotos_rmd").size() == 1);
        assertEquals("1", valor("SELECT sync FROM rmds WHERE id = 41"));
        // Index 1 because the stub already holds RMD 40 at index 0.
        JsonObject enServidor = StubBackend.table("rmds").get(1).getAsJsonObject();
        assertEquals("41", enServidor.get("id").getAsString());
        assertEquals("3500", enServidor.get("valor_garantia").getAsString());
        // The two uploaded articles join the one article the server table already held, for three
        // in total.
        assertEquals(3, StubBackend.table("articulos").size());
        // Uploaded photo files are stored under a path prefix of rmds/41/.
        assertTrue(StubBackend.files.keySet().stream().anyMatch(f -> f.startsWith("rmds/41/")));

        rmds.getRutasFotosFromServer("41", "Televisor");
        // The dialog is awaited first, then the first image view's drawable, since the photo loads
        // after the dialog opens.
        esperar(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        ImageView primera = ShadowDialog.getLatestDialog().findViewById(com.example.sefinsa_app.R.id.imgVw1);
        esperar(() -> primera.getDrawable() != null);
    }

    @Test
    public void anRmdMissingOnTheDeviceIsDownloadedAndEditsArePulled() throws Exception {
        ArrayList<RMD> recibidos = new ArrayList<>();
        boolean[] listo = {false};
        // The server has one RMD that the device lacks, and the callback hands it over.
        rmds.getRMDSinSincronizar(new RMDController.GetRMDsSinSincronizarCallback() {
            public void onSuccess(ArrayList<RMD> lista) { recibidos.addAll(lista); listo[0] = true; }
            public void onError(String error) { }
        });
        esperar(() -> listo[0]);
        assertEquals(1, recibidos.size());
        // The check right after the call shows intertarRMDServidor stores the RMD, its articles
        // and sync=1 before it returns.
        rmds.intertarRMDServidor(recibidos.get(0), new RMDController.SincronizarDelServidorCallback() {
            public void onSuccess() { }
            public void onError(String error) { }
        });
        assertEquals("Licuadora", rmds.getArticulos("40").get(0).getArticulo());
        assertEquals("1", valor("SELECT sync FROM rmds WHERE id = 40"));

        JsonObject servidor = StubBackend.table("rmds").get(0).getAsJsonObject();
        // Editing the stub's row in place is what getRMDsEditados then pulls into local row 40.
        servidor.addProperty("pagara", "750");
        servidor.addProperty("recibe_mercancia", "Laura Méndez Ruiz");
        rmds.getRMDsEditados();
        esperar(() -> "750".equals(valor("SELECT pagara FROM rmds WHERE id = 40")));
        assertEquals("Laura Méndez Ruiz", valor("SELECT recibe_mercancia FROM rmds WHERE id = 40"));
    }

    @Test
    public void anRmdIsUploadedAtOnceWithItsArticlesPhotos() {
        Articulo tele = new Articulo("Televisor", "LG", "Gris", "Sin control");
        // Here the photo is added straight to the article as a Bitmap instead of a file Uri.
        tele.getImagenes().add(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        RMD rmd = new RMD("45", "103", "Carlos Pérez", "Ruta Norte", "San Pedro", "2024-06-05",
                new ArrayList<>(List.of(tele)), "1200", "400", "2024-06-12", "", "", "Carlos Pérez", "5552000003");
        rmds.subirRMDServidor(rmd, "3");
        esperar(() -> StubBackend.table("fotos_rmd").size() == 1);
        // RMD 45 lands at index 1 and its article at index 1, after the rows the stub already
        // held.
        assertEquals("45", StubBackend.table("rmds").get(1).getAsJsonObject().get("id").getAsString());
        assertEquals("LG", StubBackend.table("articulos").get(1).getAsJsonObject().get("marca").getAsString());
        assertTrue(StubBackend.files.keySet().stream().anyMatch(f -> f.startsWith("rmds/45/")));
    }

    /**
     * Builds an RMD for client 3 with a single article that carries the given photo Uris.
     */
    private RMD conTele(String id, Uri... fotos) {
        return new RMD(id, "3", "1500", "500", "2024-06-05", "2024-06-12", "", "", "Carlos Pérez", new ArrayList<>(List.of(
                new Articulo("Televisor", "Sony", "Negro", "Control incluido", null, new ArrayList<>(List.of(fotos))))));
    }

    /**
     * Counts successes and keeps the last error. The arrays let the test read them after the
     * callbacks run.
     */
    private static RMDController.SubirRMDsDesincronizadosServidorCallback avisos(int[] exitos, String[] errores) {
        return new RMDController.SubirRMDsDesincronizadosServidorCallback() {
            public void onSuccess() { exitos[0]++; }
            public void onError(String error) { errores[0] = error; }
        };
    }

    @Test
    public void eachRmdReportsItsCompletionOnce() throws Exception {
        int[] conFotos = {0};
        int[] sinArticulos = {0};
        // RMD 46 has two photos and RMD 47 has no articles. Both go through the same upload
        // method.
        rmds.subirRMDsDesincronizadosServidor(conTele("46", foto(), foto()), avisos(conFotos, new String[1]));
        rmds.subirRMDsDesincronizadosServidor(new RMD("47", "3", "800", "300", "2024-06-05", "2024-06-12", "", "", "Carlos Pérez",
                new ArrayList<>()), avisos(sinArticulos, new String[1]));
        // After both photo rows exist and RMD 47 has reported once, RMD 46 must have reported
        // success exactly once despite its two photos.
        esperar(() -> StubBackend.table("fotos_rmd").size() == 2 && sinArticulos[0] == 1);
        assertEquals(1, conFotos[0]);

        int[] guardado = {0};
        rmds.intertarRMDServidor(new RMD("48", "3", "900", "300", "2024-06-05", "2024-06-12", "", "", "Carlos Pérez", new ArrayList<>(List.of(
                new Articulo("Estufa", "Mabe", "Blanco", ""), new Articulo("Horno", "Mabe", "Gris", "")))), new RMDController.SincronizarDelServidorCallback() {
            public void onSuccess() { guardado[0]++; }
            public void onError(String error) { }
        });
        // Two articles still give a single onSuccess, and both are stored under RMD 48.
        assertEquals(1, guardado[0]);
        assertEquals(2, rmds.getArticulos("48").size());
    }

    @Test
    public void aRefusedRmdOrPhotoIsReportedToTheCaller() throws Exception {
        // API.url and API.urlPrestamos are static, so they are saved here and restored in finally
        // so that later tests keep the real endpoints.
        String url = API.url;
        String urlPrestamos = API.urlPrestamos;
        String[] rmdRechazado = {null};
        String[] fotoRechazada = {null};
        String[] sinRed = {null};
        try {
            // Pointing the loan endpoint at a path that does not exist makes the RMD post fail,
            // which must reach onError.
            API.urlPrestamos = url + "Nada/App.php";
            rmds.subirRMDsDesincronizadosServidor(conTele("46", foto()), avisos(new int[1], rmdRechazado));
            esperar(() -> rmdRechazado[0] != null);
            API.urlPrestamos = urlPrestamos;
            // With the loan endpoint restored and the base URL broken, the RMD goes up but the
            // photo upload fails, which must also reach onError.
            API.url = url + "nada/";
            rmds.subirRMDsDesincronizadosServidor(conTele("47", foto()), avisos(new int[1], fotoRechazada));
            esperar(() -> fotoRechazada[0] != null);
            // Port 1 on the loopback address is expected to refuse the connection, so the network
            // failure itself must be reported.
            API.url = "http://127.0.0.1:1/";
            rmds.subirRMDsDesincronizadosServidor(conTele("48", foto()), avisos(new int[1], sinRed));
            esperar(() -> sinRed[0] != null);
        } finally {
            API.url = url;
            API.urlPrestamos = urlPrestamos;
        }
    }

    private static List<String> ids(List<RMD> lista) {
        List<String> ids = new ArrayList<>();
        lista.forEach(r -> ids.add(r.getId()));
        return ids;
    }
}
