/*
 * Exercises LoginActivity against StubBackend. A test builds the activity with abrir, fills the
 * user and password fields and clicks login, then waits with TestSupport.esperar for a started
 * activity, a field error or a toast. The tests check the session written to the sesion
 * SharedPreferences and the emptying of local tables when a different user logs in. They also
 * check the week configuration download, status-bar colours on connectivity changes and the
 * permission result handler. setUp resets the backend data and WorkManager before each test, so
 * changes made here do not carry into the next test.
 */
package com.example.sefinsa_app;

import static com.example.sefinsa_app.TestSupport.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.example.sefinsa_app.controllers.ConfiguracionSemanasController;
import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The application context, shared by SharedPreferences, the database helper and the
     * connectivity shadow.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        TestSupport.iniciar();
    }

    private LoginActivity abrir() {
        // setup() takes the activity through create, start and resume, so the login screen is
        // ready and its startup requests have been issued.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        return controller.get();
    }

    /**
     * Sets both fields through the inner EditText of each TextInputLayout and clicks the button,
     * the same path a user takes.
     */
    private void escribirYEntrar(LoginActivity activity, String usuario, String password) {
        ((TextInputLayout) activity.findViewById(R.id.tlUsuario)).getEditText().setText(usuario);
        ((TextInputLayout) activity.findViewById(R.id.tlContrasenia)).getEditText().setText(password);
        ((Button) activity.findViewById(R.id.btnLogin)).performClick();
    }

    private Intent esperarDashboard(LoginActivity activity) {
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in a
        // one-element array the moment it appears; a later call would return null.
        Intent[] abierto = new Intent[1];
        esperar(() -> (abierto[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return abierto[0];
    }

    @Test
    public void rightCredentialsWriteTheSessionAndOpenTheDashboard() {
        LoginActivity activity = abrir();
        escribirYEntrar(activity, "cobrador", "cobrador123");
        Intent intent = esperarDashboard(activity);

        assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());
        SharedPreferences sesion = context.getSharedPreferences("sesion", Context.MODE_PRIVATE);
        // These are the profile values StubBackend returns for this account. Its id 2 is what
        // makes the stored id 1 in the table-clearing test count as a different user.
        assertEquals("2", sesion.getString("id", null));
        assertEquals("COBRADOR", sesion.getString("nombre_perfil", null));
        assertEquals("1", sesion.getString("rutas", null));
        assertEquals("Cobrador de Prueba", sesion.getString("nombre", null));
        // The login screen finishes itself after starting the dashboard.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyUserShowsTheErrorOnThatFieldAndSendsNothing() {
        LoginActivity activity = abrir();
        escribirYEntrar(activity, "", "cobrador123");
        // The wait is on the field error rather than a toast, because the empty user is rejected
        // on the device.
        esperar(() -> ((TextInputLayout) activity.findViewById(R.id.tlUsuario)).getError() != null);

        assertEquals("Ingresa un usuario válido", ((TextInputLayout) activity.findViewById(R.id.tlUsuario)).getError().toString());
        // Nothing is started and no session id is stored.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(context.getSharedPreferences("sesion", Context.MODE_PRIVATE).getString("id", null));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity activity = abrir();
        escribirYEntrar(activity, "cobrador", "otra");
        esperar(() -> ShadowToast.getLatestToast() != null);

        // The toast shows the message StubBackend returns for the wrong password.
        assertEquals("Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anotherUsersLoginEmptiesClientsLoansAndPayments() {
        // A stored id of 1 differs from the id 2 this account receives, so this login counts as
        // another user.
        context.getSharedPreferences("sesion", Context.MODE_PRIVATE).edit().putString("id", "1").commit();
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        // One old row in each table, linked client to loan to payment, so all three tables start
        // non-empty.
        db.execSQL("INSERT INTO clientes (id, nombre_completo) VALUES (99, 'Cliente viejo')");
        db.execSQL("INSERT INTO prestamos (id, cliente_id) VALUES (99, '99')");
        db.execSQL("INSERT INTO pagos (id, prestamo_id) VALUES (99, '99')");

        LoginActivity activity = abrir();
        escribirYEntrar(activity, "cobrador", "cobrador123");
        esperarDashboard(activity);

        for (String tabla : new String[]{"clientes", "prestamos", "pagos"}) {
            assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, tabla));
        }
    }

    @Test
    public void weekConfigurationIsDownloadedOnlyWhenNoneIsStored() {
        ConfiguracionSemanasController controller = new ConfiguracionSemanasController(context);
        abrir();
        // Opening the login screen with nothing stored downloads the two configurations.
        esperar(() -> controller.obtener().size() == 2);
        assertEquals("15", controller.obtener().get(0).getCantidad());

        // The server value changes to 16, yet a second screen and an explicit
        // getConfiguracionSemana call must both leave the stored 15 in place.
        StubBackend.table("configuraciones").get(0).getAsJsonObject().addProperty("cantidad", "16");
        LoginActivity otra = abrir();
        // With a condition that already holds, esperar skips its loop and idles the main looper
        // once. That runs the callbacks already posted without advancing the clock or running
        // workers.
        esperar(() -> true);
        otra.getConfiguracionSemana();
        esperar(() -> true);
        assertEquals("15", controller.obtener().get(0).getCantidad());
    }

    @Test
    public void connectivityBroadcastColoursTheStatusBar() {
        LoginActivity activity = abrir();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network is set, and onReceive is called directly rather than through a system
        // broadcast.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.networkChangeListener.onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        esperar(() -> true);
        // Offline, the status bar takes the danger colour.
        assertEquals(ContextCompat.getColor(context, R.color.danger), activity.getWindow().getStatusBarColor());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.networkChangeListener.onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        esperar(() -> true);
        // A connected Wi-Fi network gives blue_700.
        assertEquals(ContextCompat.getColor(context, R.color.blue_700), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void storageThatThisSystemAlwaysDeniesDoesNotAskAgain() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int si = PackageManager.PERMISSION_GRANTED;
        int no = PackageManager.PERMISSION_DENIED;
        // Request code 777 with seven results, of which positions 1 and 2 are denied. The
        // permission array holds seven nulls; only the results vary.
        activity.onRequestPermissionsResult(777, new String[7], new int[]{si, no, no, si, si, si, si});
        // No dialog may appear for this result.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
