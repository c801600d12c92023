/*
 * Runs the local SQLite controllers for routes, towns, colocadoras, avales, clients and the two
 * route reports against the app's database. setUp seeds route 1, town 3 on that route and
 * colocadora 7 in both, and the listings that join on route and town depend on those rows. The
 * tests check how each store handles a repeated id, which rows a listing leaves out when their
 * route or town has no local row, lookups by name or id that return an empty string on a miss, and
 * deletion or truncation.
 */
package com.example.sefinsa_app.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.example.sefinsa_app.models.Aval;
import com.example.sefinsa_app.models.Cliente;
import com.example.sefinsa_app.models.Colocadora;
import com.example.sefinsa_app.models.Poblacion;
import com.example.sefinsa_app.models.ReporteCreditos;
import com.example.sefinsa_app.models.ReporteDiarioDeRutas;
import com.example.sefinsa_app.models.Ruta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The local stores and the route reports, on the app's own SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Route 1 and town 3 are the rows the joined listings below need in order to show a
        // record.
        new RutaController(context).nueva(new Ruta("1", "Ruta Norte"));
        new PoblacionController(context).nueva(new Poblacion("3", "El Rosario", "12:00", "18:00", "Lunes", "50.00", "2", "2024-01-08", "1", "", ""));
        new ColocadoraController(context).nueva(new Colocadora("7", "Colocadora Rosario", "Centro", "5551", "1", "1", "3", "", ""));
    }

    @Test
    public void colocadorasAreStoredOnceAndListedOnlyWithTheirRouteAndTown() {
        ColocadoraController colocadoras = new ColocadoraController(context);
        // A repeated colocadora id makes nueva return 0, whereas the client and report stores
        // return -1.
        assertEquals(0, colocadoras.nueva(new Colocadora("7", "Otra", "", "", "1", "1", "3", "", "")));
        // Colocadora 8 points to route 9 and town 9, which do not exist locally, so obtener lists
        // only colocadora 7.
        colocadoras.nueva(new Colocadora("8", "Sin ruta local", "", "", "1", "9", "9", "", ""));
        assertEquals(1, colocadoras.obtener().size());
        assertEquals("Colocadora Rosario", colocadoras.getNombreColocadora("7"));
        colocadoras.truncate();
        assertTrue(colocadoras.obtener().isEmpty());
    }

    @Test
    public void avalesAreFoundByNameAndDeleted() {
        AvalController avales = new AvalController(context);
        // Aval 4 sits on route 1, town 3 and colocadora 7, so obtener("1") below finds it by
        // route.
        avales.nueva(new Aval("4", "Teresa Apoyo", "Avenida 4", "5553", "Refrigerador", "", "", "Casa azul", "", "2024-05-01 10:00:00", "1", "3", "7", "0", "0"));
        assertEquals("4", avales.getAvalByNombre("Teresa Apoyo"));
        // eliminar returns the number of rows removed, here 1.
        assertEquals(1, avales.eliminar(avales.obtener("1").get(0)));
        // A name that is not found gives an empty string, not null.
        assertEquals("", avales.getAvalByNombre("Teresa Apoyo"));
    }

    @Test
    public void clientsAreReadWithTheirJoinedNamesAndLeftOutWithoutALocalTown() {
        ClienteController clientes = new ClienteController(context);
        // The last argument is the aval id, 5, which the loop below reads back through both
        // listings.
        clientes.nueva(new Cliente("13", "Marta Cruz", "Calle 13", "5552", "TV", "", "", "Parque", "1", "3", "7",
                "2024-05-01", "2024-05-13", "1", "0", "0", "5"));
        assertEquals(-1, clientes.nueva(new Cliente("13", "Otra", "", "", "", "", "", "", "1", "3", "7", "", "", "1", "0", "0", "")));
        // Town 9 has no local row, so client 14 is left out and obtener holds only client 13.
        clientes.nueva(new Cliente("14", "Sin población local", "", "", "", "", "", "", "1", "9", "7", "", "", "1", "0", "0", ""));
        assertEquals(1, clientes.obtener().size());
        // Both the full listing and the one filtered by route 1 must carry the aval id and the
        // town and route names joined from the seeded rows.
        for (Cliente c : new Cliente[]{clientes.obtener().get(0), clientes.obtener("1").get(0)}) {
            assertEquals("5", c.getAval_id());
            assertEquals("0", c.getPrestanombre());
            assertEquals("El Rosario", c.getNombre_poblacion());
            assertEquals("Ruta Norte", c.getNombre_ruta());
        }
        assertEquals("3", clientes.getClientePoblacion("13"));
        assertEquals(1, clientes.eliminar(clientes.obtener().get(0)));
        // After the delete, a lookup for client 13 returns an empty string.
        assertEquals("", clientes.getClienteRuta("13"));
        clientes.nueva(new Cliente("15", "Tras vaciar", "", "", "", "", "", "", "1", "3", "7", "", "", "1", "0", "0", "6"));
        // Client 15 is wiped by truncate. Client 16, inserted afterward, is then the only row, so
        // get(0) is that row and keeps its aval id.
        clientes.truncate();
        clientes.nueva(new Cliente("16", "Tras vaciar", "", "", "", "", "", "", "1", "3", "7", "", "", "1", "0", "0", "6"));
        assertEquals("6", clientes.obtener().get(0).getAval_id());
    }

    @Test
    public void routeReportsRefuseARepeatedIdAndAreDeleted() {
        ReporteCreditosController creditos = new ReporteCreditosController(context);
        ReporteCreditos credito = new ReporteCreditos("1", "3", "Sin novedad", "2", "2", "1", "3000", "1", "5000", "2", "2024-06-03", "2024-06-03 18:00:00", "0");
        creditos.nueva(credito);
        // Inserting the same report a second time is refused with -1.
        assertEquals(-1, creditos.nueva(credito));
        assertEquals(1, creditos.eliminar(creditos.obtener().get(0)));
        assertTrue(creditos.obtener().isEmpty());

        ReporteDiarioDeRutasController diario = new ReporteDiarioDeRutasController(context);
        diario.nueva(new ReporteDiarioDeRutas("1", "3", "4000", "3500", "3200", "300", "100", "3600", "1500", "2000",
                "100", "150", "50", "2300", "1300", "500", "200", "Lluvia", "2", "0", "2024-06-03", "2024-06-03 19:00:00", "0"));
        assertEquals(1, diario.obtener().size());
        diario.truncate();
        // After truncate, obtener returns an empty list rather than null.
        assertEquals(new ArrayList<>(), diario.obtener());
    }
}
