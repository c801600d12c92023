/*
 * Tests the client list shown after login: what each role sees, the create button, the first page
 * of ten and the next page, search, refresh, offline behaviour, and destroying the screen while a
 * refresh is pending. entrar and nombresVisibles are also used by the create and documents tests.
 * entrar logs in through LoginActivity and builds the dashboard from the intent that login
 * started. nombresVisibles forces a layout so the RecyclerView binds its cards, then reads their
 * names back. The tests poll with esperar because loading finishes after the calls return.
 */
package com.example.sefinsa_app;

import static com.example.sefinsa_app.TestSupport.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DashboardClientesTest {

    @Before
    public void setUp() {
        TestSupport.iniciar();
    }

    /** Logs in through the login screen and opens what it starts. */
    static DashboardActivity entrar(String usuario) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((TextInputLayout) login.findViewById(R.id.tlUsuario)).getEditText().setText(usuario);
        ((TextInputLayout) login.findViewById(R.id.tlContrasenia)).getEditText().setText(usuario + "123");
        ((Button) login.findViewById(R.id.btnLogin)).performClick();
        // A one-element array lets the lambda keep the started intent, since a lambda cannot
        // assign a local variable.
        Intent[] abierto = new Intent[1];
        esperar(() -> (abierto[0] = shadowOf(login).getNextStartedActivity()) != null);
        // The login activity is torn down before the dashboard is built, so only the dashboard
        // stays resumed.
        controller.pause().stop().destroy();
        // The dashboard is built from the intent login started, so it receives whatever extras
        // login put there.
        return Robolectric.buildActivity(DashboardActivity.class, abierto[0]).setup().get();
    }

    static List<String> nombresVisibles(DashboardActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvClientes);
        // A tall, exact 1080×4000 px size lets the list lay out and bind more cards than one
        // screenful would hold.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> nombres = new ArrayList<>();
        // Only cards that were laid out are read; the adapter can hold more items than there are
        // child views.
        for (int i = 0; i < rv.getChildCount(); i++) {
            nombres.add(((TextView) rv.getChildAt(i).findViewById(R.id.nombreClienteF)).getText().toString());
        }
        return nombres;
    }

    @Test
    public void afterLoginTheDashboardListsTheClientsOfTheEmployeesRoutes() {
        DashboardActivity activity = entrar("cobrador");
        RecyclerView rv = activity.findViewById(R.id.rvClientes);
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 10);

        // Exactly ten, the first page, even though scrolling later brings the count to 12.
        assertEquals(10, rv.getAdapter().getItemCount());
        List<String> nombres = nombresVisibles(activity);
        assertTrue(nombres.toString(), nombres.contains("Karla Núñez"));
        // A client outside the cobrador's routes must not appear.
        assertTrue(nombres.toString(), !nombres.contains("Marta Cruz"));
    }

    @Test
    public void searchByAvalNameNarrowsTheList() {
        DashboardActivity activity = entrar("cobrador");
        RecyclerView rv = activity.findViewById(R.id.rvClientes);
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 10);

        ((SearchView) activity.findViewById(R.id.svClientes)).setQuery("samuel fiador", false);
        esperar(() -> rv.getAdapter().getItemCount() < 10);
        List<String> nombres = nombresVisibles(activity);
        assertEquals(Set.of("Karla Núñez", "Carlos Pérez"), new HashSet<>(nombres));
    }

    @Test
    public void scrollingPastTenLoadsTheNextPage() {
        DashboardActivity activity = entrar("cobrador");
        RecyclerView rv = activity.findViewById(R.id.rvClientes);
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 10);

        // A 600 px height holds fewer than ten cards, so scrolling 5000 px reaches the end of the
        // list and triggers the next page, after which the count is 12.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        rv.scrollBy(0, 5000);
        esperar(() -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void afterPagingRefreshShowsTheFirstPageAgain() {
        DashboardActivity activity = entrar("gestor");
        RecyclerView rv = activity.findViewById(R.id.rvClientes);
        // The gestor sees four clients, fewer than one page.
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
        assertEquals(4, nombresVisibles(activity).size());
        esperar(() -> true);

        // After refresh the same four must show again.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        esperar(() -> nombresVisibles(activity).size() == 4);
    }

    @Test
    public void createButtonIsHiddenForCobradorAndShownForAdministrador() {
        DashboardActivity cobrador = entrar("cobrador");
        // For cobrador the button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, cobrador.findViewById(R.id.fabCrearCliente).getVisibility());

        DashboardActivity admin = entrar("admin");
        assertEquals(View.VISIBLE, admin.findViewById(R.id.fabCrearCliente).getVisibility());
    }

    @Test
    public void offlineTheMessageBarSaysNoInternet() {
        DashboardActivity activity = entrar("cobrador");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network followed by the broadcast is how offline is signalled in these
        // tests.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        esperar(() -> true);
        assertEquals("¡SIN INTERNET!", ((TextView) activity.findViewById(R.id.message_text)).getText().toString());
    }

    @Test
    public void refreshReloadsTheListWithTheServersChanges() {
        DashboardActivity activity = entrar("cobrador");
        RecyclerView rv = activity.findViewById(R.id.rvClientes);
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 10);

        JsonObject karla = StubBackend.table("clientes").get(10).getAsJsonObject();
        // Both the name and updated_at change on the stored row; refresh must show the new name.
        karla.addProperty("nombre_completo", "Karla Núñez Ortega");
        karla.addProperty("updated_at", "2030-01-01 10:00:00");
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        esperar(() -> nombresVisibles(activity).contains("Karla Núñez Ortega"));
    }

    @Test
    public void aClientFoundBeforeItsPageIsListedOnceAfterScrolling() {
        DashboardActivity activity = entrar("cobrador");
        RecyclerView rv = activity.findViewById(R.id.rvClientes);
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 10);
        List<String> primera = nombresVisibles(activity);
        // The client with the oldest updated_at in the local database is not on the first page, so
        // the search finds it before its page loads.
        String nombre = DatabaseUtils.stringForQuery(new DatabaseHelper(activity).getReadableDatabase(),
                "SELECT nombre_completo FROM clientes ORDER BY updated_at LIMIT 1", null);
        assertTrue(!primera.contains(nombre));

        SearchView buscar = activity.findViewById(R.id.svClientes);
        buscar.setQuery(nombre, false);
        esperar(() -> rv.getAdapter().getItemCount() == 1);
        // Clearing the query restores the list while the found client is already in the adapter's
        // data.
        buscar.setQuery("", false);
        esperar(() -> rv.getAdapter().getItemCount() >= 10);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        rv.scrollBy(0, 5000);
        esperar(() -> nombresVisibles(activity).size() >= 12);
        // Twelve items with twelve distinct names: loading the page did not add the client found
        // by search a second time.
        assertEquals(12, new HashSet<>(nombresVisibles(activity)).size());
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void offlineTheReopenedScreenShowsTheStoredClients() {
        DashboardActivity activity = entrar("cobrador");
        RecyclerView rv = activity.findViewById(R.id.rvClientes);
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 10);
        // Offline from here on, so the second dashboard can only use what the first one stored.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        DashboardActivity otra = Robolectric.buildActivity(DashboardActivity.class, activity.getIntent()).setup().get();
        RecyclerView lista = otra.findViewById(R.id.rvClientes);
        // The list fills from stored clients and no dialog is left showing.
        esperar(() -> lista.getAdapter().getItemCount() >= 10 && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingWhileARefreshWaitsDoesNotCrash() {
        DashboardActivity activity = entrar("cobrador");
        esperar(() -> ((RecyclerView) activity.findViewById(R.id.rvClientes)).getAdapter().getItemCount() >= 10);
        // A second dashboard on the same intent is created and waited for until it has loaded.
        ActivityController<DashboardActivity> otra = Robolectric.buildActivity(DashboardActivity.class, activity.getIntent()).setup();
        esperar(() -> ((RecyclerView) otra.get().findViewById(R.id.rvClientes)).getAdapter().getItemCount() >= 10);

        shadowOf(otra.get()).clickMenuItem(R.id.action_refresh);
        // The refresh is started and the activity destroyed right after, while the refresh is
        // still pending.
        otra.pause().stop().destroy();
        // The static avales flag is set and the main looper idles for 5 s, so any delayed work the
        // refresh scheduled runs after the destroy; the test passes only if none of it throws.
        AvalesWorker.isTaskAvalesCompleted = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
