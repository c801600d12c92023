/*
 * Tests the documents screen opened from a client card. It checks the heading, the four galleries
 * of the client and the aval, zooming an image, refreshing, a client with no files, and files that
 * do not decode. Gallery sizes are the child counts of the LinearLayoutCompat containers. The
 * waits poll until those counts match, because images arrive after the screen opens.
 */
package com.example.sefinsa_app;

import static com.example.sefinsa_app.TestSupport.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ClientesDocumentosTest {

    @Before
    public void setUp() {
        TestSupport.iniciar();
    }

    /** Opens the documents of the client on the list's first card (the last one changed). */
    private DashboardActivity abrirDocumentos(String usuario) {
        DashboardActivity activity = DashboardClientesTest.entrar(usuario);
        RecyclerView rv = activity.findViewById(R.id.rvClientes);
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 10);
        // Laying out the list through nombresVisibles creates its card views; without it
        // getChildAt(0) could be null.
        DashboardClientesTest.nombresVisibles(activity);
        rv.getChildAt(0).findViewById(R.id.btnVerImagenesF).performClick();
        // The screen counts as open once tvCliente is in the view tree.
        esperar(() -> activity.findViewById(R.id.tvCliente) != null);
        return activity;
    }

    private int imagenes(DashboardActivity activity, int id) {
        return ((LinearLayoutCompat) activity.findViewById(id)).getChildCount();
    }

    @Test
    public void aClientCardOpensTheClientsAndAvalsDocuments() {
        DashboardActivity activity = abrirDocumentos("cobrador");
        // The heading is a fixed label, a newline, and then the client's full name.
        assertEquals("EXPEDIENTE DE: \nLuis Herrera", ((TextView) activity.findViewById(R.id.tvCliente)).getText().toString());
        esperar(() -> imagenes(activity, R.id.comprobantesCliente) == 2 && imagenes(activity, R.id.garantiasCliente) == 1
                && imagenes(activity, R.id.comprobantesAval) == 1 && imagenes(activity, R.id.garantiasAval) == 1);

        ((LinearLayoutCompat) activity.findViewById(R.id.garantiasCliente)).getChildAt(0).performClick();
        // Tapping an image opens an AlertDialog whose positive button reads CERRAR.
        esperar(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertEquals("CERRAR", ((AlertDialog) zoom).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Refresh empties the galleries at once and then loads them again.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals(0, imagenes(activity, R.id.comprobantesCliente));
        esperar(() -> imagenes(activity, R.id.comprobantesCliente) == 2);
        // After 1.5 s more the counts must not have grown, so a late second load that adds
        // duplicate images would be caught.
        long despues = System.currentTimeMillis() + 1500;
        esperar(() -> System.currentTimeMillis() > despues);
        assertEquals(2, imagenes(activity, R.id.comprobantesCliente));
        assertEquals(1, imagenes(activity, R.id.garantiasAval));
    }

    @Test
    public void aClientWithNoFilesShowsEmptyGalleries() {
        // A later updated_at than every other client puts this one on the first card.
        backend.StubBackend.table("clientes").get(10).getAsJsonObject().addProperty("updated_at", "2030-01-01 00:00:00");
        DashboardActivity activity = abrirDocumentos("cobrador");
        assertEquals("EXPEDIENTE DE: \nKarla Núñez", ((TextView) activity.findViewById(R.id.tvCliente)).getText().toString());
        // The 1.5 s pause gives any late images time to appear before all four galleries are
        // checked for emptiness.
        long despues = System.currentTimeMillis() + 1500;
        esperar(() -> System.currentTimeMillis() > despues);
        assertEquals(0, imagenes(activity, R.id.comprobantesCliente) + imagenes(activity, R.id.garantiasCliente)
                + imagenes(activity, R.id.comprobantesAval) + imagenes(activity, R.id.garantiasAval));
    }

    @Test
    public void aDocumentThatCannotBeShownIsLeftOutAndTheRestLoad() {
        // As on a device, bytes that are no image decode to nothing.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        synchronized (backend.StubBackend.class) {
            // Two entries of bytes that are not an image are added to the client's folders; the
            // two real comprobantes must still load, so each bad file is left out on its own.
            backend.StubBackend.files.put("comprobantes/clientes/12_LUIS HERRERA/0roto.png", "roto".getBytes());
            backend.StubBackend.files.put("comprobantes/clientes/12_LUIS HERRERA/9Expediente/domicilioE.png", "roto".getBytes());
        }
        DashboardActivity activity = abrirDocumentos("cobrador");
        esperar(() -> imagenes(activity, R.id.comprobantesCliente) == 2);
    }
}
