/*
 * Drives the payment-history screen of DashboardActivity under Robolectric. Each test logs in
 * through DashboardClientesTest.entrar, waits for the client list and the PagosWorker sync, then
 * opens the history from the navigation menu. Row counts come from the rvHistorialPago adapter.
 * Single rows are reached by forcing a layout and taking the first TableRow of each item's
 * tblSemanas table. The filter tests pick entries from the route, town and modality dropdowns
 * through elegir, then wait for the row count that each choice should leave.
 */
package com.example.sefinsa_app;

import static com.example.sefinsa_app.TestSupport.esperar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HistorialPagosTest {

    @Before
    public void setUp() {
        TestSupport.iniciar();
    }

    /** Logs in, lets the first sync finish, and opens the payment history from the menu. */
    private DashboardActivity abrirHistorial(String usuario, int filas) {
        DashboardActivity activity = DashboardClientesTest.entrar(usuario);
        RecyclerView clientes = activity.findViewById(R.id.rvClientes);
        // Both waits come before the menu click so the history is built from synced data; opening
        // it earlier could give another row count, and the wait below would then fail after 30
        // seconds.
        esperar(() -> clientes.getAdapter() != null && clientes.getAdapter().getItemCount() >= 10);
        esperar(() -> PagosWorker.isTaskPagosCompleted);
        shadowOf(activity).clickMenuItem(R.id.nav_historial_pagos);
        // The wait is for an exact count rather than a non-empty list, so the list is complete
        // before any assertion.
        esperar(() -> filas(activity) == filas);
        return activity;
    }

    private static int filas(DashboardActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvHistorialPago);
        // Returns -1 while the list or its adapter does not exist yet, so a wait for a count keeps
        // polling instead of failing.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static TableRow fila(DashboardActivity activity, int posicion) {
        RecyclerView rv = activity.findViewById(R.id.rvHistorialPago);
        // The list only creates item views during layout, so it is measured and laid out at 1080
        // by 6000 px, which is tall enough for the 9 to 11 rows these tests show. Because nothing
        // is scrolled off, the child index equals the adapter position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        TableLayout tabla = rv.getChildAt(posicion).findViewById(R.id.tblSemanas);
        return (TableRow) tabla.getChildAt(0);
    }

    private static String texto(TableRow fila, int columna) {
        return ((TextView) fila.getChildAt(columna)).getText().toString();
    }

    private static int color(TableRow fila, int columna) {
        return ((ColorDrawable) fila.getChildAt(columna).getBackground()).getColor();
    }

    /** Picks a dropdown item as a tap does: the field shows it, then the listener runs. */
    private static void elegir(AutoCompleteTextView campo, int posicion) {
        // Passing filter false sets the text without running the dropdown's filter. The listener
        // is then called directly with a null parent and view, the given position and id 0.
        campo.setText(campo.getAdapter().getItem(posicion).toString(), false);
        campo.getOnItemClickListener().onItemClick(null, null, posicion, 0);
    }

    @Test
    public void listsEachLoanWithItsWeeksColouredByStatus() {
        DashboardActivity activity = abrirHistorial("cobrador", 9);
        TableRow ana = null;
        // Row order is not asserted, so the loan is found by the text 101 in its first column.
        for (int i = 0; i < 9; i++) {
            if (texto(fila(activity, i), 0).equals("101")) ana = fila(activity, i);
        }
        assertEquals("San Pedro", texto(ana, 1));
        assertEquals("Ana López", texto(ana, 2));
        assertEquals("3000.00", texto(ana, 3));
        assertEquals("260.00", texto(ana, 4));
        // Columns 0 to 4 hold the loan's data and each later cell is one week, 15 of them for this
        // loan; week cells start at column 5.
        assertEquals(5 + 15, ana.getChildCount());
        assertEquals(ContextCompat.getColor(activity, R.color.danger), color(ana, 5));
        assertEquals(ContextCompat.getColor(activity, R.color.white), color(ana, 6));
        assertEquals(ContextCompat.getColor(activity, R.color.success_custom), color(ana, 7));
        assertEquals(ContextCompat.getColor(activity, R.color.placeholder), color(ana, 9));
        // The first week cell holds its details on separate lines; trim drops the padding around
        // them.
        assertEquals("10-03-2024\nNo pagó\n\n$260.00\nEfectivo", texto(ana, 5).trim());
    }

    @Test
    public void filtersNarrowTheRows() {
        DashboardActivity activity = abrirHistorial("admin", 11);

        // The second route leaves 2 rows, and the town dropdown is narrowed to that route's two
        // towns.
        elegir(activity.findViewById(R.id.acRutaH), 1);
        esperar(() -> filas(activity) == 2);
        AutoCompleteTextView poblaciones = activity.findViewById(R.id.acPoblacionH);
        assertEquals(2, poblaciones.getAdapter().getCount());
        assertEquals("El Rosario", poblaciones.getAdapter().getItem(0).toString());

        ((TextView) activity.findViewById(R.id.acRutaH)).setText("");
        // Clearing the route text alone brings back all 11 rows, so the filters follow the field
        // text, not only dropdown picks.
        esperar(() -> filas(activity) == 11);
        ((TextView) activity.findViewById(R.id.tvNombre)).setText("ana lópez");
        // A lower-case name still matches one row, so the name filter ignores case.
        esperar(() -> filas(activity) == 1);
        ((TextView) activity.findViewById(R.id.tvNombre)).setText("");

        elegir(activity.findViewById(R.id.acModalidadH), 1);
        esperar(() -> filas(activity) == 2);
        // Modality position 1 leaves 2 loans of 20 weeks, and both the rows and the header table
        // widen to 5 + 20 cells.
        assertEquals(5 + 20, fila(activity, 0).getChildCount());
        TableLayout encabezado = activity.findViewById(R.id.headerTable);
        assertEquals(5 + 20, ((TableRow) encabezado.getChildAt(0)).getChildCount());
    }

    @Test
    public void anotherRouteOrARefreshKeepsWhatWasChosen() {
        DashboardActivity activity = abrirHistorial("admin", 11);
        AutoCompleteTextView rutas = activity.findViewById(R.id.acRutaH);
        elegir(rutas, 0);
        // The count is only checked for being below 11 here; the exact count is checked after the
        // second choice.
        esperar(() -> filas(activity) < 11);
        elegir(rutas, 1);
        esperar(() -> filas(activity) == 2);
        // After replacing the first route, the field must show the second one.
        assertEquals(rutas.getAdapter().getItem(1).toString(), rutas.getText().toString());

        ((TextView) activity.findViewById(R.id.acRutaH)).setText("");
        elegir(activity.findViewById(R.id.acModalidadH), 1);
        esperar(() -> filas(activity) == 2);
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        // Also waiting for exactly one header row checks that the refresh rebuilt the header
        // instead of adding a second row; the modality filter must survive with its 20 week
        // columns.
        esperar(() -> filas(activity) == 2 && ((TableLayout) activity.findViewById(R.id.headerTable)).getChildCount() == 1);
        assertEquals(5 + 20, ((TableRow) ((TableLayout) activity.findViewById(R.id.headerTable)).getChildAt(0)).getChildCount());
    }
}
