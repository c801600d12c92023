/*
 * Tests the client creation form. Each test logs in as admin, opens the form from the list, fills
 * it and saves, then sends connectivity broadcasts so queued uploads reach StubBackend. The
 * assertions check StubBackend's clients table, the order in which ids are handed out, and the id
 * that the local database stores afterwards.
 */
package com.example.sefinsa_app;

import static com.example.sefinsa_app.TestSupport.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ClientesCrearTest {

    @Before
    public void setUp() {
        TestSupport.iniciar();
        while (!ColaSolicitudes.getInstance().estaVacia()) ColaSolicitudes.getInstance().obtenerIndexSolicitudyBorrar();
    }

    private DashboardActivity abrirFormulario() {
        DashboardActivity activity = DashboardClientesTest.entrar("admin");
        RecyclerView rv = activity.findViewById(R.id.rvClientes);
        // The form is opened only after the initial list load has produced at least ten cards.
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 10);
        activity.findViewById(R.id.fabCrearCliente).performClick();
        esperar(() -> activity.findViewById(R.id.btnGuardarCliente) != null);
        return activity;
    }

    /**
     * til is a TextInputLayout id; the text goes into its inner EditText.
     */
    private static void escribir(DashboardActivity activity, int til, String texto) {
        ((TextInputLayout) activity.findViewById(til)).getEditText().setText(texto);
    }

    private static void elegir(DashboardActivity activity, int campo, int posicion) {
        AutoCompleteTextView ac = activity.findViewById(campo);
        // With filtering off, the item's text is set without opening the dropdown. The click
        // listener is then called by hand with a null parent and view, so it must rely on the
        // position alone.
        ac.setText(ac.getAdapter().getItem(posicion).toString(), false);
        ac.getOnItemClickListener().onItemClick(null, null, posicion, 0);
    }

    private static void llenar(DashboardActivity activity, String nombre) {
        escribir(activity, R.id.tlNombreCliente, nombre);
        escribir(activity, R.id.tlDireccionCliente, "Calle Luna 8");
        escribir(activity, R.id.tlTelefonoCliente, "5554443322");
        escribir(activity, R.id.tlGarantiasCliente, "Estufa");
        // These are dropdown positions, not ids: route position 1 and position 0 for the rest end
        // up on the server as ruta_id 2, poblacion_id 3 and aval_id 8.
        elegir(activity, R.id.acRutaCliente, 1);
        elegir(activity, R.id.acPoblacionCliente, 0);
        elegir(activity, R.id.acColocadoraCliente, 0);
        elegir(activity, R.id.acAvalCliente, 0);
    }

    /** What Android does for a receiver of this sticky action: it gets the current state. */
    private static void conectividad(DashboardActivity activity, boolean conectado) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what readers such as NetworkChange.isConnectedToInternet treat
        // as offline; the broadcast then tells the app's receivers to check again.
        shadowOf(cm).setActiveNetworkInfo(conectado ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private JsonObject enServidor(String nombre) {
        // Exact match on the full name. It returns the first match when names repeat and null when
        // none matches.
        for (int i = 0; i < StubBackend.table("clientes").size(); i++) {
            JsonObject c = StubBackend.table("clientes").get(i).getAsJsonObject();
            if (c.get("nombre_completo").getAsString().equals(nombre)) return c;
        }
        return null;
    }

    @Test
    public void aClientCreatedInTheFormShowsInTheListAndReachesTheServer() {
        DashboardActivity activity = abrirFormulario();
        llenar(activity, "Rocío Campos");
        activity.findViewById(R.id.btnGuardarCliente).performClick();
        // After saving, the list is back, and the new client must show there before anything is
        // sent.
        esperar(() -> activity.findViewById(R.id.rvClientes) != null
                && DashboardClientesTest.nombresVisibles(activity).contains("Rocío Campos"));

        // Only the broadcast sends the queued request; the wait ends once the row exists on the
        // server and the queue is drained.
        conectividad(activity, true);
        esperar(() -> enServidor("Rocío Campos") != null && ColaSolicitudes.getInstance().estaVacia());
        JsonObject servidor = enServidor("Rocío Campos");
        assertEquals("2", servidor.get("ruta_id").getAsString());
        assertEquals("3", servidor.get("poblacion_id").getAsString());
        assertEquals("Calle Luna 8", servidor.get("direccion").getAsString());
        assertEquals("8", servidor.get("aval_id").getAsString());
        // StubBackend starts with 16 clients, so the new row gets 17; the local row must end up
        // with that server id.
        esperar(() -> "17".equals(DatabaseUtils.stringForQuery(new DatabaseHelper(activity).getReadableDatabase(),
                "SELECT id FROM clientes WHERE nombre_completo = ?", new String[]{"Rocío Campos"})));
    }

    @Test
    public void offlineTheRequestWaitsAndGoesOnTheNextBroadcast() {
        DashboardActivity activity = abrirFormulario();
        // Offline before saving, so the request can only be queued.
        conectividad(activity, false);
        llenar(activity, "Rocío Campos");
        activity.findViewById(R.id.btnGuardarCliente).performClick();
        esperar(() -> activity.findViewById(R.id.rvClientes) != null);
        // A second offline broadcast must not send it.
        conectividad(activity, false);
        esperar(() -> true);
        // 16 is the starting size, so nothing was added while offline.
        assertEquals(16, StubBackend.table("clientes").size());
        assertTrue(enServidor("Rocío Campos") == null);

        // The first online broadcast delivers the waiting request.
        conectividad(activity, true);
        esperar(() -> enServidor("Rocío Campos") != null);
    }

    @Test
    public void queuedRequestsGoOneAtATimeInOrder() {
        DashboardActivity activity = abrirFormulario();
        llenar(activity, "Primero Cliente");
        activity.findViewById(R.id.btnGuardarCliente).performClick();
        esperar(() -> activity.findViewById(R.id.fabCrearCliente) != null);
        // Queued behind the form's request, so the form's client must get the lower id.
        ColaSolicitudes.getInstance().agregarSolicitud(new SolicitudSubida(new ArrayList<>(), "Segundo Cliente", "Calle 2",
                "5551112233", "", "", "1", "1", "1", "0", "0", "InsertCliente", null, ""));
        // Two broadcasts in a row must still send each request only once and in queue order.
        conectividad(activity, true);
        conectividad(activity, true);
        esperar(() -> ColaSolicitudes.getInstance().estaVacia());
        // 16 stored clients plus two new ones; ids 17 and 18 follow the queue order.
        assertEquals(18, StubBackend.table("clientes").size());
        assertEquals("17", enServidor("Primero Cliente").get("id").getAsString());
        assertEquals("18", enServidor("Segundo Cliente").get("id").getAsString());
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() {
        DashboardActivity activity = abrirFormulario();
        // An empty name with every other field filled, so only the name check can fail.
        llenar(activity, "");
        activity.findViewById(R.id.btnGuardarCliente).performClick();
        esperar(() -> true);
        assertEquals("Ingresa el nombre del cliente", ((TextInputLayout) activity.findViewById(R.id.tlNombreCliente)).getError().toString());
        // Refused input queues nothing and the form stays open.
        assertTrue(ColaSolicitudes.getInstance().estaVacia());
        assertTrue(activity.findViewById(R.id.btnGuardarCliente) != null);
    }

    @Test
    public void aQueuedUploadWithNoFilesLeavesTheQueue() {
        DashboardActivity activity = DashboardClientesTest.entrar("admin");
        // Two file uploads with empty file lists sit ahead of a client insert. The insert still
        // reaches the server, so the empty uploads must leave the queue rather than hold it up.
        ColaSolicitudes.getInstance().agregarSolicitud(new SolicitudSubida(new ArrayList<>(), "archivos", "3", "0", "0", "aval"));
        ColaSolicitudes.getInstance().agregarSolicitud(new SolicitudSubida(new ArrayList<>(), "archivos", "2", "0", "0", "cliente"));
        ColaSolicitudes.getInstance().agregarSolicitud(new SolicitudSubida(new ArrayList<>(), "Segundo Cliente", "Calle 2",
                "5551112233", "", "", "1", "1", "1", "0", "0", "InsertCliente", null, ""));
        conectividad(activity, true);
        esperar(() -> ColaSolicitudes.getInstance().estaVacia() && enServidor("Segundo Cliente") != null);
    }

    @Test
    public void aNewClientNamedLikeAStoredOneTakesItsOwnId() {
        DashboardActivity activity = abrirFormulario();
        // Reuses the first stored client's name for the new one.
        String nombre = StubBackend.table("clientes").get(0).getAsJsonObject().get("nombre_completo").getAsString();
        llenar(activity, nombre);
        activity.findViewById(R.id.btnGuardarCliente).performClick();
        esperar(() -> activity.findViewById(R.id.rvClientes) != null);
        conectividad(activity, true);
        // 17 rows on the server means the repeated name created a new row instead of updating the
        // old one.
        esperar(() -> ColaSolicitudes.getInstance().estaVacia() && StubBackend.table("clientes").size() == 17);
        // Locally both rows must exist, listed in id order: the stored one with id 1 and the new
        // one with 17, so group_concat gives "1,17".
        esperar(() -> "1,17".equals(DatabaseUtils.stringForQuery(new DatabaseHelper(activity).getReadableDatabase(),
                "SELECT group_concat(id) FROM (SELECT id FROM clientes WHERE nombre_completo = ? ORDER BY id)", new String[]{nombre})));
    }
}
