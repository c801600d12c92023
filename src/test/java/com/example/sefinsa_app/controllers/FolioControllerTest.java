/*
 * Checks FolioController against the app database and the StubBackend tables. It covers reserving
 * a folio range for a user, storing a folio and uploading it, downloading the server's folios with
 * their count and cancellations, and the local search filters. Each test starts with
 * TestSupport.iniciar and a new controller. Results that arrive later are awaited with esperar on
 * a condition, and the assertions after it rely on that condition having become true.
 */
package com.example.sefinsa_app.controllers;

import static com.example.sefinsa_app.TestSupport.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.example.sefinsa_app.TestSupport;
import com.example.sefinsa_app.models.Folio;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class FolioControllerTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private FolioController folios;

    @Before
    public void setUp() {
        TestSupport.iniciar();
        folios = new FolioController(context);
    }

    /**
     * Keeps the list's own order, so each assertion that uses it also checks the order the
     * controller returns.
     */
    private static List<String> ids(List<Folio> lista) {
        return lista.stream().map(Folio::getId).collect(Collectors.toList());
    }

    /**
     * The filter methods take an ArrayList<String>, so the varargs are copied into one.
     */
    private static ArrayList<String> rutas(String... ids) {
        return new ArrayList<>(List.of(ids));
    }

    @Test
    public void aReservedFolioIsStoredThenUploaded() {
        // Reserves three folios for user 2. The wait until user 2 holds three folios shows the
        // reservation landed locally before the first free id is read.
        folios.prepararFolios("2", "3");
        esperar(() -> folios.getUsuarioFolios("2").size() == 3);
        String numero = folios.getFirstAvailableFolioId("2");
        // 5003 is the first free number after 5001 and 5002, the two folios the server table
        // already holds in downloadCountAndCancelledFolios.
        assertEquals("5003", numero);

        folios.store(new Folio(numero, "2024-06-03", "09:30:00", "4", "1", "1", "260.00",
                "DOSCIENTOS SESENTA PESOS", "Semana 5", "", ""));
        // Once 5003 is stored it no longer counts as available, so the next free folio is 5004.
        assertEquals("5004", folios.getFirstAvailableFolioId("2"));
        // Storing an id that already exists returns -1.0, and a delta of 0 demands that exact
        // value.
        assertEquals(-1.0, folios.store(new Folio(numero, "2024-06-03", "09:31:00", "4", "1", "1", "1.00", "", "", "", "")), 0);

        // Every unsynced folio is sent field by field, and the wait below ends only when none
        // remain unsynced.
        for (Folio f : folios.getUnsyncedFolios()) {
            folios.syncFolio(f.getId(), f.getFecha(), f.getHora(), f.getCliente_id(), f.getRuta_id(), f.getPoblacion_id(),
                    f.getMonto(), f.getMonto_letra(), f.getConcepto(), f.getFirma_usuario(), f.getFirma_cliente());
        }
        esperar(() -> folios.getUnsyncedFolios().isEmpty());
        // Index 2 because the server table held 5001 and 5002 before this upload, so the new row
        // is the third.
        JsonObject servidor = StubBackend.table("folios").get(2).getAsJsonObject();
        assertEquals("5003", servidor.get("id").getAsString());
        assertEquals("260.00", servidor.get("monto").getAsString());
        assertEquals("Semana 5", servidor.get("concepto").getAsString());
    }

    @Test
    public void downloadCountAndCancelledFolios() {
        // A one-element array lets the callback lambda set a flag that the wait condition can
        // read.
        boolean[] listo = {false};
        folios.getFolioDataAndSave(() -> listo[0] = true);
        esperar(() -> listo[0]);
        assertEquals(List.of("5001", "5002"), ids(folios.index()));
        Folio leido = folios.show("5001");
        assertEquals("260.00", leido.getMonto());
        assertEquals("DOSCIENTOS SESENTA PESOS", leido.getMonto_letra());
        assertEquals("Semana 3", leido.getConcepto());

        // -1 means no answer yet. onError sets -2 so a failure also ends the wait, and the
        // assertion then fails.
        AtomicInteger total = new AtomicInteger(-1);
        folios.getTotalFolios(new FolioController.FolioCountCallback() {
            public void onSuccess(int totalFolios) { total.set(totalFolios); }
            public void onError(String errorMessage) { total.set(-2); }
        });
        esperar(() -> total.get() != -1);
        assertEquals(2, total.get());
        assertEquals(Integer.valueOf(2), folios.getFolioCount());

        boolean[] cancelados = {false};
        // Only onSuccess ends the wait. The misspelled onSucess is part of the interface and is
        // left empty.
        folios.getFoliosCanceladosServidor(new FolioController.FolioEliminarCallback() {
            public void onSuccess() { cancelados[0] = true; }
            public void onSucess() { }
            public void onError(String error) { }
        });
        esperar(() -> cancelados[0]);
        // Once the cancelled folios are applied, 5002 is gone from the index and from show, and
        // 5001 remains.
        assertEquals(List.of("5001"), ids(folios.index()));
        assertNull(folios.show("5002"));
    }

    @Test
    public void searchesAndFiltersNarrowTheFolios() {
        // Two folios for client 9 on route 2, in towns 3 and 4 on different days, and one for
        // client 5 on route 1.
        folios.store(new Folio("7001", "2024-06-03", "09:00:00", "9", "2", "3", "350.00", "", "Semana 1", "", ""));
        folios.store(new Folio("7002", "2024-06-04", "10:00:00", "9", "2", "4", "350.00", "", "Semana 2", "", ""));
        folios.store(new Folio("8001", "2024-06-03", "11:00:00", "5", "1", "1", "260.00", "", "Semana 1", "", ""));

        // "70" matches 7001 and 7002 only while route 2 is among the allowed routes. The later
        // folio, 7002, comes first.
        assertEquals(List.of("7002", "7001"), ids(folios.getLikeFolios("70", rutas("1", "2"))));
        assertTrue(folios.getLikeFolios("70", rutas("1")).isEmpty());
        assertEquals(List.of("7002", "7001"), ids(folios.getFolioCliente("9")));
        assertEquals(List.of("7002", "7001"), ids(folios.getFolioRuta("2")));
        assertEquals(List.of("7001"), ids(folios.getFolioRutaFecha("2", "2024-06-03")));
        assertEquals(List.of("7002"), ids(folios.getFolioPoblacion("4")));
        assertEquals(List.of("7001"), ids(folios.getFolioFechaRutaPoblacion("2", "2024-06-03", "3")));
        // Filtering by date over routes 1 and 2 returns the route 1 folio 8001 before 7001.
        assertEquals(List.of("8001", "7001"), ids(folios.getFolioFechaRutaId("2024-06-03", rutas("1", "2"))));
    }
}
